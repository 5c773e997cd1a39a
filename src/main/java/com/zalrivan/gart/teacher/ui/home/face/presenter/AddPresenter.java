/*
 * Submits a new address over the network and notifies the hosting activity when the request
 * succeeds. The activity serves as both the view and the lifecycle owner that bounds the request.
 */
package com.zalrivan.gart.teacher.ui.home.face.presenter;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zalrivan.gart.teacher.base.bean.BaseBean;
import com.zalrivan.gart.teacher.bean.AddAddressQuestBean;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer;
import com.zalrivan.gart.teacher.net.api.MarkApi;
import com.zalrivan.gart.teacher.net.exception.ResponseHande;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.ui.home.face.contract.IAddContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class AddPresenter implements IAddContract.Presenter {

    private Activity mActivity;
    private IAddContract.View view;

    public AddPresenter(Activity activity) {
        this.mActivity = activity;
        // The activity must implement IAddContract.View, or this cast throws at construction; it
        // must also be a LifecycleOwner for the cast in addAddress.
        this.view = (IAddContract.View) activity;
    }

    @Override
    public void addAddress(AddAddressQuestBean addAddressQuestBean) {
        // The chain applies the shared response handling, then the thread switch, then binds to
        // the activity's lifecycle so the subscription is disposed at ON_DESTROY and no callback
        // reaches a destroyed activity.
        RetrofitManager.getServer(MarkApi.class).addAddress(addAddressQuestBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean listTwoBean) {
                        // The returned BaseBean is not read; reaching onNext is the only success
                        // signal given to the view.
                        view.addAddress();
                    }
                });

    }

}
