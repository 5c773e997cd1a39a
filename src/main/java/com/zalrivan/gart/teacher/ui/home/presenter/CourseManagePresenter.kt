/*
 * Loads the details of one offline course and returns them to CourseManageActivity. The
 * MainApi.offlineCourseDetails request passes through the response helper, the thread transformer
 * and a progress indicator shown on the activity. Its subscription is disposed automatically when
 * the activity reaches ON_DESTROY.
 */
package com.zalrivan.gart.teacher.ui.home.presenter

import androidx.lifecycle.Lifecycle
import com.zalrivan.gart.teacher.bean.OffLineCourseDetailsBean
import com.zalrivan.gart.teacher.bean.OfflineCourseQuestBean
import com.zalrivan.gart.teacher.net.RetrofitManager
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer
import com.zalrivan.gart.teacher.net.api.MainApi
import com.zalrivan.gart.teacher.net.exception.ResponseHande
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.net.progress.ProgressHandler
import com.zalrivan.gart.teacher.ui.home.contract.ICourseManageContract
import com.zalrivan.gart.teacher.ui.home.training.CourseManageActivity
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * Takes the concrete activity rather than a contract view, because it uses it directly as both the
 * progress-bar host and the lifecycle owner.
 */
class CourseManagePresenter(val view: CourseManageActivity) : ICourseManageContract.Presenter {
    override fun getDetails(questBean: OfflineCourseQuestBean) {
        RetrofitManager.getServer(MainApi::class.java)
            .offlineCourseDetails(questBean)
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
            .subscribe(object : NetObserver<OffLineCourseDetailsBean>() {
                // Forwards the bean unchanged; nothing is cached here, so a repeated getDetails
                // starts a fresh request.
                override fun onNext(bean: OffLineCourseDetailsBean) {
                    view.getDetails(bean)
                }
            })
    }
}
