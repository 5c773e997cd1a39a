/*
 * Sends face-order list, detail, accept, delete, stop and comment requests through MainApi and
 * hands each parsed reply to the matching IFaceMainFragmentContract.View method. Each method
 * builds the same RxJava chain: the Retrofit call, the ResponseHande helper, the
 * NetObservableTransformer thread change, usually a ProgressHandler step, and an AutoDispose scope
 * tied to ON_DESTROY. The two constructor values have separate roles: mActivity hosts the progress
 * bar, while view is the lifecycle owner and the receiver of results. Only onNext is overridden,
 * so failures are left to NetObserver.
 */
package com.zalrivan.gart.teacher.ui.home.face.presenter

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.CheckUpFaceOrderQuestBean
import com.zalrivan.gart.teacher.bean.CommonBean
import com.zalrivan.gart.teacher.bean.FaceDetailsBean
import com.zalrivan.gart.teacher.bean.FaceMainListBean
import com.zalrivan.gart.teacher.bean.FaceOrderDetailsQueryBean
import com.zalrivan.gart.teacher.bean.FaceOrderListQuestBean
import com.zalrivan.gart.teacher.bean.FaceStopSercviceQuestBean
import com.zalrivan.gart.teacher.bean.OrderCommentBean
import com.zalrivan.gart.teacher.bean.OrderDetailsQuestBean
import com.zalrivan.gart.teacher.net.RetrofitManager
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer
import com.zalrivan.gart.teacher.net.api.MainApi
import com.zalrivan.gart.teacher.net.exception.ResponseHande
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.net.progress.ProgressHandler
import com.zalrivan.gart.teacher.ui.home.face.contract.IFaceMainFragmentContract
import com.zalrivan.gart.teacher.utils.GsonDateUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * view is typed as the contract interface, yet every chain casts it to LifecycleOwner. If a view
 * is not a LifecycleOwner, each method throws ClassCastException while building the chain, before
 * anything is subscribed.
 */
class FaceFragmentPresenter(
    val view: IFaceMainFragmentContract.View,
    val mActivity: Activity
) : IFaceMainFragmentContract.Presenter {


    /**
     * Fetches the list with queryFaceOrderList. This is the only method here that passes false to
     * applyProgressBar; every other progress-bar step passes true.
     */
    override fun getList(questBean: FaceOrderListQuestBean) {
        RetrofitManager.getServer(MainApi::class.java)
            .queryFaceOrderList(questBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(mActivity, false))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view as LifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<FaceMainListBean>() {
                override fun onNext(bean: FaceMainListBean) {
                    view.getList(bean)
                }
            })
    }

    /**
     * Calls orderComment and forwards the OrderCommentBean to view.getComment.
     */
    override fun getComment(uestBean: OrderDetailsQuestBean) {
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

    /**
     * accept1 calls faceOrderAccept with a full FaceOrderDetailsQueryBean, whereas accept2 reaches
     * HomeFaceGrab with only an order id. Each reports to its own view callback.
     */
    override fun accept1(queryBean: FaceOrderDetailsQueryBean) {
        RetrofitManager.getServer(MainApi::class.java)
            .faceOrderAccept(queryBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(mActivity, true))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view as LifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<BaseBean>() {
                override fun onNext(bean: BaseBean) {
                    view.accept1(bean)
                }
            })
    }

    /**
     * This chain has no progress-bar step. The id becomes the one-entry map {prebookorderid=id},
     * which is passed through GsonDateUtils.getDate before HomeFaceGrab, as in
     * FaceDetailsPresenter2.accept.
     */
    override fun accept2(id: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["prebookorderid"] = id
        RetrofitManager.getServer(MainApi::class.java)
            .HomeFaceGrab(GsonDateUtils.getDate(map))
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view as LifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<CommonBean>() {
                override fun onNext(bean: CommonBean) {
                    view.accept2(bean)
                }
            })

    }

    /**
     * Wraps the id in CheckUpFaceOrderQuestBean for deleteOrder and hands the BaseBean reply to
     * view.deleteOrder1.
     */
    override fun deleteOrder1(id: String) {
        RetrofitManager.getServer(MainApi::class.java)
            .deleteOrder(CheckUpFaceOrderQuestBean(id))
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(mActivity, true))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view as LifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<BaseBean>() {
                override fun onNext(bean: BaseBean) {
                    view.deleteOrder1(bean)
                }
            })
    }

    /**
     * Sends the FaceStopSercviceQuestBean to faceStop; the BaseBean reply goes to view.faceStop1.
     */
    override fun faceStop1(uestBean: FaceStopSercviceQuestBean) {
        RetrofitManager.getServer(MainApi::class.java)
            .faceStop(uestBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(mActivity, true))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view as LifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<BaseBean>() {
                override fun onNext(bean: BaseBean) {
                    view.faceStop1(bean)
                }
            })
    }

    /**
     * Uses queryFaceOrderDetails, which takes FaceOrderDetailsQueryBean and yields FaceDetailsBean
     * rather than the types ending in 2, and passes the result to view.getDetails.
     */
    override fun getDetails(queryBean: FaceOrderDetailsQueryBean) {
        RetrofitManager.getServer(MainApi::class.java)
            .queryFaceOrderDetails(queryBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(mActivity, true))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view as LifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<FaceDetailsBean>() {
                override fun onNext(bean: FaceDetailsBean) {
                    view.getDetails(bean)
                }
            })
    }




}
