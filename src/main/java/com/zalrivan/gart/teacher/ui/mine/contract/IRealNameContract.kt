/*
 * Real-name verification contract: the presenter submits or modifies with the same
 * RealNameCommitQuestBean, or reads the current result, and all three answers arrive as a
 * RealNameResultBean on separate view callbacks.
 */
package com.zalrivan.gart.teacher.ui.mine.contract

import com.zalrivan.gart.teacher.bean.RealNameCommitQuestBean
import com.zalrivan.gart.teacher.bean.RealNameResultBean

interface IRealNameContract {
    interface View {
        fun getRealNameResult(bean: RealNameResultBean)
        fun realNameCommit(bean: RealNameResultBean)
        fun modify(bean: RealNameResultBean)
    }

    interface Presenter {
        fun realNameCommit(questBean: RealNameCommitQuestBean)
        fun modify(questBean: RealNameCommitQuestBean)

        fun getRealNameResult()
    }
}
