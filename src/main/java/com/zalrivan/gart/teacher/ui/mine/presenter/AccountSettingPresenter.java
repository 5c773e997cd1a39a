/*
 * Runs the account-settings network calls for an Activity that also serves as the view: fetching
 * the user profile, unbinding a linked account and binding a WeChat account. Each method builds a
 * request bean and stores it on the shared BaseObject instance. It then sends the bean through
 * PersonApi, passes the response through the same two transformers, and ties the subscription to
 * the Activity's lifecycle. On success it calls back one view method. The Activity must implement
 * both AccountSettingConstract.AccountSettingView and LifecycleOwner, or the constructor or the
 * first request fails with ClassCastException.
 */
package com.zalrivan.gart.teacher.ui.mine.presenter;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zalrivan.gart.teacher.bean.BindWechatBean;
import com.zalrivan.gart.teacher.bean.NullBean;
import com.zalrivan.gart.teacher.bean.UnBindWechatBean;
import com.zalrivan.gart.teacher.bean.UnBindWechatQuestBean;
import com.zalrivan.gart.teacher.bean.UserInfoBean;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer;
import com.zalrivan.gart.teacher.net.api.PersonApi;
import com.zalrivan.gart.teacher.net.exception.ResponseHande;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.net.response.BaseObject;
import com.zalrivan.gart.teacher.ui.mine.contract.AccountSettingConstract;
import com.zalrivan.gart.teacher.ui.other.bean.BindRequestBean;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class AccountSettingPresenter implements AccountSettingConstract.AccountSettingPresenter {

    /**
     * Used as the LifecycleOwner for AutoDispose in every call, and passed to NetObserver in
     * getUserInfo and bindWechat only.
     */
    private Activity mActivity;
    private AccountSettingConstract.AccountSettingView accountSettingView;

    public AccountSettingPresenter(Activity activity) {
        mActivity = activity;
        // The cast happens once, here. An Activity without the view interface therefore fails at
        // construction, not at the first response.
        accountSettingView = (AccountSettingConstract.AccountSettingView) activity;
    }

    /**
     * Sends an empty NullBean as the request. A null payload is skipped, so the view is only
     * called when a profile is present.
     */
    public void getUserInfo() {
        NullBean bean = new NullBean();
        BaseObject.getInstance().setContent(bean);
        // The subscription is disposed when the Activity reaches ON_DESTROY, so a response that
        // arrives after that never reaches the view.
        RetrofitManager.getServer(PersonApi.class)
                .getUserInfo(bean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<UserInfoBean>(mActivity) {
                    @Override
                    public void onNext(UserInfoBean data) {
                        if (data != null) {
                            accountSettingView.getUserInfo(data);
                        }
                    }
                });
    }


    @Override
    public void unBindWechatAndEmail(int accounttype,int wechattype) {
        UnBindWechatQuestBean bean;
        if (wechattype == 0) {
            bean = new UnBindWechatQuestBean(accounttype);
        } else {
            bean = new UnBindWechatQuestBean(accounttype, wechattype);
        }
        BaseObject.getInstance().setContent(bean);
        RetrofitManager.getServer(PersonApi.class)
                .unbundlingByCustomer(bean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<UnBindWechatBean>() {
                    @Override
                    public void onNext(UnBindWechatBean data) {
                        // The response body is not inspected. The arrival of onNext alone is
                        // reported as success.
                        accountSettingView.unBindSuccess();

                    }
                });
    }


    @Override
    public void bindWechat(String credentials, String accounttype, String accountsubtype, String nickname, String headerimg, String unionid, String province, String city, String country) {
        BindRequestBean bean=new BindRequestBean();
        bean.setCredentials(credentials);
        bean.setAccounttype(accounttype);
        bean.setAccountsubtype(accountsubtype);
        bean.setNickname(nickname);
        bean.setHeaderimg(headerimg);
        bean.setUnionid(unionid);
        bean.setProvince(province);
        bean.setCity(city);
        bean.setCountry(country);
        BaseObject.getInstance().setContent(bean);
        RetrofitManager.getServer(PersonApi.class)
                .wechatBinding(bean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<BindWechatBean>(mActivity) {
                    @Override
                    public void onNext(BindWechatBean data) {
                        // As with unbinding, bindSuccess carries no response data to the view.
                        accountSettingView.bindSuccess();
                    }
                });
    }
}
