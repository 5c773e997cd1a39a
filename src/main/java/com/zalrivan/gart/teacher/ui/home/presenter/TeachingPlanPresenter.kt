/*
 * Fetches the teaching-plan list for a request and passes each successful result to the view's
 * getList. The Rx chain on the MainApi service applies response handling, thread switching and an
 * activity progress bar, in that order. It then ties the subscription to the view's lifecycle.
 * Only onNext is overridden, so any other callback behaviour comes from NetObserver.
 */
package com.zalrivan.gart.teacher.ui.home.presenter

import android.app.Activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.zalrivan.gart.teacher.bean.StudentListQuestBean
import com.zalrivan.gart.teacher.bean.TeachingPlanListBean
import com.zalrivan.gart.teacher.net.RetrofitManager
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer
import com.zalrivan.gart.teacher.net.api.MainApi
import com.zalrivan.gart.teacher.net.exception.ResponseHande
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.net.progress.ProgressHandler
import com.zalrivan.gart.teacher.ui.home.contract.ITeachingPlanContract
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class TeachingPlanPresenter(val view: ITeachingPlanContract.View, val mActivity: Activity) :
    ITeachingPlanContract.Presenter {
    override fun getList(questBean: StudentListQuestBean) {

        RetrofitManager.getServer(
            MainApi::class.java).teachingPlan(questBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(mActivity, true))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view as LifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<TeachingPlanListBean>() {
                override fun onNext(t: TeachingPlanListBean) {
                    view.getList(t)
                }
            })
    }
}
