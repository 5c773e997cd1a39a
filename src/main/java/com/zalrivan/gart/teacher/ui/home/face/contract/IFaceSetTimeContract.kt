/*
 * The presenter saves workdays with a SetWorkDayQuestBean and loads the workday list. The view
 * gets a BaseBean for the save and a WorkDayListBean for the list.
 */
package com.zalrivan.gart.teacher.ui.home.face.contract

import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.SetWorkDayQuestBean
import com.zalrivan.gart.teacher.bean.WorkDayListBean
import com.zalrivan.gart.teacher.bean.WorkDayListQuestbean

interface IFaceSetTimeContract {
    interface View {
        fun setWorkDay(bean: BaseBean)
        fun workdayList(bean: WorkDayListBean)
    }
    interface Presenter {
        fun setWorkDay(questBean: SetWorkDayQuestBean)
        fun workdayList(questBean: WorkDayListQuestbean)
    }
}
