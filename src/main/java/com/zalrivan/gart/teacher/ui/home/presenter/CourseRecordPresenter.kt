/*
 * Fetches a student's offline and online course lists for a view that implements
 * ICourseRecordContract.View. Responsibilities are split: mActivity hosts the progress indicator,
 * while the view itself is cast to LifecycleOwner to scope the subscription to ON_DESTROY. Both
 * methods share this Rx chain and differ only in the endpoint and the view callback they invoke.
 */
package com.zalrivan.gart.teacher.ui.home.presenter

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zalrivan.gart.teacher.bean.StudentOfflineCourseBean
import com.zalrivan.gart.teacher.bean.StudentOnlineCourseQuestBean
import com.zalrivan.gart.teacher.bean.StudentofflinecourseListQuestbean
import com.zalrivan.gart.teacher.net.RetrofitManager
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer
import com.zalrivan.gart.teacher.net.api.MainApi
import com.zalrivan.gart.teacher.net.exception.ResponseHande
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.net.progress.ProgressHandler
import com.zalrivan.gart.teacher.ui.home.contract.ICourseRecordContract
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * Precondition: view must also be a LifecycleOwner, because each request casts it. Otherwise the
 * cast throws ClassCastException when a request starts, not at construction.
 */
class CourseRecordPresenter(val view: ICourseRecordContract.View, val mActivity: Activity) :
    ICourseRecordContract.Presenter {


    override fun getOffLineList(questBean: StudentofflinecourseListQuestbean) {

        // The chain order is fixed by the types: AutoDispose's `as` returns a subscribe-only
        // proxy, so it must be the last step before subscribe.
        RetrofitManager.getServer(MainApi::class.java)
            .studentOfflineCourseList(questBean)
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
            .subscribe(object : NetObserver<StudentOfflineCourseBean>() {
                override fun onNext(bean: StudentOfflineCourseBean) {
                    view.getOffLineList(bean)
                }
            })
    }

    /**
     * Both endpoints emit StudentOfflineCourseBean, so the view receives the same bean shape for
     * the online list and can tell the two apart only by which callback fires.
     */
    override fun getOnLineList(questBean: StudentOnlineCourseQuestBean) {
        RetrofitManager.getServer(MainApi::class.java)
            .studentOnlineCourseList(questBean)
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
            .subscribe(object : NetObserver<StudentOfflineCourseBean>() {
                override fun onNext(bean: StudentOfflineCourseBean) {
                    view.getOnLineList(bean)
                }
            })
    }
}
