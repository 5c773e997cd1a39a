/*
 * Certification submission and editing, both through the mine API. The two methods differ only in
 * the endpoint and in which view callback receives the RealNameResultBean. Each chain adds
 * ProgressHandler.applyProgressBar with the activity after the thread switch, and AutoDispose ends
 * the request at the activity's ON_DESTROY.
 */
package com.zalrivan.gart.teacher.ui.mine.presenter

import androidx.lifecycle.Lifecycle

import com.zalrivan.gart.teacher.bean.CerficationCommitQuestBean
import com.zalrivan.gart.teacher.bean.RealNameResultBean
import com.zalrivan.gart.teacher.net.RetrofitManager
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer
import com.zalrivan.gart.teacher.net.api.MineApi
import com.zalrivan.gart.teacher.net.exception.ResponseHande
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.net.progress.ProgressHandler
import com.zalrivan.gart.teacher.ui.mine.activity.CertificationCommitActivity
import com.zalrivan.gart.teacher.ui.mine.contract.ICertificationCommitContract
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * Taking the concrete activity supplies both the lifecycle owner and the progress handler's
 * argument without a cast, but it ties this presenter to that one screen.
 */
class CertificationCommitPresenter(val view: CertificationCommitActivity) : ICertificationCommitContract.Presenter {
    /**
     * Sends the form to certificationCommit. The result reaches view.commit only if the chain
     * emits before the activity is destroyed.
     */
    override fun commit(questBean: CerficationCommitQuestBean) {
        RetrofitManager.getServer(MineApi::class.java).certificationCommit(questBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(view, true))
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : NetObserver<RealNameResultBean>() {
                    override fun onNext(bean: RealNameResultBean) {
                        view.commit(bean)
                    }
                })
    }

    /**
     * Sends the same form type to certificationModify, and the answer arrives on view.modify
     * instead of view.commit.
     */
    override fun modify(questBean: CerficationCommitQuestBean) {
        RetrofitManager.getServer(MineApi::class.java).certificationModify(questBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(view, true))
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : NetObserver<RealNameResultBean>() {
                    override fun onNext(bean: RealNameResultBean) {
                        view.modify(bean)
                    }
                })
    }

}
