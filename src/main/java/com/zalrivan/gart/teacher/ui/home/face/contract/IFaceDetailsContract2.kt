/*
 * This contract is like IFaceDetailsContract, but its View callbacks take non-null beans. Here
 * accept takes an id and returns a CommonBean, and details use FaceOrderDetailsQueryBean2 and
 * FaceDetailsBean2.
 */
package com.zalrivan.gart.teacher.ui.home.face.contract

import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.CommonBean
import com.zalrivan.gart.teacher.bean.FaceDetailsBean2
import com.zalrivan.gart.teacher.bean.FaceOrderDetailsQueryBean2
import com.zalrivan.gart.teacher.bean.FaceStopSercviceQuestBean
import com.zalrivan.gart.teacher.bean.OrderCommentBean
import com.zalrivan.gart.teacher.bean.OrderDetailsQuestBean
import com.zalrivan.gart.teacher.bean.SignForNumBean
import com.zalrivan.gart.teacher.bean.SignForNumQuestBean

interface IFaceDetailsContract2 {
    interface View {
        fun accept(bean: CommonBean)
        fun faceStop(bean: BaseBean)
        fun deleteOrder(bean: BaseBean)
        fun getComment(bean: OrderCommentBean)
        fun getDetailsData(bean: FaceDetailsBean2)
        fun signin(bean: SignForNumBean)
    }

    interface Presenter {
        fun accept(id: String)
        fun faceStop(uestBean: FaceStopSercviceQuestBean)
        fun deleteOrder(id: String)
        fun getComment(uestBean: OrderDetailsQuestBean)
        /**
         * There are two details requests with the same query type, but the View has only one
         * details callback, getDetailsData.
         */
        fun getDetailsData2(queryBean: FaceOrderDetailsQueryBean2)
        fun getDetailsData(queryBean: FaceOrderDetailsQueryBean2)
        fun signin(questBean: SignForNumQuestBean)
    }
}
