/*
 * Pairs an online-service setup screen with its presenter: create and modify send a
 * CreateOnlineServiceQuestBean, and weekdayList and workdayList each take their own request bean
 * and return a matching list bean to the view.
 */
package com.zalrivan.gart.teacher.ui.home.contract

import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.CreateOnlineServiceQuestBean
import com.zalrivan.gart.teacher.bean.WeekDayListBean
import com.zalrivan.gart.teacher.bean.WeekDayListQuestBean
import com.zalrivan.gart.teacher.bean.WorkDayListBean
import com.zalrivan.gart.teacher.bean.WorkDayListQuestbean

interface IOnlineServiceSetContract {
    interface View{
        /**
         * create on the view receives only a BaseBean, carrying no data specific to the created
         * service.
         */
        fun create(bean:BaseBean)
        fun weekdayList(bean:WeekDayListBean)
        fun workdayList(bean:WorkDayListBean)
    }
    interface Presenter{
        fun create(questBean: CreateOnlineServiceQuestBean)
        /**
         * modify reuses the create request bean and has no view method of its own, so implementers
         * choose which view callback reports its result.
         */
        fun modify(questBean: CreateOnlineServiceQuestBean)
        fun weekdayList(questBean:WeekDayListQuestBean)
        fun workdayList(questBean:WorkDayListQuestbean)
    }
}
