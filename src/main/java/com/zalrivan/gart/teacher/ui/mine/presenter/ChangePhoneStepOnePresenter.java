/*
 * Handles the first step of changing a phone number: sending a verification code and checking the
 * code the user typed. sendVCode uses SignApi and checkSmsCode uses PersonApi. Both follow the
 * same pipeline: store the bean on BaseObject, switch threads, show progress and dispose at
 * ON_DESTROY. The check result is handed whole to the view as a CheckVcodeBean, and the view
 * decides what follows.
 */
package com.zalrivan.gart.teacher.ui.mine.presenter;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrivan.gart.teacher.bean.CheckCodeQuestBean;
import com.zalrivan.gart.teacher.bean.CheckVcodeBean;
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
import com.zalrivan.gart.teacher.ui.mine.contract.ChangePhoneStepOneContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class ChangePhoneStepOnePresenter implements ChangePhoneStepOneContract.Presenter {

    private Activity mActivity;
    /**
     * Typed to ChangePhoneStepOneContract.View, so the Activity must implement this step's
     * interface for the constructor cast to succeed.
     */
    private ChangePhoneStepOneContract.View changePhoneView;


    public ChangePhoneStepOnePresenter(Activity activity) {
        mActivity = activity;
        changePhoneView = (ChangePhoneStepOneContract.View) activity;
    }



    @Override
    public void sendVCode(String country, String mobileNumber) {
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
                        // An rtncode of 30104 toasts rtnmsg and stops there. Any other value, for
                        // example 0, calls getLoginVCode.
                        if(data.getRtncode() == 30104)
                            ToastUtils.showShort(data.getRtnmsg());
                        else
                            changePhoneView.getLoginVCode();
                    }
                });
    }

    @Override
    public void checkSmsCode(String country, String mobileNumber, String vCode) {
        // country, mobileNumber and vCode are sent as given. The code is checked against the
        // number it was sent to only if the caller passes the same country and number it used for
        // sendVCode.
        CheckCodeQuestBean bean = new CheckCodeQuestBean(country,mobileNumber,vCode);
        BaseObject.getInstance().setContent(bean);
        RetrofitManager.getServer(PersonApi.class)
                .checkSmsCode(bean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(mActivity, true))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<CheckVcodeBean>() {
                    @Override
                    public void onNext(CheckVcodeBean data) {
                        // Unlike sendVCode, this passes the response body on without interpreting
                        // it here.
                        changePhoneView.checkSmsCode(data);

                    }
                });
    }
}
