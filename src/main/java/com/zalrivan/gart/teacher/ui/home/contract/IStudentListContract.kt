/*
 * Pairs a student list fetch: getList takes a StudentListQuestBean, and the view's getList
 * receives a StudentListBean.
 */
package com.zalrivan.gart.teacher.ui.home.contract

import com.zalrivan.gart.teacher.bean.StudentListBean
import com.zalrivan.gart.teacher.bean.StudentListQuestBean

interface IStudentListContract {
    interface View{
        fun getList(bean:StudentListBean)
    }
    interface Presenter{
        fun getList(questBean:StudentListQuestBean)
    }
}
