/*
 * Submits a face service modification and runs an order check through MainApi for
 * ModifySeriviceActivity, passing each parsed response to the activity method of the same name.
 * Both requests use the same chain: ResponseHande.rxResponseHelper, threadChange and a progress
 * bar with true, then AutoDispose bound to ON_DESTROY. The presenter keeps no state, so any
 * ordering between commit and checkup is up to whoever calls them.
 */
package com.zalrivan.gart.teacher.ui.home.face.presenter

import androidx.lifecycle.Lifecycle

import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.CheckUpFaceOrderBean
import com.zalrivan.gart.teacher.bean.CheckUpFaceOrderQuestBean
import com.zalrivan.gart.teacher.bean.ServiceModifyQuestBean
import com.zalrivan.gart.teacher.net.RetrofitManager
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer
import com.zalrivan.gart.teacher.net.api.MainApi
import com.zalrivan.gart.teacher.net.exception.ResponseHande
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.net.progress.ProgressHandler
import com.zalrivan.gart.teacher.ui.home.face.ModifySeriviceActivity
import com.zalrivan.gart.teacher.ui.home.face.contract.IModifyServiceContract
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * 修改面授服务界面的presenter
 */
class ModifyServicePresenter(val mActivity: ModifySeriviceActivity) : IModifyServiceContract.Presenter{

    /**
     * 提交服务修改
     */
    override fun commit(questBean: ServiceModifyQuestBean) {

        // Sends the caller-built ServiceModifyQuestBean to faceServiceModify unchanged, and the
        // typed response is only a BaseBean.
        RetrofitManager.getServer(MainApi::class.java)
            .faceServiceModify(questBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(mActivity,true))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mActivity, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<BaseBean>(){
                // Only onNext is overridden, so mActivity.commit runs just for an emitted result.
                override fun onNext(bean: BaseBean) {

                    mActivity.commit(bean)
                }

            })


    }

    /**
     * 检查服务订单
     */
    override fun checkup(questBean: CheckUpFaceOrderQuestBean) {

        // The MainApi method called is checkUpdateFaceOrder, though this presenter method is named
        // checkup.
        RetrofitManager.getServer(MainApi::class.java)
            .checkUpdateFaceOrder(questBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(mActivity,true))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mActivity, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<CheckUpFaceOrderBean>(){
                // The CheckUpFaceOrderBean is forwarded unmodified, and any decision based on it
                // is made in the activity.
                override fun onNext(bean: CheckUpFaceOrderBean) {

                    mActivity.checkup(bean)
                }

            })

    }
}
