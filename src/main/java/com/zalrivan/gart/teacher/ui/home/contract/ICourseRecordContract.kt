/*
 * Splits one screen's lists into online and offline pairs: each presenter method takes its own
 * request bean, and the view method of the same name receives the resulting
 * StudentOfflineCourseBean.
 */
package com.zalrivan.gart.teacher.ui.home.contract

import com.zalrivan.gart.teacher.bean.StudentOfflineCourseBean
import com.zalrivan.gart.teacher.bean.StudentOnlineCourseQuestBean
import com.zalrivan.gart.teacher.bean.StudentofflinecourseListQuestbean

interface ICourseRecordContract {
    interface View{
        /**
         * Online and offline lists arrive in the same StudentOfflineCourseBean type, so the view
         * tells them apart only by which method is called.
         */
        fun getOnLineList(bean:StudentOfflineCourseBean)
        fun getOffLineList(bean:StudentOfflineCourseBean)
    }
    interface Presenter{
        fun getOnLineList(questBean:StudentOnlineCourseQuestBean)
        fun getOffLineList(questBean: StudentofflinecourseListQuestbean)
    }
}
