/*
 * Sends face-order requests through MainApi for FaceDetailsActivity2 and hands each parsed reply
 * back to that activity. Every method builds the same RxJava chain: the Retrofit call from
 * RetrofitManager, the ResponseHande response helper, the NetObservableTransformer thread change,
 * in most methods a ProgressHandler step, and an AutoDispose scope that ends the subscription at
 * ON_DESTROY. Only onNext is overridden, so failures are handled by NetObserver's own callbacks.
 * The presenter keeps no state besides the view, so calls may come in any order and may overlap.
 */
package com.zalrivan.gart.teacher.ui.home.face.presenter

import androidx.lifecycle.Lifecycle
import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.CheckUpFaceOrderQuestBean
import com.zalrivan.gart.teacher.bean.CommonBean
import com.zalrivan.gart.teacher.bean.FaceDetailsBean2
import com.zalrivan.gart.teacher.bean.FaceOrderDetailsQueryBean2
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
import com.zalrivan.gart.teacher.ui.home.face.FaceDetailsActivity2
import com.zalrivan.gart.teacher.ui.home.face.contract.IFaceDetailsContract2
import com.zalrivan.gart.teacher.utils.GsonDateUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * The concrete activity is needed because it is passed to ProgressHandler, is given to
 * AndroidLifecycleScopeProvider.from as the LifecycleOwner, and receives every result.
 */
class FaceDetailsPresenter2(val view: FaceDetailsActivity2) :
    IFaceDetailsContract2.Presenter {


    /**
     * Posts the SignForNumQuestBean through signForNum and passes the SignForNumBean reply to
     * view.signin; the view hears nothing unless a reply arrives.
     */
    override fun signin(questBean: SignForNumQuestBean) {
        // The chain is rebuilt on each call, and because the AutoDispose step comes last, a reply
        // arriving after ON_DESTROY is dropped instead of reaching a destroyed activity.
        RetrofitManager.getServer(MainApi::class.java)
            .signForNum(questBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(view, true))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<SignForNumBean>() {
                override fun onNext(bean: SignForNumBean) {
                    view.signin( bean)
                }
            })
    }

    /**
     * Loads details with queryFaceOrderDetails2. The result goes to view.getDetailsData, the same
     * callback getDetailsData2 uses, so the callback alone does not show which endpoint answered.
     */
    override fun getDetailsData(queryBean: FaceOrderDetailsQueryBean2) {
        RetrofitManager.getServer(MainApi::class.java)
            .queryFaceOrderDetails2(queryBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(view, true))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<FaceDetailsBean2>() {
                override fun onNext(bean: FaceDetailsBean2) {
                    view.getDetailsData(bean)
                }
            })
    }

    /**
     * Same flow as getDetailsData, but it calls queryFaceOrderDetails2Noorder with the same query
     * type. Both replies are parsed as FaceDetailsBean2.
     */
    override fun getDetailsData2(queryBean: FaceOrderDetailsQueryBean2) {
        RetrofitManager.getServer(MainApi::class.java)
            .queryFaceOrderDetails2Noorder(queryBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(view, true))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<FaceDetailsBean2>() {
                override fun onNext(bean: FaceDetailsBean2) {
                    view.getDetailsData(bean)
                }
            })
    }

    /**
     * Unlike the other methods here, this chain composes no ProgressHandler step.
     */
    override fun accept(id: String) {
        // The id is wrapped in a one-entry map, so id "A1" gives {prebookorderid=A1}. The result
        // of GsonDateUtils.getDate for that map is the argument to HomeFaceGrab.
        val map: MutableMap<String, Any> = HashMap()
        map["prebookorderid"] = id
        RetrofitManager.getServer(MainApi::class.java)
            .HomeFaceGrab(GsonDateUtils.getDate(map))
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<CommonBean>() {
                override fun onNext(bean: CommonBean) {
                    view.accept(bean)
                }
            })

    }

    /**
     * Wraps the id in a CheckUpFaceOrderQuestBean for deleteOrder and hands the bare BaseBean
     * reply to view.deleteOrder.
     */
    override fun deleteOrder(id: String) {
        RetrofitManager.getServer(MainApi::class.java)
            .deleteOrder(CheckUpFaceOrderQuestBean(id))
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(view, true))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<BaseBean>() {
                override fun onNext(bean: BaseBean) {
                    view.deleteOrder(bean)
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
            .compose(ProgressHandler.applyProgressBar(view, true))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<OrderCommentBean>() {
                override fun onNext(bean: OrderCommentBean) {
                    view.getComment(bean)
                }
            })
    }

    /**
     * Sends the FaceStopSercviceQuestBean to faceStop and forwards the BaseBean reply to
     * view.faceStop.
     */
    override fun faceStop(uestBean: FaceStopSercviceQuestBean) {
        RetrofitManager.getServer(MainApi::class.java)
            .faceStop(uestBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(view, true))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<BaseBean>() {
                override fun onNext(bean: BaseBean) {
                    view.faceStop(bean)
                }
            })
    }




}
