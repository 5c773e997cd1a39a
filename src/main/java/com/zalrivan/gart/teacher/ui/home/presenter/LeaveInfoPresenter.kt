/*
 * Loads a leave request's details and submits a leave check for LeaveInfoActivity. getData calls
 * MainApi.leaveInfo and returns a LeaveInfoBean; leaveCheck calls MainApi.leaveCheck with the same
 * request type and returns only a BaseBean. Both use the same chain: response helper, thread
 * transformer, activity progress indicator, and AutoDispose disposal at ON_DESTROY.
 */
package com.zalrivan.gart.teacher.ui.home.presenter

import androidx.lifecycle.Lifecycle
import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.LeaveInfoBean
import com.zalrivan.gart.teacher.bean.LeaveInfoQuestBean
import com.zalrivan.gart.teacher.net.RetrofitManager
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer
import com.zalrivan.gart.teacher.net.api.MainApi
import com.zalrivan.gart.teacher.net.exception.ResponseHande
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.net.progress.ProgressHandler
import com.zalrivan.gart.teacher.ui.home.contract.ILeaveInfoContract
import com.zalrivan.gart.teacher.ui.home.training.LeaveInfoActivity
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * The activity is both the progress host and the lifecycle owner, so no cast is needed, unlike the
 * presenters that take a contract view.
 */
class LeaveInfoPresenter(val view: LeaveInfoActivity) : ILeaveInfoContract.Presenter {
    override fun getData(questBean: LeaveInfoQuestBean) {

        RetrofitManager.getServer(MainApi::class.java)
            .leaveInfo(questBean)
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
            .subscribe(object : NetObserver<LeaveInfoBean>() {
                override fun onNext(bean: LeaveInfoBean) {
                    view.getData(bean)
                }
            })
    }

    /**
     * Reuses LeaveInfoQuestBean as the body, so the caller fills the same bean type it used for
     * getData. If the activity is destroyed first, AutoDispose drops the subscription and
     * view.leaveCheck is never called.
     */
    override fun leaveCheck(questBean: LeaveInfoQuestBean) {

        RetrofitManager.getServer(MainApi::class.java)
            .leaveCheck(questBean)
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
                    view.leaveCheck(bean)
                }
            })
    }
}
