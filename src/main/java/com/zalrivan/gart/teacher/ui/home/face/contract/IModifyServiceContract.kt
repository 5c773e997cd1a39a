/*
 * The presenter checks an order with a CheckUpFaceOrderQuestBean and submits a
 * ServiceModifyQuestBean. The view gets a CheckUpFaceOrderBean from the check and a BaseBean from
 * the submit.
 */
package com.zalrivan.gart.teacher.ui.home.face.contract

import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.CheckUpFaceOrderBean
import com.zalrivan.gart.teacher.bean.CheckUpFaceOrderQuestBean
import com.zalrivan.gart.teacher.bean.ServiceModifyQuestBean

interface IModifyServiceContract {
    interface View {
        fun checkup(bean: CheckUpFaceOrderBean)
        fun commit(bean: BaseBean)
    }
    interface Presenter {
        fun checkup(questBean: CheckUpFaceOrderQuestBean)
        fun commit(questBean: ServiceModifyQuestBean)

    }
}
