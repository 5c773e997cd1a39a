/*
 * Loads the outcome of real-name verification with one getRealNameResult call through MineApi,
 * using a NullBean body, and sends the RealNameResultBean to view.getData. This is the same
 * endpoint that RealNamePresenter.getRealNameResult calls, and like that method it shows no
 * progress bar.
 */
package com.zalrivan.gart.teacher.ui.mine.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.zalrivan.gart.teacher.bean.NullBean
import com.zalrivan.gart.teacher.bean.RealNameResultBean
import com.zalrivan.gart.teacher.net.RetrofitManager
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer
import com.zalrivan.gart.teacher.net.api.MineApi
import com.zalrivan.gart.teacher.net.exception.ResponseHande
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.ui.mine.contract.IRealNameResultContract
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * 认证结果
 */
class RealNameResultPresenter(val view: IRealNameResultContract.View) :
        IRealNameResultContract.Presenter {

    /**
     * view is cast to LifecycleOwner when the chain is built. A view that is not a LifecycleOwner
     * throws ClassCastException before the request is sent. After that, AutoDispose drops the
     * subscription at ON_DESTROY, so view.getData is not called on a destroyed screen.
     */
    override fun getData() {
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
                        view.getData(bean)
                    }
                })
    }
}
