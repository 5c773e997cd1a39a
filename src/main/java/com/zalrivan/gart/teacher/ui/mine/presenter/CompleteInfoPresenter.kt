/*
 * Drives CompleteInfoActivity's personal-material screen through MineApi. getData fetches the
 * current material, while commit and modify send a CompleteInfoCommitQuestBean to two separate
 * endpoints. Each method builds its own chain with the same transformer order and a progress bar
 * on the activity, and each ends by calling back into the activity. No state is shared between
 * calls, so they can be made in any order and may overlap.
 */
package com.zalrivan.gart.teacher.ui.mine.presenter

import androidx.lifecycle.Lifecycle
import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.CompleteInfoCommitQuestBean
import com.zalrivan.gart.teacher.bean.NullBean
import com.zalrivan.gart.teacher.bean.PersonMaterialBean
import com.zalrivan.gart.teacher.net.RetrofitManager
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer
import com.zalrivan.gart.teacher.net.api.MineApi
import com.zalrivan.gart.teacher.net.exception.ResponseHande
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.net.progress.ProgressHandler
import com.zalrivan.gart.teacher.ui.mine.activity.CompleteInfoActivity
import com.zalrivan.gart.teacher.ui.mine.contract.ICompleteInfoContract
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class CompleteInfoPresenter(val view: CompleteInfoActivity) : ICompleteInfoContract.Presenter {

    override fun getData() {
        // The endpoint takes a request body even though there is nothing to send, so an empty
        // NullBean is posted. The PersonMaterialBean result goes to view.getData.
        RetrofitManager.getServer(MineApi::class.java)
            .agentByCompleteMaterial(NullBean())
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(view, true))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<PersonMaterialBean>() {
                override fun onNext(bean: PersonMaterialBean) {
                    view.getData(bean)
                }
            })
    }

    /**
     * 提交完善个人资料
     */
    override fun commit(questBean: CompleteInfoCommitQuestBean) {
        // Submits the profile through commitCompleteMaterial. The subscription is disposed at
        // ON_DESTROY, so a response that arrives after the activity is destroyed is dropped.
        RetrofitManager.getServer(MineApi::class.java)
            .commitCompleteMaterial(questBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(view, true))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<BaseBean>() {
                override fun onNext(bean: BaseBean) {
                    view.commit(bean)
                }
            })
    }

    /**
     * 修改个人资料
     */
    override fun modify(questBean: CompleteInfoCommitQuestBean) {
        RetrofitManager.getServer(MineApi::class.java)
            .modifyCompleteMaterial(questBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(view, true))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<BaseBean>() {
                override fun onNext(bean: BaseBean) {
                    // This reuses view.commit as the callback. The activity gets the same BaseBean
                    // callback after a modification as after a first submission, and cannot tell
                    // them apart from the callback alone.
                    view.commit(bean)
                }
            })
    }

}
