/*
 * Drives the "mine" screen: it registers a push device, loads the user profile, fetches an IM
 * signature, checks the app version and audit status, and submits a code sign-in. Every call goes
 * through RetrofitManager and the thread transformer and is disposed on the activity's ON_DESTROY,
 * then handed to mView. Most calls also apply rxResponseHelper and receive the unwrapped bean.
 * getMineDate skips it and checks HttpResponse.getCode() itself. linkDevice, queryAppVersion and
 * queryCodeSignIn first store their request in the shared BaseObject singleton. userSign,
 * queryAuditingApp and getMineDate do not.
 */
package com.zalrivan.gart.teacher.ui.mine.presenter;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zalrivan.gart.teacher.bean.AppVersionBean;
import com.zalrivan.gart.teacher.bean.AppVersionQuestBean;
import com.zalrivan.gart.teacher.bean.AuditingAppBean;
import com.zalrivan.gart.teacher.bean.GetuiDeviceQuestBean;
import com.zalrivan.gart.teacher.bean.ImSignBean;
import com.zalrivan.gart.teacher.bean.ImSignQuestBean;
import com.zalrivan.gart.teacher.bean.SignForNumBean;
import com.zalrivan.gart.teacher.bean.SignForNumQuestBean;
import com.zalrivan.gart.teacher.bean.UserInfoBean;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer;
import com.zalrivan.gart.teacher.net.api.MainApi;
import com.zalrivan.gart.teacher.net.api.MineApi;
import com.zalrivan.gart.teacher.net.exception.ResponseHande;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.net.progress.LatteLoader;
import com.zalrivan.gart.teacher.net.progress.ProgressHandler;
import com.zalrivan.gart.teacher.net.response.BaseObject;
import com.zalrivan.gart.teacher.net.response.HttpResponse;
import com.zalrivan.gart.teacher.ui.mine.contract.MineContract;
import com.zalrivan.gart.teacher.utils.GsonDateUtils;
import com.zalrivan.gart.teacher.utils.JumpHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Map;

public class MinePresenter implements MineContract.Presenter {
    private Activity mActivity;
    /**
     * The view is passed separately from the activity, so it need not be the activity itself. The
     * activity is still cast to LifecycleOwner for AutoDispose.
     */
    private MineContract.View mView;

    public MinePresenter(Activity activity, MineContract.View view) {
        this.mActivity = activity;
        this.mView = view;
    }

    @Override
    public void linkDevice(String clientid) {
        GetuiDeviceQuestBean getuiDeviceQuestBean = new GetuiDeviceQuestBean();
        getuiDeviceQuestBean.setDeviceid(clientid);
        // The device type is the fixed value 1001 on every call; only the client id comes from the
        // caller.
        getuiDeviceQuestBean.setDeivcetype(1001);
        BaseObject.getInstance().setContent(getuiDeviceQuestBean);

        // The progress flag here is false, while the other calls in this class apply no progress
        // transformer at all.
        RetrofitManager.getServer(MainApi.class).createCustomerDevice(getuiDeviceQuestBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(mActivity, false))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<Object>(mActivity) {
                    // The response is ignored. Success produces no view callback.
                    @Override
                    public void onNext(Object object) {

                    }
                });

    }

    @Override
    public void getMineDate() {
        // The body is JumpHelper's shared map serialized through GsonDateUtils.getDate. Without
        // rxResponseHelper, onNext gets the whole HttpResponse.
        RetrofitManager.getServer(MineApi.class)
                .mine(GsonDateUtils.getDate(JumpHelper.getMap()))
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<HttpResponse<UserInfoBean>>() {
                    @Override
                    public void onNext(final HttpResponse<UserInfoBean> httpResponse) {


                        // Code 1 passes getData() to onMineDate. Any other code, for example 0
                        // with a message, goes to onMineOnError with that code and message.
                        if (httpResponse.getCode() == 1) {

                            mView.onMineDate(httpResponse.getData());

                        } else {

                            mView.onMineOnError(httpResponse.getCode(), httpResponse.getMessage());

                        }

                        // This sits after both branches, so a LatteLoader opened before this
                        // request closes on success and on a non-1 code alike.
                        LatteLoader.stopLoading();

                    }
                });
    }

    @Override
    public void userSign(String customerId) {
        // This bean is sent directly and is not stored in BaseObject.
        ImSignQuestBean imSignQuestBean = new ImSignQuestBean(customerId);
        RetrofitManager.getServer(MainApi.class).userSig(imSignQuestBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<ImSignBean>() {
                    @Override
                    public void onNext(ImSignBean imSignBean) {
                        // The customer id and sign both come from the server's reply, not from the
                        // customerId argument.
                        mView.userSign(imSignBean.getCustomerid(), imSignBean.getSign());
                    }
                });
    }

    @Override
    public void queryAppVersion(int apptype) {

        AppVersionQuestBean getuiDeviceQuestBean = new AppVersionQuestBean();
        getuiDeviceQuestBean.setApptype(apptype);
        // Only the app type is set on the bean before it is published and sent.
        BaseObject.getInstance().setContent(getuiDeviceQuestBean);

        RetrofitManager.getServer(MainApi.class).queryAppVersion(getuiDeviceQuestBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<AppVersionBean>(mActivity) {
                    @Override
                    public void onNext(AppVersionBean appVersionBean) {
                        mView.queryAppVersion(appVersionBean);
                    }
                });


    }

    @Override
    public void queryAuditingApp(Map<String, Object> map) {
        // The caller's map is handed to GsonDateUtils.getDate, and its result is the request body.
        RetrofitManager.getServer(MineApi.class)
                .auditingApp(GsonDateUtils.getDate(map))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<AuditingAppBean>() {
                    @Override
                    public void onNext(AuditingAppBean auditingAppBean) {
                        mView.queryAuditingApp(auditingAppBean);
                    }
                });
    }

    @Override
    public void queryCodeSignIn(SignForNumQuestBean signForNumQuestBean) {
        // The caller's bean is published to BaseObject and sent without any change here.
        BaseObject.getInstance().setContent(signForNumQuestBean);
        RetrofitManager.getServer(MainApi.class)
                .signForNum(signForNumQuestBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<SignForNumBean>(mActivity) {
                    @Override
                    public void onNext(SignForNumBean signForNumBean) {
                        // The decoded bean goes straight to the view; a sign-in result is not
                        // inspected here.
                        mView.onCodeSignIn(signForNumBean);
                    }
                });

    }
}
