/*
 * The presenter creates a service from a CreateFaceServiceQuestBean and loads weekday and workday
 * lists. The view gets a BaseBean for the creation and one list bean for each of the two lists.
 */
package com.zalrivan.gart.teacher.ui.home.face.contract

import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.CreateFaceServiceQuestBean
import com.zalrivan.gart.teacher.bean.WeekDayListBean
import com.zalrivan.gart.teacher.bean.WeekDayListQuestBean
import com.zalrivan.gart.teacher.bean.WorkDayListBean
import com.zalrivan.gart.teacher.bean.WorkDayListQuestbean

interface IFaceGoHomeSetContract {
    interface View {

        fun createService(bean: BaseBean)
        fun weekdayList(bean: WeekDayListBean)
        fun workdayList(bean: WorkDayListBean)
    }
    interface Presenter {
        fun createService(questBean: CreateFaceServiceQuestBean)
        fun weekdayList(questBean: WeekDayListQuestBean)
        fun workdayList(questBean: WorkDayListQuestbean)

    }
}
