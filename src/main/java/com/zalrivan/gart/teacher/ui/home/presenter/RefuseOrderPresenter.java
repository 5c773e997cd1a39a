/*
 * Drives the order refusal flow. getRefuseOrder fetches the list of refusal choices,
 * getRefuseOrderConfirm sends the caller's chosen refusal, and faceRefuse1 sends a refusal to the
 * faceOrderRefuse endpoint. Each call opens the LatteLoader, sends its map through
 * GsonDateUtils.getDate, binds the subscription to the activity's ON_DESTROY, and in onNext
 * notifies the view before closing the loader. The view is expected to call getRefuseOrder first
 * and then one of the two submit methods, though the code itself does not enforce this order.
 */
package com.zalrivan.gart.teacher.ui.home.presenter;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zalrivan.gart.teacher.base.bean.BaseBean;
import com.zalrivan.gart.teacher.bean.CommonBean;
import com.zalrivan.gart.teacher.bean.RefuseOrderBean;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer;
import com.zalrivan.gart.teacher.net.api.MainApi;
import com.zalrivan.gart.teacher.net.exception.ResponseHande;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.net.progress.LatteLoader;
import com.zalrivan.gart.teacher.ui.home.contract.RefuseOrderContract;
import com.zalrivan.gart.teacher.utils.GsonDateUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefuseOrderPresenter implements RefuseOrderContract.Presenter {

    private Activity mActivity;
    private RefuseOrderContract.View mView;

    public RefuseOrderPresenter(Activity mActivity, RefuseOrderContract.View mView) {
        this.mActivity = mActivity;
        this.mView = mView;
    }

    /**
     * Takes no input; the only request field is the fixed domainname value, so every call asks for
     * the same list.
     */
    @Override
    public void getRefuseOrder() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("domainname", "TEACHERREFUSEORDER");
        LatteLoader.startLoading(mActivity);

        RetrofitManager.getServer(MainApi.class).refuseOrder(GsonDateUtils.getDate(hashMap))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((LifecycleOwner) mActivity), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<List<RefuseOrderBean>>() {
                    @Override
                    public void onNext(List<RefuseOrderBean> bean) {
                        // The whole list is passed on as received, with no filtering or null check
                        // here.
                        mView.onRefuseOrder(bean);
                        LatteLoader.stopLoading();

                    }
                });
    }

    /**
     * The map content is built entirely by the caller and forwarded unchanged apart from the
     * GsonDateUtils.getDate conversion.
     */
    @Override
    public void getRefuseOrderConfirm(Map<String, Object> map) {
        LatteLoader.startLoading(mActivity);
        RetrofitManager.getServer(MainApi.class).refuseOrderConfirm(GsonDateUtils.getDate(map))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((LifecycleOwner) mActivity), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean bean) {
                        mView.onRefuseOrderConfirm(bean);
                        LatteLoader.stopLoading();

                    }
                });
    }

    /**
     * Unlike the other two calls, this one reads the response only as a BaseBean and does not pass
     * its content on.
     */
    @Override
    public void faceRefuse1(Map<String, Object> hasMap) {
        LatteLoader.startLoading(mActivity);
        RetrofitManager.getServer(MainApi.class).faceOrderRefuse(GsonDateUtils.getDate(hasMap))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((LifecycleOwner) mActivity), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        // The view is told only that the refusal succeeded, with no data, so any
                        // follow-up screen state must come from the view's own fields.
                        mView.faceRefuse1();
                        LatteLoader.stopLoading();
                    }
                });
    }


}
