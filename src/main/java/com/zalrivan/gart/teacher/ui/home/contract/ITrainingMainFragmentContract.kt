/*
 * Pairs an offline course list fetch: the presenter's getList takes an OfflineCourseListQuestBean,
 * and the view's getList receives an OffLineCourseListBean.
 */
package com.zalrivan.gart.teacher.ui.home.contract

import com.zalrivan.gart.teacher.bean.OffLineCourseListBean
import com.zalrivan.gart.teacher.bean.OfflineCourseListQuestBean

interface ITrainingMainFragmentContract {
    interface View{
          fun getList(bean:OffLineCourseListBean)
    }
    interface Presenter{
          fun getList(questBean:OfflineCourseListQuestBean)
    }
}
