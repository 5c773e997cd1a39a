/*
 * Runs the actions of the face-order detail screen: sign-in, loading the order details, accepting,
 * deleting, reading the order comment and stopping the service. Each method starts one request on
 * MainApi and sends it through the same chain: the response helper, the thread switch, a progress
 * indicator that is always enabled with true, and AutoDispose until the activity's ON_DESTROY. The
 * only observer callback is onNext, which passes the typed bean to the activity method with the
 * same name. No state is kept between calls, so the activity decides the order, for example
 * loading details again after accept or faceStop returns.
 */
package com.zalrivan.gart.teacher.ui.home.face.presenter

import androidx.lifecycle.Lifecycle
import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.CheckUpFaceOrderQuestBean
import com.zalrivan.gart.teacher.bean.FaceDetailsBean
import com.zalrivan.gart.teacher.bean.FaceOrderDetailsQueryBean
import com.zalrivan.gart.teacher.bean.FaceStopSercviceQuestBean
import com.zalrivan.gart.teacher.bean.OrderCommentBean
import com.zalrivan.gart.teacher.bean.OrderDetailsQuestBean
import com.zalrivan.gart.teacher.bean.SignForNumBean
import com.zalrivan.gart.teacher.bean.SignForNumQuestBean
import com.zalrivan.gart.teacher.net.RetrofitManager
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer
import com.zalrivan.gart.teacher.net.api.MainApi
import com.zalrivan.gart.teacher.net.exception.ResponseHande
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.net.progress.ProgressHandler
import com.zalrivan.gart.teacher.ui.home.face.FaceDetailsActivity
import com.zalrivan.gart.teacher.ui.home.face.contract.IFaceDetailsContract
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * The presenter takes FaceDetailsActivity itself rather than a contract view type, because the
 * same object must serve as the ProgressHandler host and the AndroidLifecycleScopeProvider owner.
 */
class FaceDetailsPresenter(val view: FaceDetailsActivity) : IFaceDetailsContract.Presenter {

    /**
     * The contract name signin maps to the signForNum endpoint, and the activity gets the result
     * through signin(SignForNumBean).
     */
    override fun signin(questBean: SignForNumQuestBean) {
        RetrofitManager.getServer(MainApi::class.java).signForNum(questBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(view, true))
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : NetObserver<SignForNumBean>() {

                    override fun onNext(bean: SignForNumBean) {
                        view.signin(bean)
                    }

                })
    }

    /**
     * The query bean is passed through unchanged and has the same type that accept uses, so a
     * caller can build it once and reuse it for both calls.
     */
    override fun getDetails(queryBean: FaceOrderDetailsQueryBean) {
        RetrofitManager.getServer(MainApi::class.java).queryFaceOrderDetails(queryBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(view, true))
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : NetObserver<FaceDetailsBean>() {

                    // The reply is delivered only while the activity is alive; a response after
                    // ON_DESTROY is discarded by AutoDispose.
                    override fun onNext(bean: FaceDetailsBean) {
                        view.getDetails(bean)
                    }

                })
    }

    /**
     * Acceptance only returns a BaseBean, so any refresh of the order's state has to come from the
     * activity, for example by calling getDetails again.
     */
    override fun accept(queryBean: FaceOrderDetailsQueryBean) {
        RetrofitManager.getServer(MainApi::class.java).faceOrderAccept(queryBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(view, true))
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : NetObserver<BaseBean>() {

                    override fun onNext(bean: BaseBean) {
                        view.accept(bean)
                    }

                })
    }

    /**
     * The raw id is wrapped in a CheckUpFaceOrderQuestBean here, so callers pass only the order
     * id; an empty string is forwarded as it is.
     */
    override fun deleteOrder(id: String) {
        RetrofitManager.getServer(MainApi::class.java).deleteOrder(CheckUpFaceOrderQuestBean(id))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(view, true))
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : NetObserver<BaseBean>() {

                    // On success the activity gets the BaseBean; on failure this presenter calls
                    // nothing on the activity.
                    override fun onNext(bean: BaseBean) {
                        view.deleteOrder(bean)
                    }
                })
    }

    /**
     * The comment is fetched through the orderComment endpoint with an OrderDetailsQuestBean,
     * which is a different request type from the FaceOrderDetailsQueryBean used by getDetails.
     */
    override fun getComment(uestBean: OrderDetailsQuestBean) {
        RetrofitManager.getServer(MainApi::class.java).orderComment(uestBean)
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

    /**
     * The first compose sits on the same line as the call, but the order of the chain is the same
     * as in the other methods.
     */
    override fun faceStop(uestBean: FaceStopSercviceQuestBean) {
        RetrofitManager.getServer(MainApi::class.java).faceStop(uestBean).compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(view, true))
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : NetObserver<BaseBean>() {

                    // Like every other callback in this presenter, this one only forwards the bean
                    // and keeps no result.
                    override fun onNext(bean: BaseBean) {
                        view.faceStop(bean)
                    }
                })
    }

}
