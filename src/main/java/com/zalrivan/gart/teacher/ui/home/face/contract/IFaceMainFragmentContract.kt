/*
 * getList fetches orders with a FaceOrderListQuestBean. Each per-item action, accept, delete,
 * stop, comment and details, pairs a presenter request with a View callback of the same name that
 * takes a non-null bean.
 */
package com.zalrivan.gart.teacher.ui.home.face.contract

import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.CommonBean
import com.zalrivan.gart.teacher.bean.FaceDetailsBean
import com.zalrivan.gart.teacher.bean.FaceMainListBean
import com.zalrivan.gart.teacher.bean.FaceOrderDetailsQueryBean
import com.zalrivan.gart.teacher.bean.FaceOrderListQuestBean
import com.zalrivan.gart.teacher.bean.FaceStopSercviceQuestBean
import com.zalrivan.gart.teacher.bean.OrderCommentBean
import com.zalrivan.gart.teacher.bean.OrderDetailsQuestBean

interface IFaceMainFragmentContract {
    interface View {
        fun getList(bean: FaceMainListBean)
        fun accept1(bean: BaseBean)
        fun accept2(bean: CommonBean)
        fun deleteOrder1(bean: BaseBean)
        fun faceStop1(bean: BaseBean)
        fun getComment(bean: OrderCommentBean)
        fun getDetails(bean: FaceDetailsBean)
    }
    interface Presenter {
        fun getList(questBean: FaceOrderListQuestBean)
        /**
         * There are two accept paths: accept1 takes a query bean and returns a BaseBean, while
         * accept2 takes an id and returns a CommonBean.
         */
        fun accept1(queryBean: FaceOrderDetailsQueryBean)
        fun accept2(id: String)
        fun deleteOrder1(id: String)
        fun faceStop1(uestBean: FaceStopSercviceQuestBean)
        fun getComment(uestBean: OrderDetailsQuestBean)
        fun getDetails(queryBean: FaceOrderDetailsQueryBean)

    }
}
