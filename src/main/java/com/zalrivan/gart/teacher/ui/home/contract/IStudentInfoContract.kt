/*
 * Pairs a student info screen's three exchanges: getInfo returns a StudentInfoBean, while
 * gotoBlackList and shieldByMessage each send their own request bean and receive only a BaseBean.
 */
package com.zalrivan.gart.teacher.ui.home.contract

import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.ComlainDetailsQuestBean
import com.zalrivan.gart.teacher.bean.GoToBlackListQuestBean
import com.zalrivan.gart.teacher.bean.StudentInfoBean
import com.zalrivan.gart.teacher.bean.StudentInfoQuestBean

interface IStudentInfoContract {
    interface View{
        fun getInfo(bean:StudentInfoBean)
        fun gotoBlackList(bean:BaseBean)
        fun shieldByMessage(bean:BaseBean)
    }
    interface Presenter{
        fun getInfo(questbean:StudentInfoQuestBean)
        fun gotoBlackList(questBean:GoToBlackListQuestBean)
        /**
         * shieldByMessage takes a ComlainDetailsQuestBean rather than a bean of its own, so it
         * shares that request type.
         */
        fun shieldByMessage(questBean:ComlainDetailsQuestBean)
    }
}
