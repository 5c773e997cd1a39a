/*
 * Loads a complaint's details from one of two main API endpoints, complaintDetailsNew or
 * complaintDetails, each with its own request type. Both chains share the response helper, the
 * thread switch, the progress handler on the activity and disposal at ON_DESTROY. Both end in the
 * same view.getDetails, so the screen cannot tell which endpoint answered.
 */
package com.zalrivan.gart.teacher.ui.mine.presenter

import androidx.lifecycle.Lifecycle

import com.zalrivan.gart.teacher.bean.ComlainDetailsNewQuestBean
import com.zalrivan.gart.teacher.bean.ComlainDetailsQuestBean
import com.zalrivan.gart.teacher.bean.ComplainDetailsBean
import com.zalrivan.gart.teacher.net.RetrofitManager
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer
import com.zalrivan.gart.teacher.net.api.MainApi
import com.zalrivan.gart.teacher.net.exception.ResponseHande
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.net.progress.ProgressHandler
import com.zalrivan.gart.teacher.ui.mine.activity.ComplainDetailsActivity
import com.zalrivan.gart.teacher.ui.mine.contract.ComplainDetailsContract
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class ComplainDetailsPresenter(val view: ComplainDetailsActivity) : ComplainDetailsContract.Presenter {

    /**
     * Takes the new request form. If both methods run on one screen, each response calls
     * getDetails as it arrives, so the view receives two beans in arrival order.
     */
    override fun getDetailsNew(questBean: ComlainDetailsNewQuestBean) {
        RetrofitManager.getServer(MainApi::class.java).complaintDetailsNew(questBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(view, true))
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : NetObserver<ComplainDetailsBean>() {
                    override fun onNext(bean: ComplainDetailsBean) {
                        view.getDetails(bean)
                    }
                })
    }

    /**
     * The older request form, with the same result type and callback. Only the endpoint and the
     * ComlainDetailsQuestBean differ.
     */
    override fun getDetails(questBean: ComlainDetailsQuestBean) {
        RetrofitManager.getServer(MainApi::class.java).complaintDetails(questBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(view, true))
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : NetObserver<ComplainDetailsBean>() {
                    override fun onNext(bean: ComplainDetailsBean) {
                        view.getDetails(bean)
                    }
                })
    }
}
