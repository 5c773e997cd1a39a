/*
 * Loads the online service settings and stops a service for OnlineSetActivity. Each goes through
 * one MainApi request, and its parsed result is passed to the activity method of the same name.
 * Both chains run ResponseHande.rxResponseHelper, threadChange and applyProgressBar(view, true),
 * in that order. AutoDispose ends the subscription at ON_DESTROY.
 */
package com.zalrivan.gart.teacher.ui.home.face.presenter

import androidx.lifecycle.Lifecycle

import com.zalrivan.gart.teacher.bean.NullBean
import com.zalrivan.gart.teacher.bean.OnlineServiceSetBean
import com.zalrivan.gart.teacher.bean.StopFaceServiceQuestBean
import com.zalrivan.gart.teacher.bean.StopServiceBean
import com.zalrivan.gart.teacher.net.RetrofitManager
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer
import com.zalrivan.gart.teacher.net.api.MainApi
import com.zalrivan.gart.teacher.net.exception.ResponseHande
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.net.progress.ProgressHandler
import com.zalrivan.gart.teacher.ui.home.face.OnlineSetActivity
import com.zalrivan.gart.teacher.ui.home.face.contract.IOnlineSetContract
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * 线上服务设置界面的presenter
 */
class OnLineSetPresenter(val view:OnlineSetActivity) : IOnlineSetContract.Presenter{
    override fun queryFaceServiceList() {

        // Despite the method name, this calls onlineServiceSet, not queryFaceServiceList, and
        // sends an empty NullBean.
        RetrofitManager.getServer(MainApi::class.java)
            .onlineServiceSet(NullBean())
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(view,true))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view,Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<List<OnlineServiceSetBean>>(){
                // The response is a List of OnlineServiceSetBean rather than a single bean, and it
                // is passed on unchanged whether or not it is empty.
                override fun onNext(bean: List<OnlineServiceSetBean>) {

                    view.queryFaceServiceList(bean)
                }

            })
    }

    override fun stopService(questBean: StopFaceServiceQuestBean) {

        // Shares the stopFaceService endpoint and the StopFaceServiceQuestBean type with
        // FaceSetPresenter.stopService.
        RetrofitManager.getServer(MainApi::class.java)
            .stopFaceService(questBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(view,true))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view,Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<StopServiceBean>(){
                // Only the StopServiceBean is forwarded, and the settings list is not requested
                // again here after a stop.
                override fun onNext(bean: StopServiceBean) {

                    view.stopService(bean)

                }

            })

    }
}
