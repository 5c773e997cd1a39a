/*
 * Issues four MainApi requests for a HomeFaceContract view and forwards each result to the
 * matching view callback. Two take a caller-built parameter map and return HomeOnlineBean. The
 * other two take a single string id and return CommonBean. Every call opens a LatteLoader dialog
 * and then runs one chain: GsonDateUtils.getDate converts the map, ResponseHande.rxResponseHelper
 * and NetObservableTransformer.threadChange process the response, and AutoDispose ends the
 * subscription at the activity's ON_DESTROY. The dialog is closed in onNext after the view
 * callback, and the activity must implement LifecycleOwner because it is cast on every call.
 */
package com.zalrivan.gart.teacher.ui.home.presenter;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zalrivan.gart.teacher.bean.CommonBean;
import com.zalrivan.gart.teacher.bean.HomeOnlineBean;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer;
import com.zalrivan.gart.teacher.net.api.MainApi;
import com.zalrivan.gart.teacher.net.exception.ResponseHande;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.net.progress.LatteLoader;
import com.zalrivan.gart.teacher.ui.home.contract.HomeFaceContract;
import com.zalrivan.gart.teacher.utils.GsonDateUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.HashMap;
import java.util.Map;

public class HomeFacePresenter implements HomeFaceContract.Presenter {
    /**
     * Receives every result; each request method calls exactly one of its callbacks from onNext.
     */
    private Activity mActivity;
    private HomeFaceContract.View mView;

    public HomeFacePresenter(Activity mActivity, HomeFaceContract.View mView) {
        this.mActivity = mActivity;
        this.mView = mView;
    }

    @Override
    public void getHomeFaceOne(Map<String, Object> maps) {
        // getHomeFaceOne and getHomeFaceTwo differ only in endpoint and view callback; both
        // deliver a HomeOnlineBean.
        LatteLoader.startLoading(mActivity);
        RetrofitManager.getServer(MainApi.class)
                .HomeFaceOne(GsonDateUtils.getDate(maps))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<HomeOnlineBean>() {
                    @Override
                    public void onNext(HomeOnlineBean bean) {
                        mView.onHomeFaceOne(bean);
                        // Stopping after the callback means the dialog stays up while the view
                        // handles the bean.
                        LatteLoader.stopLoading();
                    }
                });
    }

    @Override
    public void getHomeFaceTwo(Map<String, Object> maps) {
        LatteLoader.startLoading(mActivity);
        RetrofitManager.getServer(MainApi.class)
                .HomeFaceTwo(GsonDateUtils.getDate(maps))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<HomeOnlineBean>() {
                    @Override
                    public void onNext(HomeOnlineBean homeOnlineBean) {
                        mView.onHomeFaceTwo(homeOnlineBean);
                        LatteLoader.stopLoading();
                    }
                });
    }

    @Override
    public void getHomeFaceConfirm(String referencevalue) {
        // Wraps the single argument in a one-entry map, so it passes through the same
        // GsonDateUtils.getDate conversion as the map-based calls; for example "R7" becomes
        // {referencevalue=R7}.
        Map<String, Object> maps = new HashMap<>();
        maps.put("referencevalue", referencevalue);
        LatteLoader.startLoading(mActivity);
        RetrofitManager.getServer(MainApi.class)
                .HomeFaceConfirm(GsonDateUtils.getDate(maps))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean bean) {
                        mView.onHomeFaceConfirm(bean);
                        LatteLoader.stopLoading();
                    }
                });
    }

    @Override
    public void getHomeFaceGrab(String prebookorderid) {
        // Same wrapping as getHomeFaceConfirm, under the key prebookorderid, so an id "55" is sent
        // as {prebookorderid=55}.
        Map<String, Object> maps = new HashMap<>();
        maps.put("prebookorderid", prebookorderid);
        LatteLoader.startLoading(mActivity);
        RetrofitManager.getServer(MainApi.class)
                .HomeFaceGrab(GsonDateUtils.getDate(maps))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean bean) {
                        mView.onHomeFaceGrab(bean);
                        LatteLoader.stopLoading();
                    }
                });
    }
}
