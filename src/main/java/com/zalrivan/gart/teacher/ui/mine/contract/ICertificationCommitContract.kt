/*
 * Certification form contract: commit and modify send the same request type, and each answers with
 * a RealNameResultBean on its own view callback.
 */
package com.zalrivan.gart.teacher.ui.mine.contract

import com.zalrivan.gart.teacher.bean.CerficationCommitQuestBean
import com.zalrivan.gart.teacher.bean.RealNameResultBean

interface ICertificationCommitContract {
    interface View {
        fun commit(bean: RealNameResultBean)
        fun modify(bean: RealNameResultBean)
    }

    interface Presenter {
        fun commit(questBean: CerficationCommitQuestBean)
        fun modify(questBean: CerficationCommitQuestBean)
    }
}
