/*
 * Loads a sign-up record and submits a sign check for SignUpInfoActivity, and returns each
 * response to the Activity callback with the same name. Both calls follow one chain: a MainApi
 * request, the response helper, thread change, the progress handler with true, and then
 * AutoDispose tied to the Activity's ON_DESTROY. Because of that last step, a response that
 * arrives after destruction never reaches the Activity.
 */
package com.zalrivan.gart.teacher.ui.home.presenter

import androidx.lifecycle.Lifecycle

import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.SignCheckQuestBean
import com.zalrivan.gart.teacher.bean.SignInfoBean
import com.zalrivan.gart.teacher.bean.StudentListQuestBean
import com.zalrivan.gart.teacher.net.RetrofitManager
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer
import com.zalrivan.gart.teacher.net.api.MainApi
import com.zalrivan.gart.teacher.net.exception.ResponseHande
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.net.progress.ProgressHandler
import com.zalrivan.gart.teacher.ui.home.contract.ISignUpInfoContract
import com.zalrivan.gart.teacher.ui.home.training.SignUpInfoActivity
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * The Activity serves as progress host and lifecycle owner at once, so no cast is needed here.
 */
class SignUpInfoPresenter(val view: SignUpInfoActivity) : ISignUpInfoContract.Presenter {

    override fun getData(questBean: StudentListQuestBean) {
        RetrofitManager.getServer(MainApi::class.java)
                .signInfo(questBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(view, true))
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : NetObserver<SignInfoBean>() {
                    override fun onNext(bean: SignInfoBean) {
                        view.getData(bean)
                    }

                })
    }

    /**
     * The result is a plain BaseBean passed to view.signCheck; onNext is the only override, so
     * other outcomes fall to NetObserver.
     */
    override fun signCheck(questBena: SignCheckQuestBean) {
        RetrofitManager.getServer(MainApi::class.java)
                .signCheck(questBena)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(view, true))
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : NetObserver<BaseBean>() {
                    override fun onNext(bean: BaseBean) {
                        view.signCheck(bean)
                    }

                })
    }
}
