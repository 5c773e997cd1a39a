/*
 * Sends online-service requests for OnlineServiceSetActivity and hands each decoded response back
 * to it. Each of the four methods gets the MainApi service from RetrofitManager and makes one
 * call. It then passes the call through the same three transformers in the same order: response
 * helper, thread change, progress handler. Finally it binds the call to the Activity's lifecycle
 * through AutoDispose. The Activity is both the progress host and the lifecycle scope, and the
 * presenter keeps no other state, so the methods can be called in any order.
 */
package com.zalrivan.gart.teacher.ui.home.presenter

import androidx.lifecycle.Lifecycle

import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.CreateOnlineServiceQuestBean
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
import com.zalrivan.gart.teacher.ui.home.contract.IOnlineServiceSetContract
import com.zalrivan.gart.teacher.ui.home.face.OnlineServiceSetActivity
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * The concrete Activity type is taken rather than the contract view, because the same object is
 * passed where a LifecycleOwner is needed and where the progress handler needs its host.
 */
class OnlineServiceSetPresenter(val view: OnlineServiceSetActivity) : IOnlineServiceSetContract.Presenter {
    override fun create(questBean: CreateOnlineServiceQuestBean) {
        // The order of steps matters: rxResponseHelper sees the server response before
        // threadChange and the progress handler. The `as` step comes last, so the whole chain is
        // disposed when the Activity reaches ON_DESTROY. Both create and modify pass true to the
        // progress handler, while the two list requests pass false.
        RetrofitManager.getServer(MainApi::class.java)
                .createOnlineService(questBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(view, true))
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : NetObserver<BaseBean>() {
                    override fun onNext(bean: BaseBean) {
                        view.create(bean)
                    }

                })
    }

    /**
     * Sends the same CreateOnlineServiceQuestBean type to modifyOnlineService, through the same
     * pipeline that create uses.
     */
    override fun modify(questBean: CreateOnlineServiceQuestBean) {
        RetrofitManager.getServer(MainApi::class.java)
                .modifyOnlineService(questBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(view, true))
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : NetObserver<BaseBean>() {
                    // A modify response is delivered through view.create, the same callback that
                    // create uses, so the Activity's create handler receives the results of both
                    // requests.
                    override fun onNext(bean: BaseBean) {
                        view.create(bean)
                    }

                })
    }

    /**
     * Loads the work-day list; like weekdayList, it passes false rather than true to the progress
     * handler.
     */
    override fun workdayList(questBean: WorkDayListQuestbean) {
        RetrofitManager.getServer(MainApi::class.java)
                .workdayList(questBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(view, false))
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : NetObserver<WorkDayListBean>() {
                    override fun onNext(bean: WorkDayListBean) {
                        view.workdayList(bean)
                    }

                })
    }

    override fun weekdayList(questBean: WeekDayListQuestBean) {
        RetrofitManager.getServer(MainApi::class.java)
                .weekdayList(questBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(view, false))
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : NetObserver<WeekDayListBean>() {
                    override fun onNext(bean: WeekDayListBean) {
                        view.weekdayList(bean)
                    }

                })
    }
}
