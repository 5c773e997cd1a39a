/*
 * Sends a sign-for-number request and hands the parsed SignForNumBean back to SignForNumActivity.
 * The call chains the MainApi observable through the shared response helper, a thread transformer
 * and a progress indicator shown on the activity. It then ties the subscription to the activity's
 * lifecycle, so it is disposed at ON_DESTROY.
 */
package com.zalrivan.gart.teacher.ui.home.face.presenter

import androidx.lifecycle.Lifecycle
import com.zalrivan.gart.teacher.bean.SignForNumBean
import com.zalrivan.gart.teacher.bean.SignForNumQuestBean
import com.zalrivan.gart.teacher.net.RetrofitManager
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer
import com.zalrivan.gart.teacher.net.api.MainApi
import com.zalrivan.gart.teacher.net.exception.ResponseHande
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.net.progress.ProgressHandler
import com.zalrivan.gart.teacher.ui.home.face.SignForNumActivity
import com.zalrivan.gart.teacher.ui.home.face.contract.ISignForNumContract
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * Holds the concrete activity as both the progress-bar host and the lifecycle owner, so this
 * presenter can only serve SignForNumActivity.
 */
class SignForNumPresenter(val view: SignForNumActivity) : ISignForNumContract.Presenter{
    override fun commit(questBean: SignForNumQuestBean) {
        RetrofitManager.getServer(MainApi::class.java)
            .signForNum(questBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(view, true))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<SignForNumBean>() {
                // Only onNext is overridden, so any other callback follows whatever NetObserver
                // defines, and view.commit is not called when no item arrives.
                override fun onNext(bean: SignForNumBean) {
                    view.commit(bean)
                }
            })
    }
}
