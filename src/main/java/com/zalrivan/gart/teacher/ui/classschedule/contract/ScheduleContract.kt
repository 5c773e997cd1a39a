/*
 * Defines the sign-in exchange: the presenter takes a sign-in request bean, and the view receives
 * the resulting sign-in bean.
 */
package com.zalrivan.gart.teacher.ui.classschedule.contract

import com.zalrivan.gart.teacher.bean.SignForNumBean
import com.zalrivan.gart.teacher.bean.SignForNumQuestBean

/**
 * 签到view与presenter
 */
interface ScheduleContract {

    interface View {

        fun signin(bean: SignForNumBean)
    }

    interface Presenter {

        fun signin(questBean: SignForNumQuestBean)

    }
}
