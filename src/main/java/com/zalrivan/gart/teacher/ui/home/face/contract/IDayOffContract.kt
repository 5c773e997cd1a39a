/*
 * The presenter sends a SetHolidayQuestBean, a LegalHolidayQuestBean and a WeekDayListQuestBean.
 * The view receives a BaseBean result, a list of LegalHolidaysBean and a WeekDayListBean in turn.
 */
package com.zalrivan.gart.teacher.ui.home.face.contract

import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.LegalHolidayQuestBean
import com.zalrivan.gart.teacher.bean.LegalHolidaysBean
import com.zalrivan.gart.teacher.bean.SetHolidayQuestBean
import com.zalrivan.gart.teacher.bean.WeekDayListBean
import com.zalrivan.gart.teacher.bean.WeekDayListQuestBean

/**
 * Each Presenter request has a View callback of the same name.
 */
interface IDayOffContract {
    interface View {
        fun setHolidays(bean: BaseBean)
        /**
         * Receives a plain List rather than a wrapper bean.
         */
        fun legalHolidays(bean: List<LegalHolidaysBean>)
        fun weekdayList(bean: WeekDayListBean)
    }
    interface Presenter {
        fun setHolidays(questBean: SetHolidayQuestBean)
        fun legalHolidays(questBean: LegalHolidayQuestBean)
        fun weekdayList(questBean: WeekDayListQuestBean)
    }
}
