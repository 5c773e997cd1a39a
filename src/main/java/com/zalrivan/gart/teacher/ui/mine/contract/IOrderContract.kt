/*
 * Order summary contract: a parameterless load that delivers an OrderInfoBean to the view.
 */
package com.zalrivan.gart.teacher.ui.mine.contract

import com.zalrivan.gart.teacher.bean.OrderInfoBean

interface IOrderContract {
    interface View {
        fun getOrderData(bean: OrderInfoBean)
    }

    interface Presenter {
        fun getOrderData()
    }
}
