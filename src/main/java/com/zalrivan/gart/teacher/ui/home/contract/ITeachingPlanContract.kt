/*
 * Pairs a teaching plan fetch: getList takes a StudentListQuestBean, and the view's getList
 * receives a TeachingPlanListBean.
 */
package com.zalrivan.gart.teacher.ui.home.contract

import com.zalrivan.gart.teacher.bean.StudentListQuestBean
import com.zalrivan.gart.teacher.bean.TeachingPlanListBean

interface ITeachingPlanContract {
    interface View{
        fun getList(bean:TeachingPlanListBean)
    }
    interface Presenter{
        fun getList(questBean:StudentListQuestBean)
    }
}
