/*
 * Loads leave records for a view implementing ILeaveRecordContract.View, either through
 * MainApi.leaveRecord or through MainApi.studentLeaveRecord. Both take a StudentListQuestBean and
 * emit LeaveRecordBean, so one view can render either result. The progress indicator is shown on
 * mActivity, while the subscription is scoped to the view's own lifecycle.
 */
package com.zalrivan.gart.teacher.ui.home.presenter

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zalrivan.gart.teacher.bean.LeaveRecordBean
import com.zalrivan.gart.teacher.bean.StudentListQuestBean
import com.zalrivan.gart.teacher.net.RetrofitManager
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer
import com.zalrivan.gart.teacher.net.api.MainApi
import com.zalrivan.gart.teacher.net.exception.ResponseHande
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.net.progress.ProgressHandler
import com.zalrivan.gart.teacher.ui.home.contract.ILeaveRecordContract
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * Precondition: view must implement LifecycleOwner, because each request casts it. mActivity and
 * view may be different objects, for example a fragment and its host, and the request is disposed
 * at the view's ON_DESTROY.
 */
class LeaveRecordPresenter(val view: ILeaveRecordContract.View, val mActivity: Activity) :
    ILeaveRecordContract.Presenter {
    override fun getData(questBean: StudentListQuestBean) {

        RetrofitManager.getServer(MainApi::class.java)
            .leaveRecord(questBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(mActivity, true))
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        view as LifecycleOwner,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            )
            .subscribe(object : NetObserver<LeaveRecordBean>() {
                override fun onNext(bean: LeaveRecordBean) {
                    view.getData(bean)
                }
            })


    }

    /**
     * Same chain as getData with only the endpoint and callback changed. A result goes to
     * view.getStudentData, never to view.getData, so the view can tell which list it received.
     */
    override fun getStudentData(questBean: StudentListQuestBean) {
        RetrofitManager.getServer(MainApi::class.java)
            .studentLeaveRecord(questBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(mActivity, true))
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        view as LifecycleOwner,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            )
            .subscribe(object : NetObserver<LeaveRecordBean>() {
                override fun onNext(bean: LeaveRecordBean) {
                    view.getStudentData(bean)
                }
            })

    }
}
