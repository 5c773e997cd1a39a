/*
 * Requests the student list for an IStudentListContract view and passes the StudentListBean back
 * through view.getList. The call goes through the response helper, thread change and progress
 * transformers in that order. The Activity hosts the progress handler, and the view's lifecycle
 * disposes the subscription at ON_DESTROY.
 */
package com.zalrivan.gart.teacher.ui.home.presenter

import android.app.Activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.zalrivan.gart.teacher.bean.StudentListBean
import com.zalrivan.gart.teacher.bean.StudentListQuestBean
import com.zalrivan.gart.teacher.net.RetrofitManager
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer
import com.zalrivan.gart.teacher.net.api.MainApi
import com.zalrivan.gart.teacher.net.exception.ResponseHande
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.net.progress.ProgressHandler
import com.zalrivan.gart.teacher.ui.home.contract.IStudentListContract
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * The view must also be a LifecycleOwner, because getList casts it and the cast throws
 * ClassCastException otherwise; mActivity is used only for the progress handler.
 */
class StudentListPresenter(val view: IStudentListContract.View, val mActivity: Activity) :
        IStudentListContract.Presenter {

    override fun getList(questBean: StudentListQuestBean) {
        RetrofitManager.getServer(MainApi::class.java)
                .studentList(questBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(mActivity, true))
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view as LifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : NetObserver<StudentListBean>() {
                    override fun onNext(bean: StudentListBean) {
                        view.getList(bean)
                    }

                })
    }
}
