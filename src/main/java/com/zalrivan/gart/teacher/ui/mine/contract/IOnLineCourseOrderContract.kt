/*
 * Online course order contract: the presenter lists, deletes, details, accepts and fetches
 * comments for orders, and fetches online taking, each answered on a view callback with the
 * matching name, with onHomeOnlineTaking serving getHomeOnlineTaking. Delete identifies the order
 * by its id string alone, and the list is the only request that returns an OrderListBean.
 */
package com.zalrivan.gart.teacher.ui.mine.contract

import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.CommonBean
import com.zalrivan.gart.teacher.bean.FaceOrderDetailsQueryBean
import com.zalrivan.gart.teacher.bean.OrderCommentBean
import com.zalrivan.gart.teacher.bean.OrderDetailsBean
import com.zalrivan.gart.teacher.bean.OrderDetailsQuestBean
import com.zalrivan.gart.teacher.bean.OrderListBean
import com.zalrivan.gart.teacher.bean.OrderListQuestBean

interface IOnLineCourseOrderContract {
    interface View {
        fun getList(bean: OrderListBean)
        fun deleteOrder(bean: BaseBean)
        fun getDetails(bean: OrderDetailsBean)
        fun accept1V1(bean: BaseBean)
        fun getComment(bean:OrderCommentBean)
        fun onHomeOnlineTaking(bean: CommonBean)
    }

    interface Presenter {
        fun getList(questBean: OrderListQuestBean)
        fun deleteOrder(orderId: String)
        fun getDetails(questBean: OrderDetailsQuestBean)
        /**
         * Accepting takes a FaceOrderDetailsQueryBean, not the OrderDetailsQuestBean that the
         * detail and comment requests use.
         */
        fun accept1V1(queryBean: FaceOrderDetailsQueryBean)
        fun getComment(uestBean:OrderDetailsQuestBean)
        fun getHomeOnlineTaking(customerworkid: String)

    }
}
