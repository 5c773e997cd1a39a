/*
 * Handles real-name verification through MineApi: it reads the current result, submits a new
 * verification, or submits a change. Each chain runs ResponseHande, then the thread switch, then
 * AutoDispose bound to ON_DESTROY, and hands the RealNameResultBean to the matching view method.
 * The view is held as the contract interface, so each chain casts it to LifecycleOwner. mActivity
 * is used only to show the progress bar on the two submitting calls.
 */
package com.zalrivan.gart.teacher.ui.mine.presenter

import android.app.Activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.zalrivan.gart.teacher.bean.NullBean
import com.zalrivan.gart.teacher.bean.RealNameCommitQuestBean
import com.zalrivan.gart.teacher.bean.RealNameResultBean
import com.zalrivan.gart.teacher.net.RetrofitManager
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer
import com.zalrivan.gart.teacher.net.api.MineApi
import com.zalrivan.gart.teacher.net.exception.ResponseHande
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.net.progress.ProgressHandler
import com.zalrivan.gart.teacher.ui.mine.contract.IRealNameContract
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * view must also implement LifecycleOwner. If it does not, every method throws ClassCastException
 * while the chain is being built, before subscribe is reached, so no request is sent.
 */
class RealNamePresenter(val view: IRealNameContract.View, val mActivity: Activity) :
    IRealNameContract.Presenter {

    /**
     * Reads the current verification state with a NullBean body and shows no progress bar.
     */
    override fun getRealNameResult() {
        RetrofitManager.getServer(MineApi::class.java)
            .getRealNameResult(NullBean())
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        view as LifecycleOwner,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            )
            .subscribe(object : NetObserver<RealNameResultBean>() {
                override fun onNext(bean: RealNameResultBean) {
                    view.getRealNameResult(bean)
                }
            })
    }

    /**
     * Submits a first verification. The progress bar is attached to mActivity rather than to view.
     */
    override fun realNameCommit(questBean: RealNameCommitQuestBean) {
        RetrofitManager.getServer(MineApi::class.java)
            .realNameCommit(questBean)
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
            .subscribe(object : NetObserver<RealNameResultBean>() {
                override fun onNext(bean: RealNameResultBean) {
                    view.realNameCommit(bean)
                }
            })
    }

    /**
     * Sends the same RealNameCommitQuestBean type to the realNameModify endpoint. The chain is the
     * same as in realNameCommit, and only the endpoint and the view callback differ, so a change
     * to one chain usually belongs in both.
     */
    override fun modify(questBean: RealNameCommitQuestBean) {
        RetrofitManager.getServer(MineApi::class.java)
            .realNameModify(questBean)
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
            .subscribe(object : NetObserver<RealNameResultBean>() {
                override fun onNext(bean: RealNameResultBean) {
                    view.modify(bean)
                }
            })
    }
}
