/*
 * Complaint details screen contract: both presenter requests, the older and the new form, end in
 * one ComplainDetailsBean passed to the same view callback.
 */
package com.zalrivan.gart.teacher.ui.mine.contract

import com.zalrivan.gart.teacher.bean.ComlainDetailsNewQuestBean
import com.zalrivan.gart.teacher.bean.ComlainDetailsQuestBean
import com.zalrivan.gart.teacher.bean.ComplainDetailsBean

interface ComplainDetailsContract {
    interface View {
        fun getDetails(bean: ComplainDetailsBean)
    }

    interface Presenter {
        fun getDetails(questBean: ComlainDetailsQuestBean)
        fun getDetailsNew(questBean: ComlainDetailsNewQuestBean)

    }
}
