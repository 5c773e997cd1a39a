/*
 * Requests sign-in records for a screen seen only through the ISignInRecordContract view, and
 * forwards each typed result to the view callback with the matching name. All three methods share
 * one pipeline: a MainApi call from RetrofitManager, then the response helper, thread change and
 * progress transformers, then AutoDispose bound to ON_DESTROY. The Activity is used only as the
 * progress host, and the view supplies the lifecycle, so the two may be different objects.
 */
package com.zalrivan.gart.teacher.ui.home.presenter

import android.app.Activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.zalrivan.gart.teacher.bean.CourseSignRecordBean
import com.zalrivan.gart.teacher.bean.StudentCourseListBean
import com.zalrivan.gart.teacher.bean.StudentListQuestBean
import com.zalrivan.gart.teacher.bean.StudentSignRecordBean
import com.zalrivan.gart.teacher.net.RetrofitManager
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer
import com.zalrivan.gart.teacher.net.api.MainApi
import com.zalrivan.gart.teacher.net.exception.ResponseHande
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.net.progress.ProgressHandler
import com.zalrivan.gart.teacher.ui.home.contract.ISignInRecordContract
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * The view must also implement LifecycleOwner. Each method casts it with `as`, which throws
 * ClassCastException while the chain is being built, before anything is subscribed, if it does
 * not.
 */
class SignInRecordPresenter(val view: ISignInRecordContract.View, val mActivity: Activity) :
        ISignInRecordContract.Presenter {

    /**
     * All three methods take a StudentListQuestBean and pass true to the progress handler; only
     * the MainApi endpoint and the response type differ.
     */
    override fun getData(questBean: StudentListQuestBean) {
        RetrofitManager.getServer(MainApi::class.java)
                .signRecord(questBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(mActivity, true))
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view as LifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : NetObserver<CourseSignRecordBean>() {
                    override fun onNext(bean: CourseSignRecordBean) {
                        view.getData(bean)
                    }

                })
    }

    override fun getStudentSign(questBean: StudentListQuestBean) {
        RetrofitManager.getServer(MainApi::class.java)
                .studentSignRecord(questBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(mActivity, true))
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view as LifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : NetObserver<StudentSignRecordBean>() {
                    override fun onNext(bean: StudentSignRecordBean) {
                        view.getStudentSign(bean)
                    }

                })
    }

    /**
     * The response here is a bare List of StudentCourseListBean rather than a wrapper bean, and it
     * reaches the view unchanged; an empty list is forwarded like any other.
     */
    override fun getStudentCourseList(questBean: StudentListQuestBean) {
        RetrofitManager.getServer(MainApi::class.java)
                .studentCourseList(questBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(mActivity, true))
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view as LifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : NetObserver<List<StudentCourseListBean>>() {
                    // onNext is the only override, so errors and completion are left to
                    // NetObserver's own handling.
                    override fun onNext(bean: List<StudentCourseListBean>) {
                        view.getStudentCourseList(bean)
                    }

                })
    }
}
