/*
 * Drives the change-phone screen. sendVCode requests a verification code for a number, and
 * modifyPhone submits the new number together with that code. Both store their request bean on the
 * shared BaseObject instance, show progress through ProgressHandler and end their subscription at
 * the Activity's ON_DESTROY. The Activity must implement ChangePhoneContract.View and
 * LifecycleOwner. The expected order is sendVCode first, then modifyPhone with the received code,
 * though nothing here enforces that order.
 */
package com.zalrivan.gart.teacher.ui.mine.presenter;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrivan.gart.teacher.bean.ModifyPhoneBean;
import com.zalrivan.gart.teacher.bean.ModifyPhoneQuestBean;
import com.zalrivan.gart.teacher.bean.VcodeBean;
import com.zalrivan.gart.teacher.bean.VcodeRequestBean;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer;
import com.zalrivan.gart.teacher.net.api.PersonApi;
import com.zalrivan.gart.teacher.net.api.SignApi;
import com.zalrivan.gart.teacher.net.exception.ResponseHande;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.net.progress.ProgressHandler;
import com.zalrivan.gart.teacher.net.response.BaseObject;
import com.zalrivan.gart.teacher.ui.mine.contract.ChangePhoneContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class ChangePhonePresenter implements ChangePhoneContract.Presenter {

    private Activity mActivity;
    private ChangePhoneContract.View changePhoneView;

    public ChangePhonePresenter(Activity activity) {
        mActivity = activity;
        // The view is the Activity itself, cast once here, so a mismatched Activity fails
        // immediately with ClassCastException.
        changePhoneView = (ChangePhoneContract.View) activity;
    }

    @Override
    public void sendVCode(String country, String mobileNumber) {
        // The country and mobileNumber are sent as given, with no format or empty check here.
        VcodeRequestBean bean = new VcodeRequestBean();
        bean.setCountry(country);
        bean.setMobilenumber(mobileNumber);
        BaseObject.getInstance().setContent(bean);
        RetrofitManager.getServer(SignApi.class)
                .sendVCode(bean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(mActivity, true))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<VcodeBean>(mActivity) {
                    @Override
                    public void onNext(VcodeBean data) {
                        // A response with rtncode 30104 only shows the server's rtnmsg as a short
                        // toast, and the view is not told that a code was sent. Every other
                        // rtncode that reaches onNext calls getLoginVCode.
                        if(data.getRtncode() == 30104)
                            ToastUtils.showShort(data.getRtnmsg());
                        else
                            changePhoneView.getLoginVCode();
                    }
                });
    }



    @Override
    public void modifyPhone(String inputphone, String newphone, String vCode) {
        // The constructor takes inputphone, newphone and vCode in that order. Passing them in a
        // different order would send the wrong values.
        ModifyPhoneQuestBean bean = new ModifyPhoneQuestBean(inputphone,newphone,vCode);
        BaseObject.getInstance().setContent(bean);
        RetrofitManager.getServer(PersonApi.class)
                .modifyByCustomerPhone(bean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(mActivity, true))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<ModifyPhoneBean>() {
                    @Override
                    public void onNext(ModifyPhoneBean data) {
                        // Success carries no data, so the modifyPhone callback is the only signal
                        // the view gets.
                        changePhoneView.modifyPhone();
                    }
                });
    }
}
