/*
 * Reads the work-day list and submits a work-day setting for FaceSetTimeActivity. Each goes
 * through one MainApi request, and its parsed result is passed to the activity method of the same
 * name. Both chains run ResponseHande.rxResponseHelper, threadChange and applyProgressBar(view,
 * true), in that order. AutoDispose keeps them bound to the activity until ON_DESTROY.
 */
package com.zalrivan.gart.teacher.ui.home.face.presenter

import androidx.lifecycle.Lifecycle

import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.SetWorkDayQuestBean
import com.zalrivan.gart.teacher.bean.WorkDayListBean
import com.zalrivan.gart.teacher.bean.WorkDayListQuestbean
import com.zalrivan.gart.teacher.net.RetrofitManager
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer
import com.zalrivan.gart.teacher.net.api.MainApi
import com.zalrivan.gart.teacher.net.exception.ResponseHande
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.net.progress.ProgressHandler
import com.zalrivan.gart.teacher.ui.home.face.FaceSetTimeActivity
import com.zalrivan.gart.teacher.ui.home.face.contract.IFaceSetTimeContract
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * 面授时间设置的presenter
 */
class FaceSetTimePresenter(val view :FaceSetTimeActivity ) : IFaceSetTimeContract.Presenter{


    /**
     * 查询工作日列表
     */
    override fun workdayList(questBean: WorkDayListQuestbean) {

        // Hits the same workdayList endpoint as FaceGoHomeSetPresenter, but passes true instead of
        // false to applyProgressBar.
        RetrofitManager.getServer(MainApi::class.java)
            .workdayList(questBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(view,true))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<WorkDayListBean>(){
                // Only a WorkDayListBean that is actually emitted reaches the activity.
                override fun onNext(bean: WorkDayListBean) {
                    view.workdayList(bean)
                }

            })

    }

    /**
     * 提交工作设置
     */
    override fun setWorkDay(questBean: SetWorkDayQuestBean) {


        // The onNext below only forwards the BaseBean, so this presenter does not reload the
        // work-day list after a save.
        RetrofitManager.getServer(MainApi::class.java)
            .setWorkDay(questBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(view,true))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<BaseBean>(){
                override fun onNext(bean: BaseBean) {
                    view.setWorkDay(bean)
                }

            })

    }
}
