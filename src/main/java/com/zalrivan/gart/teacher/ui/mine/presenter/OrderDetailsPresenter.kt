/*
 * Drives the order details screen: each method sends one request through MainApi and hands the
 * decoded result to the matching method on the OrderDetailsActivity it was built with. Every chain
 * runs in the same order: ResponseHande's response helper, then the thread switch, then a loading
 * indicator, then an AutoDispose binding that drops the subscription when the activity reaches
 * ON_DESTROY, so no result is delivered to a destroyed screen. Only onNext is overridden, so other
 * signals are left to NetObserver. The methods share no state and may be called in any order.
 */
package com.zalrivan.gart.teacher.ui.mine.presenter

import android.content.Context

import androidx.lifecycle.Lifecycle

import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.CheckUpFaceOrderQuestBean
import com.zalrivan.gart.teacher.bean.CommonBean
import com.zalrivan.gart.teacher.bean.FaceOrderDetailsQueryBean
import com.zalrivan.gart.teacher.bean.OrderCommentBean
import com.zalrivan.gart.teacher.bean.OrderDetailsBean
import com.zalrivan.gart.teacher.bean.OrderDetailsQuestBean
import com.zalrivan.gart.teacher.net.RetrofitManager
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer
import com.zalrivan.gart.teacher.net.api.MainApi
import com.zalrivan.gart.teacher.net.exception.ResponseHande
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.net.progress.LatteLoader
import com.zalrivan.gart.teacher.net.progress.ProgressHandler
import com.zalrivan.gart.teacher.ui.mine.activity.OrderDetailsActivity
import com.zalrivan.gart.teacher.ui.mine.contract.IOrderDetailsContract
import com.zalrivan.gart.teacher.utils.GsonDateUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import java.util.HashMap

/**
 * 订单详情
 */
class OrderDetailsPresenter(val view: OrderDetailsActivity) : IOrderDetailsContract.Presenter {

    /**
     * Loads one order's details: the request bean is sent as it is, and the OrderDetailsBean goes
     * straight to view.getDetails with no processing here.
     */
    override fun getDetails(questBean: OrderDetailsQuestBean) {
        RetrofitManager
            .getServer(MainApi::class.java)
            .orderDetails(questBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(view, true))
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        view,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            )
            .subscribe(object : NetObserver<OrderDetailsBean>() {
                override fun onNext(bean: OrderDetailsBean) {
                    view.getDetails(bean)
                }
            })
    }

    /**
     * Wraps the bare id in a CheckUpFaceOrderQuestBean for the deleteOrder endpoint, then passes
     * the server's BaseBean to view.deleteOrder, which decides what follows a deletion.
     */
    override fun deleteOrder(id: String) {
        RetrofitManager
            .getServer(MainApi::class.java)
            .deleteOrder(CheckUpFaceOrderQuestBean(id))
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(view, true))
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        view,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            )
            .subscribe(object : NetObserver<BaseBean>() {
                override fun onNext(bean: BaseBean) {
                    view.deleteOrder(bean)
                }
            })
    }

    /**
     * Accepts a one-to-one order through the faceOrderAccept endpoint and forwards the plain
     * BaseBean result to view.accept1V1.
     */
    override fun accept1V1(queryBean: FaceOrderDetailsQueryBean) {
        RetrofitManager
            .getServer(MainApi::class.java)
            .faceOrderAccept(queryBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(view, true))
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        view, Lifecycle.Event.ON_DESTROY
                    )
                )
            )
            .subscribe(object : NetObserver<BaseBean>() {
                override fun onNext(bean: BaseBean) {
                    view.accept1V1(bean)
                }
            })

    }

    /**
     * Takes an order. Unlike the other methods, it shows a LatteLoader with its own message
     * instead of using applyProgressBar, so the loader has to be closed by this chain.
     */
    override fun getHomeOnlineTaking(customerworkid: String) {

        // The id is sent as a one-entry map, for example customerworkid to "42".
        // GsonDateUtils.getDate turns that map into the body that homeOnlineTaking takes.
        val data = HashMap<String, Any>()
        data["customerworkid"] = customerworkid
        // The loader starts before the request is built, so it is already showing while the call
        // runs. The cast requires the activity to be a Context.
        LatteLoader.startLoading(view as Context, "接单中")
        RetrofitManager
            .getServer(MainApi::class.java)
            .homeOnlineTaking(GsonDateUtils.getDate(data))
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .doFinally { LatteLoader.stopLoading() }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<CommonBean>() {
                override fun onNext(bean: CommonBean) {
                    view.onHomeOnlineTaking(bean)
                    // The loader is closed here after the view has been told. The doFinally step
                    // above also closes it on completion, error or disposal, so a failed call or
                    // ON_DESTROY does not leave it on screen.
                    LatteLoader.stopLoading()
                }
            })

    }

    /**
     * Loads the order's comment with the same OrderDetailsQuestBean type that getDetails uses, and
     * passes the OrderCommentBean to view.getComment.
     */
    override fun getComment(uestBean: OrderDetailsQuestBean) {
        RetrofitManager
            .getServer(MainApi::class.java)
            .orderComment(uestBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(view, true))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<OrderCommentBean>() {
                override fun onNext(bean: OrderCommentBean) {
                    view.getComment(bean)
                }
            })
    }
}
