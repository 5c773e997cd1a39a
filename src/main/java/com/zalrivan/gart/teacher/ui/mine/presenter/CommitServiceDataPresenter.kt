/*
 * Reads the teacher's submit status and commits teacher info, both through the mine API with a
 * NullBean body and no progress handler. Each response goes to the view callback of the same name.
 * The view must also be a LifecycleOwner, since both chains cast it to scope AutoDispose.
 */
package com.zalrivan.gart.teacher.ui.mine.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.NullBean
import com.zalrivan.gart.teacher.bean.SubmitStatusBean
import com.zalrivan.gart.teacher.net.RetrofitManager
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer
import com.zalrivan.gart.teacher.net.api.MineApi
import com.zalrivan.gart.teacher.net.exception.ResponseHande
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.ui.mine.contract.ICommitServiceDataContract
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class CommitServiceDataPresenter(val view: ICommitServiceDataContract.View) : ICommitServiceDataContract.Presenter {
    /**
     * Because the chain is disposed at ON_DESTROY, a status that arrives after the screen closes
     * is dropped rather than delivered.
     */
    override fun getStatus() {
        RetrofitManager.getServer(MineApi::class.java).getSubmitStatus(NullBean())
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view as LifecycleOwner,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : NetObserver<SubmitStatusBean>() {
                    override fun onNext(bean: SubmitStatusBean) {
                        view.getStatus(bean)
                    }
                })
    }

    /**
     * Commit sends no data of its own: teacherInfoCommit receives only a new NullBean, and the
     * BaseBean result goes to view.commit.
     */
    override fun commit() {
        RetrofitManager.getServer(MineApi::class.java).teacherInfoCommit(NullBean())
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view as LifecycleOwner,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : NetObserver<BaseBean>() {
                    override fun onNext(bean: BaseBean) {
                        view.commit(bean)
                    }
                })
    }
}
