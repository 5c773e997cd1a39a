/*
 * Loads the order list for OrderActivity with one orderInfo request through MainApi, and passes
 * the resulting OrderInfoBean to view.getOrderData. AutoDispose ties the subscription to the
 * activity's ON_DESTROY. Unlike the details presenter, this chain shows no progress indicator.
 */
package com.zalrivan.gart.teacher.ui.mine.presenter

import androidx.lifecycle.Lifecycle

import com.zalrivan.gart.teacher.bean.NullBean
import com.zalrivan.gart.teacher.bean.OrderInfoBean
import com.zalrivan.gart.teacher.net.RetrofitManager
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer
import com.zalrivan.gart.teacher.net.api.MainApi
import com.zalrivan.gart.teacher.net.exception.ResponseHande
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.net.response.BaseObject
import com.zalrivan.gart.teacher.ui.mine.activity.OrderActivity
import com.zalrivan.gart.teacher.ui.mine.contract.IOrderContract
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * 订单列表
 */
class OrderPresenter(val view: OrderActivity) : IOrderContract.Presenter{

    /**
     * Stores a new NullBean into the shared BaseObject singleton before the request is built. The
     * request itself also sends a separate new NullBean.
     */
    override fun getOrderData() {
        BaseObject.getInstance().setContent(NullBean())

        RetrofitManager.getServer(MainApi::class.java).orderInfo(NullBean())
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        view,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            )
            .subscribe(object : NetObserver<OrderInfoBean>() {
                // Only onNext is overridden, so on failure this code does not call the view and
                // NetObserver handles the error.
                override fun onNext(pushStatusBeans: OrderInfoBean) {
                    view.getOrderData(pushStatusBeans)
                }
            })

    }
}
