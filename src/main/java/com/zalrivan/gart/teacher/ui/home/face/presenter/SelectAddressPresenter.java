/*
 * Fetches one page of the user's address list and forwards the decoded OfflineAddressBean to the
 * hosting activity. The activity must implement the view contract and be a LifecycleOwner.
 */
package com.zalrivan.gart.teacher.ui.home.face.presenter;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zalrivan.gart.teacher.bean.OfflineAddressBean;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer;
import com.zalrivan.gart.teacher.net.api.MarkApi;
import com.zalrivan.gart.teacher.net.exception.ResponseHande;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.ui.home.face.contract.ISelectAddressConstract;
import com.zalrivan.gart.teacher.utils.GsonDateUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.HashMap;
import java.util.Map;

public class SelectAddressPresenter implements ISelectAddressConstract.Presenter {

    private Activity mActivity;
    private ISelectAddressConstract.View view;

    public SelectAddressPresenter(Activity activity) {
        this.mActivity = activity;
        this.view = (ISelectAddressConstract.View) activity;
    }

    @Override
    public void getAddress(int pageSize, int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("actiontype", "1000");
        // The subscription is disposed when the activity reaches ON_DESTROY, so a late response is
        // not delivered to a destroyed view.
        RetrofitManager.getServer(MarkApi.class).getAddressList(GsonDateUtils.getDate(map))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<OfflineAddressBean>() {
                    @Override
                    public void onNext(OfflineAddressBean listTwoBean) {
                        // The whole bean is passed through unchanged; paging and list merging are
                        // left to the view.
                        view.getAddress(listTwoBean);
                    }
                });

    }

}
