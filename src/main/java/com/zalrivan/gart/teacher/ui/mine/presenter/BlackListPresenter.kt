/*
 * Blacklist requests sent through the main API. Each method builds the same chain: the API call,
 * the shared response helper, a thread switch, then AutoDispose tied to the view's lifecycle, and
 * finally a NetObserver that hands the bean from onNext to the matching view callback. The
 * presenter holds no state beyond its view.
 */
package com.zalrivan.gart.teacher.ui.mine.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.BlackListQuestBean
import com.zalrivan.gart.teacher.bean.GoToBlackListQuestBean
import com.zalrivan.gart.teacher.bean.StudentOfflineCourseBean
import com.zalrivan.gart.teacher.net.RetrofitManager
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer
import com.zalrivan.gart.teacher.net.api.MainApi
import com.zalrivan.gart.teacher.net.exception.ResponseHande
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.ui.mine.contract.IBlackListContract
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * The view is the hosting activity, cast to LifecycleOwner so each request ends at its ON_DESTROY.
 */
class BlackListPresenter(val view: IBlackListContract.View) : IBlackListContract.Presenter {

    /**
     * The view must also implement LifecycleOwner, or the cast throws ClassCastException when this
     * runs. Once that owner reaches ON_DESTROY, the subscription is disposed and no callback
     * follows.
     */
    override fun getBlackList(questBean: BlackListQuestBean) {
        RetrofitManager.getServer(MainApi::class.java)
            .blacklist(questBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view as LifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<StudentOfflineCourseBean>() {
                override fun onNext(bean: StudentOfflineCourseBean) {
                    view.getBlackList(bean)
                }
            })
    }

    /**
     * Same chain as getBlackList, with no progress handler composed. Only onNext reaches the view,
     * so the view hears nothing here if the request does not emit.
     */
    override fun gotoBlackList(questBean: GoToBlackListQuestBean) {
        RetrofitManager.getServer(MainApi::class.java)
            .gotoBlackList(questBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view as LifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<BaseBean>() {
                override fun onNext(bean: BaseBean) {
                    view.gotoBlackList(bean)
                }
            })
    }
}
