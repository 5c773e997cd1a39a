/*
 * Runs SignInfoActivity's two network actions: looking up a sign-for-number record and committing
 * a sign. Both methods build the same Rx chain: response helper, thread transformer, activity
 * progress indicator, and AutoDispose scoped to ON_DESTROY. They differ only in the MainApi
 * endpoint and the result type. Results return to the activity through its matching search or
 * commit method, so the activity must expose both.
 */
package com.zalrivan.gart.teacher.ui.home.face.presenter

import androidx.lifecycle.Lifecycle
import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.SignForNumBean
import com.zalrivan.gart.teacher.bean.SignForNumQuestBean
import com.zalrivan.gart.teacher.net.RetrofitManager
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer
import com.zalrivan.gart.teacher.net.api.MainApi
import com.zalrivan.gart.teacher.net.exception.ResponseHande
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.net.progress.ProgressHandler
import com.zalrivan.gart.teacher.ui.home.face.SignInfoActivity
import com.zalrivan.gart.teacher.ui.home.face.contract.ISignInfoContract
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class SignInfoPresenter(val view: SignInfoActivity) :ISignInfoContract.Presenter{
    /**
     * Uses the same signForNum endpoint as SignForNumPresenter.commit, but here the returned
     * SignForNumBean is treated as a lookup result and routed to view.search.
     */
    override fun search(questBean: SignForNumQuestBean) {
        RetrofitManager.getServer(MainApi::class.java)
            .signForNum(questBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(view, true))
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        view,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            )
            .subscribe(object : NetObserver<SignForNumBean>() {
                override fun onNext(bean: SignForNumBean) {
                    view.search(bean)
                }
            })
    }

    /**
     * Calls signForCommit and expects only a BaseBean back, so the view gets the envelope rather
     * than a typed payload. Each call starts an independent request, so two quick calls send two
     * commits.
     */
    override fun commit(questBean: SignForNumQuestBean) {
        RetrofitManager.getServer(MainApi::class.java)
            .signForCommit(questBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(view, true))
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        view,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            )
            .subscribe(object : NetObserver<BaseBean>() {
                override fun onNext(bean: BaseBean) {
                    view.commit(bean)
                }
            })
    }
}
