/*
 * Single order contract, the per-order subset of the online course order contract: the same
 * request types and callbacks for delete, details, comment, accept and online taking, with no list
 * request.
 */
package com.zalrivan.gart.teacher.ui.mine.contract

import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.CommonBean
import com.zalrivan.gart.teacher.bean.FaceOrderDetailsQueryBean
import com.zalrivan.gart.teacher.bean.OrderCommentBean
import com.zalrivan.gart.teacher.bean.OrderDetailsBean
import com.zalrivan.gart.teacher.bean.OrderDetailsQuestBean

interface IOrderDetailsContract {
    interface View {
        fun deleteOrder(bean: BaseBean)
        fun getDetails(bean: OrderDetailsBean)
        fun getComment(bean: OrderCommentBean)
        fun accept1V1(bean: BaseBean)
        fun onHomeOnlineTaking(bean: CommonBean)
    }

    interface Presenter {
        fun deleteOrder(orderId: String)
        fun getDetails(questBean: OrderDetailsQuestBean)
        fun getComment(uestBean: OrderDetailsQuestBean)
        fun accept1V1(queryBean: FaceOrderDetailsQueryBean)
        /**
         * The customerworkid string is the only input, and the result arrives as a CommonBean
         * through onHomeOnlineTaking.
         */
        fun getHomeOnlineTaking(customerworkid: String)
    }
}
