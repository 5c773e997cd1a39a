/*
 * Sends three MainApi requests for FaceGoHomeSetActivity and hands each parsed response to the
 * activity method of the same name. Every request is built the same way. RetrofitManager supplies
 * the MainApi service, and the stream then goes through ResponseHande.rxResponseHelper,
 * NetObservableTransformer.threadChange and ProgressHandler.applyProgressBar, in that order.
 * AutoDispose then binds the subscription to the activity's lifecycle. The presenter keeps no
 * state apart from the view reference, so the calls share nothing and can run side by side.
 */
package com.zalrivan.gart.teacher.ui.home.face.presenter

import androidx.lifecycle.Lifecycle

import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.CreateFaceServiceQuestBean
import com.zalrivan.gart.teacher.bean.WeekDayListBean
import com.zalrivan.gart.teacher.bean.WeekDayListQuestBean
import com.zalrivan.gart.teacher.bean.WorkDayListBean
import com.zalrivan.gart.teacher.bean.WorkDayListQuestbean
import com.zalrivan.gart.teacher.net.RetrofitManager
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer
import com.zalrivan.gart.teacher.net.api.MainApi
import com.zalrivan.gart.teacher.net.exception.ResponseHande
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.net.progress.ProgressHandler
import com.zalrivan.gart.teacher.ui.home.face.FaceGoHomeSetActivity
import com.zalrivan.gart.teacher.ui.home.face.contract.IFaceGoHomeSetContract
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * 去本人约课设置的presenter
 */
class FaceGoHomeSetPresenter(val view: FaceGoHomeSetActivity) : IFaceGoHomeSetContract.Presenter{
    override fun workdayList(questBean: WorkDayListQuestbean) {

        // The backticked `as` escapes the Kotlin keyword. AutoDispose disposes this subscription
        // when the activity reaches ON_DESTROY, so a late response is dropped and is not handed to
        // a destroyed view.
        RetrofitManager.getServer(MainApi::class.java)
            .workdayList(questBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(view,false))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<WorkDayListBean>(){
                // Only onNext is overridden, so the activity is called only when a WorkDayListBean
                // is actually emitted.
                override fun onNext(bean: WorkDayListBean) {
                    view.workdayList(bean)
                }

            })
    }

    override fun weekdayList(questBean: WeekDayListQuestBean) {

        // This is the same chain as workdayList, sent to the weekdayList endpoint, and both list
        // queries pass false to applyProgressBar.
        RetrofitManager.getServer(MainApi::class.java)
            .weekdayList(questBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(view,false))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<WeekDayListBean>(){
                override fun onNext(bean: WeekDayListBean) {
                    view.weekdayList(bean)
                }

            })
    }

    override fun createService(questBean: CreateFaceServiceQuestBean) {

        // Unlike the two list queries, this submission passes true to applyProgressBar.
        RetrofitManager.getServer(MainApi::class.java)
            .createFaceService(questBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(view,true))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<BaseBean>(){
                override fun onNext(bean: BaseBean) {
                    view.createService(bean)
                }

            })
    }
}
