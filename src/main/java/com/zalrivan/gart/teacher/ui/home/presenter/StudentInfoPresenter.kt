/*
 * Fetches a student's details and sends two follow-up actions, black-listing and message
 * shielding, for StudentInfoActivity. Each method builds a MainApi request and runs it through the
 * response helper, thread change and progress transformers. It then binds the request to the
 * Activity's lifecycle with AutoDispose, so nothing is delivered after ON_DESTROY. Responses go
 * straight to the Activity method that shares the presenter method's name. The presenter keeps no
 * state, so the actions do not depend on getInfo having run first.
 */
package com.zalrivan.gart.teacher.ui.home.presenter

import androidx.lifecycle.Lifecycle

import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.ComlainDetailsQuestBean
import com.zalrivan.gart.teacher.bean.GoToBlackListQuestBean
import com.zalrivan.gart.teacher.bean.StudentInfoBean
import com.zalrivan.gart.teacher.bean.StudentInfoQuestBean
import com.zalrivan.gart.teacher.net.RetrofitManager
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer
import com.zalrivan.gart.teacher.net.api.MainApi
import com.zalrivan.gart.teacher.net.exception.ResponseHande
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.net.progress.ProgressHandler
import com.zalrivan.gart.teacher.ui.home.contract.IStudentInfoContract
import com.zalrivan.gart.teacher.ui.home.training.StudentInfoActivity
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class StudentInfoPresenter(val view: StudentInfoActivity) : IStudentInfoContract.Presenter {
    /**
     * The StudentInfoBean is handed to view.getInfo unchanged; this is the only method here that
     * passes true to the progress handler.
     */
    override fun getInfo(questbean: StudentInfoQuestBean) {
        RetrofitManager.getServer(MainApi::class.java)
                .studentInfo(questbean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(view, true))
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : NetObserver<StudentInfoBean>() {
                    override fun onNext(bean: StudentInfoBean) {
                        view.getInfo(bean)
                    }
                })
    }

    /**
     * Like shieldByMessage, this action passes false to the progress handler, unlike getInfo.
     */
    override fun gotoBlackList(questBean: GoToBlackListQuestBean) {
        RetrofitManager.getServer(MainApi::class.java)
                .gotoBlackList(questBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(view, false))
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : NetObserver<BaseBean>() {
                    override fun onNext(bean: BaseBean) {
                        view.gotoBlackList(bean)
                    }
                })
    }

    /**
     * Takes a ComlainDetailsQuestBean, a different type from GoToBlackListQuestBean, yet returns
     * the same BaseBean through the same pipeline.
     */
    override fun shieldByMessage(questBean: ComlainDetailsQuestBean) {
        RetrofitManager.getServer(MainApi::class.java)
                .shieldByMessage(questBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(view, false))
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : NetObserver<BaseBean>() {
                    // Only onNext is overridden; failures and completion are handled by
                    // NetObserver itself.
                    override fun onNext(bean: BaseBean) {
                        view.shieldByMessage(bean)
                    }

                })
    }
}
