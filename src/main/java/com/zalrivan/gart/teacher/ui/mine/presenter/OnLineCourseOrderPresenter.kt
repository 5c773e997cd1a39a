/*
 * Backs the online-course order screens with MainApi calls: listing orders, deleting, accepting a
 * one-to-one order, taking an online order, and loading order details and comments. The presenter
 * holds two references. view receives results and, cast to LifecycleOwner, bounds each
 * subscription to ON_DESTROY. mActivity hosts the progress bar or loading dialog. getList and
 * getHomeOnlineTaking skip ProgressHandler, and the latter drives LatteLoader by hand instead.
 */
package com.zalrivan.gart.teacher.ui.mine.presenter

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.CheckUpFaceOrderQuestBean
import com.zalrivan.gart.teacher.bean.CommonBean
import com.zalrivan.gart.teacher.bean.FaceOrderDetailsQueryBean
import com.zalrivan.gart.teacher.bean.OrderCommentBean
import com.zalrivan.gart.teacher.bean.OrderDetailsBean
import com.zalrivan.gart.teacher.bean.OrderDetailsQuestBean
import com.zalrivan.gart.teacher.bean.OrderListBean
import com.zalrivan.gart.teacher.bean.OrderListQuestBean
import com.zalrivan.gart.teacher.net.RetrofitManager
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer
import com.zalrivan.gart.teacher.net.api.MainApi
import com.zalrivan.gart.teacher.net.exception.ResponseHande
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.net.progress.LatteLoader
import com.zalrivan.gart.teacher.net.progress.ProgressHandler
import com.zalrivan.gart.teacher.net.response.BaseObject
import com.zalrivan.gart.teacher.ui.mine.contract.IOnLineCourseOrderContract
import com.zalrivan.gart.teacher.utils.GsonDateUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import java.util.HashMap

/**
 * view is typed as the contract interface, yet every method casts it to LifecycleOwner. Passing a
 * view that is not a LifecycleOwner compiles, but throws ClassCastException on the first request.
 */
class OnLineCourseOrderPresenter(val view: IOnLineCourseOrderContract.View, val mActivity: Activity) : IOnLineCourseOrderContract.Presenter {

    /**
     * 订单列表
     */
    override fun getList(questBean: OrderListQuestBean) {
        // The request bean is stored as the content of the shared BaseObject instance before the
        // call is built, so each list query replaces whatever content was there.
        BaseObject.getInstance().setContent(questBean)
        // The list request shows no progress bar, and its OrderListBean goes to view.getList.
        RetrofitManager.getServer(MainApi::class.java)
            .orderList(questBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view as LifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<OrderListBean>() {
                override fun onNext(pushStatusBeans: OrderListBean) {
                    view.getList(pushStatusBeans)
                }
            })
    }

    /**
     * 删除订单
     */
    override fun deleteOrder(id: String) {
        // Only the order id is known here, so it is wrapped in a CheckUpFaceOrderQuestBean to form
        // the delete request body.
        RetrofitManager.getServer(MainApi::class.java)
            .deleteOrder(CheckUpFaceOrderQuestBean(id))
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(mActivity, true))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view as LifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<BaseBean>() {
                override fun onNext(bean: BaseBean) {
                    view.deleteOrder(bean)
                }
            })
    }

    /**
     * 接单
     */
    override fun accept1V1(queryBean: FaceOrderDetailsQueryBean) {
        // Accepts the order described by queryBean through faceOrderAccept. The progress bar is
        // attached to mActivity, while the lifecycle binding comes from view.
        RetrofitManager.getServer(MainApi::class.java)
            .faceOrderAccept(queryBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(mActivity, true))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view as LifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<BaseBean>() {
                override fun onNext(bean: BaseBean) {
                    view.accept1V1(bean)
                }
            })
    }

    /**
     * 线上接单
     */
    override fun getHomeOnlineTaking(customerworkid: String) {

        // The request body is built from a one-entry map keyed customerworkid. It is converted
        // with GsonDateUtils.getDate, the same helper MyCommentPresenter uses for its map.
        val map: MutableMap<String, Any> = HashMap()
        map.put("customerworkid", customerworkid)

        // A loading dialog is shown on mActivity before the request chain is built, in place of
        // the ProgressHandler step the other methods use.
        LatteLoader.startLoading(mActivity, "接单中")

        RetrofitManager.getServer(MainApi::class.java)
            .homeOnlineTaking(GsonDateUtils.getDate(map))
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view as LifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<CommonBean>() {
                override fun onNext(bean: CommonBean) {
                    view.onHomeOnlineTaking(bean)
                    // stopLoading runs after view.onHomeOnlineTaking, so the dialog stays up while
                    // the view handles the result. In this method it is dismissed only from
                    // onNext.
                    LatteLoader.stopLoading()
                }
            })
    }

    /**
     * 详情
     */
    override fun getDetails(questBean: OrderDetailsQuestBean) {
        // Fetches the details of the order in questBean and passes the OrderDetailsBean to
        // view.getDetails.
        RetrofitManager.getServer(MainApi::class.java)
            .orderDetails(questBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(mActivity, true))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view as LifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<OrderDetailsBean>() {
                override fun onNext(bean: OrderDetailsBean) {
                    view.getDetails(bean)
                }
            })
    }

    /**
     * 订单评价
     */
    override fun getComment(uestBean: OrderDetailsQuestBean) {
        // This uses the same OrderDetailsQuestBean type as getDetails, but posts it to
        // orderComment and returns an OrderCommentBean to view.getComment.
        RetrofitManager.getServer(MainApi::class.java)
            .orderComment(uestBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(mActivity, true))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view as LifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<OrderCommentBean>() {
                override fun onNext(bean: OrderCommentBean) {
                    view.getComment(bean)
                }
            })
    }

}
