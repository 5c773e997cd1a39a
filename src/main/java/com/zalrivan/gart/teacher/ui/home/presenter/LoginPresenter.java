/*
 * Performs the login and login-code requests and reports each result to the activity, which also
 * acts as the view. The code request goes through ResponseHande.rxResponseHelper and delivers a
 * CommonBean. Login skips that helper, so its observer gets the raw Retrofit Response and can read
 * both the body and the headers. Both subscriptions are disposed by AutoDispose when the activity
 * reaches ON_DESTROY.
 */
package com.zalrivan.gart.teacher.ui.home.presenter;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zalrivan.gart.teacher.bean.CommonBean;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer;
import com.zalrivan.gart.teacher.net.api.MainApi;
import com.zalrivan.gart.teacher.net.exception.ResponseHande;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.net.progress.LatteLoader;
import com.zalrivan.gart.teacher.net.response.HttpResponse;
import com.zalrivan.gart.teacher.ui.home.contract.LoginContract;
import com.zalrivan.gart.teacher.ui.other.bean.BindBean;
import com.zalrivan.gart.teacher.utils.GsonDateUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Map;

import retrofit2.Response;

public class LoginPresenter implements LoginContract.Presenter {
    public static final int BIND = 1;
    public static final int UNBIND = 60002;

    private Activity mActivity;
    private LoginContract.View mView;

    /**
     * The activity must implement both LoginContract.View and LifecycleOwner. The first cast fails
     * here at construction; the second fails on each request.
     */
    public LoginPresenter(Activity mActivity) {
        this.mActivity = mActivity;
        this.mView = (LoginContract.View) mActivity;
    }

    @Override
    public void getLoginDate(Map<String, Object> maps) {
        // The dialog is closed in onNext on each of its paths.
        LatteLoader.startLoading(mActivity, "登录中");
        RetrofitManager.getServer(MainApi.class)
                .login(GsonDateUtils.getDate(maps))
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<Response<HttpResponse<BindBean>>>(mActivity) {
                    @Override
                    public void onNext(Response<HttpResponse<BindBean>> response) {
                        HttpResponse<BindBean> body = response.body();
                        // A missing body is reported as a failure carrying response.message(), the
                        // HTTP status message, and the method returns before data is read.
                        if (body == null) {
                            mView.onLoginDate(false, response.message());
                            LatteLoader.stopLoading();
                            return;
                        }
                        BindBean data = body.getData();
                        // Sorts the outcome by data: rtncode 1 gives onLoginDate(true,
                        // Authorization header value), any other code such as 0 gives
                        // onLoginDate(false, rtnmsg), and null data makes no view callback.
                        if (data != null) {
                            if (data.getRtncode() == 1) {
                                // The auth token comes back in the response header
                                mView.onLoginDate(true, response.headers().get("Authorization"));
                            } else {
                                mView.onLoginDate(false, data.getRtnmsg());
                            }
                        }
                        // Reached both when data is present and when data is null, so the dialog
                        // closes even when no callback fired.
                        LatteLoader.stopLoading();
                    }
                });
    }

    @Override
    public void getLoginCodeDate(Map<String, Object> maps) {
        // Runs with no loading dialog and delivers the helper-unwrapped CommonBean straight to
        // onLoginCodeDate.
        RetrofitManager.getServer(MainApi.class)
                .loginCode(GsonDateUtils.getDate(maps))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        mView.onLoginCodeDate(commonBean);
                    }
                });
    }
}
