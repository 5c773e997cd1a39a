/*
 * Sends a sign-in request through MainApi.signForNum and passes the result to
 * ScheduleFragment.signin. The request uses the same chain as the course list:
 * ResponseHande.rxResponseHelper, then threadChange, then a progress bar on mActivity. AutoDispose
 * ties the subscription to the fragment's lifecycle and disposes it at ON_DESTROY.
 */
package com.zalrivan.gart.teacher.ui.classschedule.presenter

import android.app.Activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.zalrivan.gart.teacher.bean.SignForNumBean
import com.zalrivan.gart.teacher.bean.SignForNumQuestBean
import com.zalrivan.gart.teacher.net.RetrofitManager
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer
import com.zalrivan.gart.teacher.net.api.MainApi
import com.zalrivan.gart.teacher.net.exception.ResponseHande
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.net.progress.ProgressHandler
import com.zalrivan.gart.teacher.ui.classschedule.contract.ScheduleContract
import com.zalrivan.gart.teacher.ui.classschedule.fragment.ScheduleFragment
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class SchedulePresenter (val view : ScheduleFragment
                         , val mActivity: Activity): ScheduleContract.Presenter {

    /**
     * The fragment is cast to LifecycleOwner for AutoDispose. If it is not one, the cast throws
     * ClassCastException and the request is never subscribed.
     */
    override fun signin(questBean: SignForNumQuestBean) {
        RetrofitManager.getServer(MainApi::class.java)
                .signForNum(questBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(mActivity,true))
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view as LifecycleOwner,Lifecycle.Event.ON_DESTROY)))
                .subscribe(object :NetObserver<SignForNumBean>(){
                    override fun onNext(bean: SignForNumBean) {
                        // Only onNext is overridden, so failures reach the fragment only if
                        // NetObserver forwards them.
                        view.signin(bean)
                    }
                })
    }
}
