/*
 * Requests the teacher's course list from the MainApi server and hands the result to the view. The
 * Retrofit observable goes through three steps in order: ResponseHande.rxResponseHelper,
 * NetObservableTransformer.threadChange, and ProgressHandler.applyProgressBar with mActivity.
 * AutoDispose then binds it to the view's lifecycle, so the subscription is disposed at
 * ON_DESTROY.
 */
package com.zalrivan.gart.teacher.ui.classschedule.presenter

import android.app.Activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.zalrivan.gart.teacher.bean.TeacherCourseListBean
import com.zalrivan.gart.teacher.bean.TeacherCourseListQuestBean
import com.zalrivan.gart.teacher.net.RetrofitManager
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer
import com.zalrivan.gart.teacher.net.api.MainApi
import com.zalrivan.gart.teacher.net.exception.ResponseHande
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.net.progress.ProgressHandler
import com.zalrivan.gart.teacher.ui.classschedule.contract.IClassScheduleContract
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class ClassSchedulePresenter (val view :IClassScheduleContract.View
                         ,val mActivity:Activity):IClassScheduleContract.Presenter{

    /**
     * The view is cast to LifecycleOwner while the chain is built. A view that is not a
     * LifecycleOwner throws ClassCastException here, and the request is never subscribed.
     */
    override fun getCourseList(questbean: TeacherCourseListQuestBean) {
        RetrofitManager.getServer(MainApi::class.java)
                .teacherCourseList(questbean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(mActivity,true))
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view as LifecycleOwner,Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : NetObserver<TeacherCourseListBean>(){
                    override fun onNext(bean: TeacherCourseListBean) {
                        // Only onNext is overridden here, so error and completion handling are
                        // whatever NetObserver provides.
                        view.getCourseList(bean)
                    }
                })
    }
}
