/*
 * Issues two MainApi requests for FaceSetActivity, a service list query and a stop request, and
 * forwards each parsed result to the activity method of the same name. Both chains apply
 * ResponseHande.rxResponseHelper, threadChange and applyProgressBar with true, in that order.
 * AutoDispose disposes them at the activity's ON_DESTROY. No state is kept between calls.
 */
package com.zalrivan.gart.teacher.ui.home.face.presenter

import androidx.lifecycle.Lifecycle

import com.zalrivan.gart.teacher.bean.FaceServiceListBean
import com.zalrivan.gart.teacher.bean.NullBean
import com.zalrivan.gart.teacher.bean.StopFaceServiceQuestBean
import com.zalrivan.gart.teacher.bean.StopServiceBean
import com.zalrivan.gart.teacher.net.RetrofitManager
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer
import com.zalrivan.gart.teacher.net.api.MainApi
import com.zalrivan.gart.teacher.net.exception.ResponseHande
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.net.progress.ProgressHandler
import com.zalrivan.gart.teacher.ui.home.face.FaceSetActivity
import com.zalrivan.gart.teacher.ui.home.face.contract.IFaceSetContract
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * 开启面授服务界面的presenter
 */
class FaceSetPresenter(val view: FaceSetActivity) : IFaceSetContract.Presenter{

        /**
         * 查询当前老师的面授服务列表
         */
        override fun queryFaceServiceList() {

            // The list query takes no input from the caller, so a fresh NullBean is sent as the
            // request argument.
            RetrofitManager.getServer(MainApi::class.java)
                .queryFaceServiceList(NullBean())
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(view,true))
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : NetObserver<FaceServiceListBean>(){
                    // Only onNext is overridden, so the activity sees a FaceServiceListBean only
                    // when one is emitted.
                    override fun onNext(bean: FaceServiceListBean) {

                        view.queryFaceServiceList(bean)
                    }

                })
        }

    /**
     * 停止服务
     */
    override fun stopService(questBean: StopFaceServiceQuestBean) {

        // Uses the same stopFaceService endpoint as OnLineSetPresenter.stopService and passes the
        // caller-built StopFaceServiceQuestBean through unchanged.
        RetrofitManager.getServer(MainApi::class.java)
            .stopFaceService(questBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(view,true))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<StopServiceBean>(){
                // The StopServiceBean is forwarded as is, and nothing in this presenter queries
                // the list again after a stop.
                override fun onNext(bean: StopServiceBean) {
                    view.stopService(bean)
                }

            })
    }
}
