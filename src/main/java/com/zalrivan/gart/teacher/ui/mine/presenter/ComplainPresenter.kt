/*
 * Loads the complaint list for ComplainActivity. getList sends the given MyCommentQuestBean to
 * MainApi.complaintList and hands the parsed NewsAllBean back to the activity's getList. The
 * presenter keeps no state of its own, and each call builds a fresh request chain.
 */
package com.zalrivan.gart.teacher.ui.mine.presenter

import androidx.lifecycle.Lifecycle
import com.zalrivan.gart.teacher.bean.MyCommentQuestBean
import com.zalrivan.gart.teacher.bean.NewsAllBean
import com.zalrivan.gart.teacher.net.RetrofitManager
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer
import com.zalrivan.gart.teacher.net.api.MainApi
import com.zalrivan.gart.teacher.net.exception.ResponseHande
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.net.progress.ProgressHandler
import com.zalrivan.gart.teacher.ui.mine.activity.ComplainActivity
import com.zalrivan.gart.teacher.ui.mine.contract.IComplaintContract
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class ComplainPresenter(val view: ComplainActivity) : IComplaintContract.Presenter {

    /**
     * 投诉列表
     */
    override fun getList(questBean: MyCommentQuestBean) {
        // The transformers run in the order written: response handling, then thread switching,
        // then a progress bar on the activity. AutoDispose ties the subscription to ON_DESTROY, so
        // no result is delivered after the activity is destroyed.
        RetrofitManager.getServer(MainApi::class.java)
            .complaintList(questBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(view, true))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<NewsAllBean>() {
                override fun onNext(bean: NewsAllBean) {
                    view.getList(bean)
                }
            })
    }



}
