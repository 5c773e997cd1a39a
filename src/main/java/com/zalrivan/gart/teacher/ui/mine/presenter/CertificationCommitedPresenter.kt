/*
 * Loads certification data for the committed screen through the mine API's agentByCertification.
 * It shows the progress handler for the activity and forwards the RealNameResultBean to the
 * activity's getData.
 */
package com.zalrivan.gart.teacher.ui.mine.presenter

import androidx.lifecycle.Lifecycle

import com.zalrivan.gart.teacher.bean.NullBean
import com.zalrivan.gart.teacher.bean.RealNameResultBean
import com.zalrivan.gart.teacher.net.RetrofitManager
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer
import com.zalrivan.gart.teacher.net.api.MineApi
import com.zalrivan.gart.teacher.net.exception.ResponseHande
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.net.progress.ProgressHandler
import com.zalrivan.gart.teacher.ui.mine.activity.CertificationCommitedActivity
import com.zalrivan.gart.teacher.ui.mine.contract.ICertificationCommitedContract
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * The view is a concrete activity, so AutoDispose and ProgressHandler take it directly. Disposal
 * at ON_DESTROY stops a late response from reaching a destroyed screen.
 */
class CertificationCommitedPresenter(val view: CertificationCommitedActivity) : ICertificationCommitedContract.Presenter {
    override fun getData() {
        // The endpoint takes a request body even though this load has no inputs, so a fresh
        // NullBean fills that slot.
        RetrofitManager.getServer(MineApi::class.java).agentByCertification(NullBean())
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(view, true))
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : NetObserver<RealNameResultBean>() {
                    override fun onNext(bean: RealNameResultBean) {
                        view.getData(bean)
                    }
                })
    }


}
