/*
 * Loads the offline course list for a request and forwards the result to the view's getList. The
 * Rx chain on MainApi composes the response helper, then the thread change, then a progress bar on
 * mActivity. It is then scoped to the view so that it stops when the view is destroyed.
 * NetObserver supplies every callback except onNext.
 */
package com.zalrivan.gart.teacher.ui.home.presenter

import android.app.Activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.zalrivan.gart.teacher.bean.OffLineCourseListBean
import com.zalrivan.gart.teacher.bean.OfflineCourseListQuestBean
import com.zalrivan.gart.teacher.net.RetrofitManager
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer
import com.zalrivan.gart.teacher.net.api.MainApi
import com.zalrivan.gart.teacher.net.exception.ResponseHande
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.net.progress.ProgressHandler
import com.zalrivan.gart.teacher.ui.home.contract.ITrainingMainFragmentContract
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class TrainingMainFragmentPresenter(val view: ITrainingMainFragmentContract.View, val mActivity: Activity) :
    ITrainingMainFragmentContract.Presenter {


    override fun getList(questBean: OfflineCourseListQuestBean) {

        RetrofitManager.getServer(
            MainApi::class.java).offlineCourseList(questBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(mActivity, true))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view as LifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<OffLineCourseListBean>() {
                override fun onNext(t: OffLineCourseListBean) {
                    view.getList(t)
                }
            })

    }
}
