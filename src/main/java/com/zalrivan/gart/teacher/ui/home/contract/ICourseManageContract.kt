/*
 * Pairs one details exchange: the presenter's getDetails takes an OfflineCourseQuestBean, and the
 * view's getDetails of the same name receives an OffLineCourseDetailsBean.
 */
package com.zalrivan.gart.teacher.ui.home.contract

import com.zalrivan.gart.teacher.bean.OffLineCourseDetailsBean
import com.zalrivan.gart.teacher.bean.OfflineCourseQuestBean

interface ICourseManageContract {
    interface View{
        fun getDetails(questBean: OffLineCourseDetailsBean)
    }
    interface Presenter{
        fun getDetails(questBean:OfflineCourseQuestBean)
    }
}
