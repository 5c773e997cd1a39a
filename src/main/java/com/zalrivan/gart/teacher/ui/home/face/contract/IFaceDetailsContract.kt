/*
 * Each presenter request, for accepting, stopping, deleting, comments, details and sign-in, is
 * answered by the View callback of the same name. Every View parameter is nullable, so
 * implementations must handle a null bean.
 */
package com.zalrivan.gart.teacher.ui.home.face.contract

import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.FaceDetailsBean
import com.zalrivan.gart.teacher.bean.FaceOrderDetailsQueryBean
import com.zalrivan.gart.teacher.bean.FaceStopSercviceQuestBean
import com.zalrivan.gart.teacher.bean.OrderCommentBean
import com.zalrivan.gart.teacher.bean.OrderDetailsQuestBean
import com.zalrivan.gart.teacher.bean.SignForNumBean
import com.zalrivan.gart.teacher.bean.SignForNumQuestBean

interface IFaceDetailsContract {
    interface View {
        fun accept(bean: BaseBean?)
        fun faceStop(bean: BaseBean?)
        fun deleteOrder(bean: BaseBean?)
        fun getComment(bean: OrderCommentBean?)
        fun getDetails(bean: FaceDetailsBean?)
        fun signin(bean: SignForNumBean?)

    }
    interface Presenter {
        fun accept(queryBean: FaceOrderDetailsQueryBean)
        fun faceStop(uestBean: FaceStopSercviceQuestBean)
        /**
         * Takes only the order id string instead of a request bean.
         */
        fun deleteOrder(id: String)
        fun getComment(uestBean: OrderDetailsQuestBean)
        fun getDetails(queryBean: FaceOrderDetailsQueryBean)
        fun signin(questBean: SignForNumQuestBean)
    }
}
