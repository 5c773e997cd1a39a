/*
 * Sends the verification code and the account-cancellation request for the delete-account screen,
 * and reports each result back to the activity that created the presenter. Both methods follow the
 * same path. They build a request bean, store it in the shared BaseObject singleton, call the
 * Retrofit API, and pass the result through the project's response, thread and progress
 * transformers. The subscription is tied to the activity's ON_DESTROY, and the activity's View
 * callback is invoked from onNext.
 */
package com.zalrivan.gart.teacher.ui.mine.presenter;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrivan.gart.teacher.base.bean.BaseBean;
import com.zalrivan.gart.teacher.bean.DeleteUserQuestBean;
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
import com.zalrivan.gart.teacher.ui.mine.contract.DeleteUserVerifyContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class DeleteUserVerifyPresenter implements DeleteUserVerifyContract.Presenter {
    private Activity mActivity;
    /**
     * The same object as mActivity, seen through the contract; it receives the code-sent and
     * account-cancelled callbacks.
     */
    private DeleteUserVerifyContract.View changePhoneView;

    public  DeleteUserVerifyPresenter(Activity mActivity){
        this.mActivity = mActivity;
        // The activity must implement DeleteUserVerifyContract.View and LifecycleOwner; otherwise
        // this cast, or the later LifecycleOwner cast, throws ClassCastException.
        changePhoneView = (DeleteUserVerifyContract.View)mActivity;
    }

    /**
     * 发送验证码
     * @param country
     * @param mobilenumber
     */
    @Override
    public void sendVCode(String country, String mobilenumber) {
        VcodeRequestBean vcodeRequestBean = new VcodeRequestBean();
        vcodeRequestBean.setCountry(country);
        vcodeRequestBean.setMobilenumber(mobilenumber);
        // The bean goes into the BaseObject singleton before the call is built, replacing whatever
        // the previous request stored there.
        BaseObject.getInstance().setContent(vcodeRequestBean);
        // AutoDispose disposes the subscription on ON_DESTROY, so a reply that arrives after the
        // screen is gone never reaches changePhoneView.
        RetrofitManager.getServer(SignApi.class).sendVCode(vcodeRequestBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(mActivity,true))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<VcodeBean>(mActivity) {
                    @Override
                    public void onNext(final VcodeBean vcodeBean) {
                        // Return code 30104 only toasts the server's message, and the view is not
                        // told. Any other code that reaches onNext moves the view on: 30104 shows
                        // a toast, while 0 calls getLoginVCode().
                        if (vcodeBean.getRtncode() == 30104){
                            ToastUtils.showShort(vcodeBean.getRtnmsg());
                        }else {
                            changePhoneView.getLoginVCode();
                        }
                    }
                });
    }

    /**
     * 注销账号
     * @param phone
     * @param vcode
     * @param reason
     */
    @Override
    public void cancelByCustomer(String phone, String vcode,String reason) {
        // Phone, code and reason go into the bean unchanged. Empty values are not checked here.
        DeleteUserQuestBean changeBean = new DeleteUserQuestBean(phone, vcode,reason);
        BaseObject.getInstance().setContent(changeBean);
        RetrofitManager.getServer(PersonApi.class).cancelByCustomer(changeBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(mActivity, true))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // The view hears of success only through onNext; the returned BaseBean is
                        // not read.
                        changePhoneView.cancelByCustomer();
                    }
                });
    }

}
