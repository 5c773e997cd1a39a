/*
 * Pairs two exchanges: getData delivers a LeaveInfoBean and leaveCheck delivers only a BaseBean.
 */
package com.zalrivan.gart.teacher.ui.home.contract

import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.LeaveInfoBean
import com.zalrivan.gart.teacher.bean.LeaveInfoQuestBean

interface ILeaveInfoContract {
    interface View{
        fun getData(bean:LeaveInfoBean)
        fun leaveCheck(bean:BaseBean)
    }
    interface Presenter{
        fun getData(questBean:LeaveInfoQuestBean)
        /**
         * Both presenter methods take the same LeaveInfoQuestBean, so the fields set on it decide
         * what each call does.
         */
        fun leaveCheck(questBean:LeaveInfoQuestBean)
    }
}
