/*
 * Pairs a sign-up screen's two exchanges: getData takes a StudentListQuestBean and delivers a
 * SignInfoBean, while signCheck sends a SignCheckQuestBean and gets back only a BaseBean.
 */
package com.zalrivan.gart.teacher.ui.home.contract

import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.SignCheckQuestBean
import com.zalrivan.gart.teacher.bean.SignInfoBean
import com.zalrivan.gart.teacher.bean.StudentListQuestBean

interface ISignUpInfoContract {
    interface View{
        fun getData(bean:SignInfoBean)
        fun signCheck(bean:BaseBean)
    }
    interface Presenter{
        fun getData(questBean:StudentListQuestBean)
        fun signCheck(questBena:SignCheckQuestBean)
    }
}
