/*
 * Loads and edits the user's profile and binds or unbinds third-party accounts, reporting to an
 * activity that implements UserInfomationView. Each method builds or receives a request bean,
 * stores it in the shared BaseObject singleton, and calls PersonApi. The reply is unwrapped by
 * rxResponseHelper and shown with a progress bar. The call is tied to the activity's ON_DESTROY.
 * In onNext the view gets the decoded bean, or a bare success callback.
 */
package com.zalrivan.gart.teacher.ui.mine.presenter;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zalrivan.gart.teacher.bean.BindWechatBean;
import com.zalrivan.gart.teacher.bean.ModifyUserinfoBean;
import com.zalrivan.gart.teacher.bean.NullBean;
import com.zalrivan.gart.teacher.bean.UnBindWechatBean;
import com.zalrivan.gart.teacher.bean.UnBindWechatQuestBean;
import com.zalrivan.gart.teacher.bean.UserInfoBean;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer;
import com.zalrivan.gart.teacher.net.api.PersonApi;
import com.zalrivan.gart.teacher.net.exception.ResponseHande;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.net.progress.ProgressHandler;
import com.zalrivan.gart.teacher.net.response.BaseObject;
import com.zalrivan.gart.teacher.ui.mine.contract.UserInfomationConstract;
import com.zalrivan.gart.teacher.ui.other.bean.BindRequestBean;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class UserInfomationPresenter implements UserInfomationConstract.UserInfomationPresenter {
    private Activity mActivity;
    private UserInfomationConstract.UserInfomationView userInfomationView;

    public  UserInfomationPresenter(Activity mActivity){
        this.mActivity = mActivity;
        // The activity must implement UserInfomationView and LifecycleOwner; otherwise this cast
        // or a later LifecycleOwner cast throws ClassCastException.
        userInfomationView = (UserInfomationConstract.UserInfomationView)mActivity;
    }

    @Override
    public void changeUserInfo(ModifyUserinfoBean modifyUserinfoBean) {
        // The caller's bean is published and sent as is; the view then gets the server's updated
        // UserInfoBean.
        BaseObject.getInstance().setContent(modifyUserinfoBean);
        // The progress flag is true for every call in this class.
        RetrofitManager.getServer(PersonApi.class).modifyUserInfo(modifyUserinfoBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(mActivity,true))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<UserInfoBean>(mActivity) {
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        userInfomationView.changeUserInfo(userInfoBean);
                    }
                });

    }

    @Override
    public void getUserInfo() {
        // The profile query takes no parameters, so an empty NullBean serves as the body.
        NullBean nullBean = new NullBean();
        BaseObject.getInstance().setContent(nullBean);
        RetrofitManager.getServer(PersonApi.class)
                .getUserInfo(nullBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(mActivity,true))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<UserInfoBean>(mActivity) {
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        // A null bean is dropped silently, and getUserInfo is not called on the
                        // view.
                        if (userInfoBean != null) {
                            userInfomationView.getUserInfo(userInfoBean);
                        }
                    }
                });
    }

    @Override
    public void unBindWechatAndEmail(int accounttype,int accountsubtype) {
        UnBindWechatQuestBean unBindWechatQuestBean ;
        // A subtype of 0 picks the one-argument constructor, which sends only the account type.
        // Any other subtype is included too: (2, 0) builds the bean from 2 alone, while (2, 3)
        // builds it from both.
        if ( accountsubtype == 0){
            unBindWechatQuestBean = new UnBindWechatQuestBean(accounttype);
        }else {
            unBindWechatQuestBean = new UnBindWechatQuestBean(accounttype,accountsubtype);
        }
        // The bean is published only after the constructor choice, so BaseObject holds the same
        // variant that is sent.
        BaseObject.getInstance().setContent(unBindWechatQuestBean);
        RetrofitManager.getServer(PersonApi.class)
                .unbundlingByCustomer(unBindWechatQuestBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(mActivity,true))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<UnBindWechatBean>() {
                    @Override
                    public void onNext(UnBindWechatBean unBindWechatBean) {
                        // The returned UnBindWechatBean is not read; the view only learns that the
                        // unbind succeeded.
                        userInfomationView.unBindSuccess();
                    }
                });

    }

    @Override
    public void bindWechat(String credentials, String accounttype, String accountsubtype, String nickname,
                           String headerimg, String unionid, String province,
                           String city, String country) {
        // All nine strings are copied into the bean one by one without checks; empty or null
        // values are sent as given.
        BindRequestBean bindRequestBean = new BindRequestBean();
        bindRequestBean.setCredentials(credentials);
        bindRequestBean.setAccounttype(accounttype);
        bindRequestBean.setAccountsubtype(accountsubtype);
        bindRequestBean.setNickname(nickname);
        bindRequestBean.setHeaderimg(headerimg);
        bindRequestBean.setUnionid(unionid);
        bindRequestBean.setProvince(province);
        bindRequestBean.setCity(city);
        bindRequestBean.setCountry(country);
        // The bean is published after every field is set, so BaseObject holds the complete
        // request.
        BaseObject.getInstance().setContent(bindRequestBean);

        RetrofitManager.getServer(PersonApi.class).wechatBinding(bindRequestBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(mActivity,true))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<BindWechatBean>(mActivity) {
                    @Override
                    public void onNext(BindWechatBean bindWechatBean) {
                        // The returned BindWechatBean is ignored; only bindSuccess() is signalled.
                        userInfomationView.bindSuccess();
                    }
                });
    }

}
