/*
 * Reads and saves push-notification settings for an activity that implements PushSetContract.View.
 * Each call publishes its request bean to the shared BaseObject singleton and sends it through
 * PersonApi. The reply is unwrapped by rxResponseHelper, the call is disposed on ON_DESTROY, and
 * the result is passed to bindView.
 */
package com.zalrivan.gart.teacher.ui.mine.presenter;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zalrivan.gart.teacher.bean.NullBean;
import com.zalrivan.gart.teacher.bean.PushStatusBean;
import com.zalrivan.gart.teacher.bean.SavePushQuestBean;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer;
import com.zalrivan.gart.teacher.net.api.PersonApi;
import com.zalrivan.gart.teacher.net.exception.ResponseHande;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.net.response.BaseObject;
import com.zalrivan.gart.teacher.ui.mine.contract.PushSetContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

public class PushSetPresenter implements PushSetContract.Presenter {

    private Activity mActivity;
    /**
     * This is the activity cast to the contract; the constructor throws ClassCastException if the
     * activity does not implement it.
     */
    private PushSetContract.View bindView;

    public PushSetPresenter(Activity activity) {
        this.mActivity = activity;
        bindView = (PushSetContract.View) activity;
    }

    @Override
    public void queryCustomerPushSet() {
        // The query takes no arguments; a fresh NullBean is still published to BaseObject and sent
        // as the body.
        NullBean nullBean = new NullBean();
        BaseObject.getInstance().setContent(nullBean);
        RetrofitManager.getServer(PersonApi.class).queryCustomerPushSet(nullBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<List<PushStatusBean>>() {
                    @Override
                    public void onNext(List<PushStatusBean> pushStatusBeans) {
                        // The list is forwarded as received; an empty list reaches the view
                        // unchanged.
                        bindView.queryCustomerPushSet(pushStatusBeans);
                    }
                });
    }

    @Override
    public void saveCustomerPushSet(int status, int pushtype) {
        // status and pushtype go into the bean without any range check.
        SavePushQuestBean savePushQuestBean = new SavePushQuestBean(status, pushtype);
        BaseObject.getInstance().setContent(savePushQuestBean);
        RetrofitManager.getServer(PersonApi.class).saveCustomerPushSet(savePushQuestBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<PushStatusBean>() {
                    @Override
                    public void onNext(PushStatusBean pushStatusBean) {
                        // The view gets the bean returned by the server, not the values that were
                        // sent.
                        bindView.saveCustomerPushSet(pushStatusBean);
                    }
                });
    }
}
