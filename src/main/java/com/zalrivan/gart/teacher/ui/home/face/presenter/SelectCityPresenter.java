/*
 * Requests city data using a parameter map built by the caller and hands the decoded list to the
 * hosting activity. The activity must implement SelectCityContract.View and be a LifecycleOwner,
 * since it is cast to both.
 */
package com.zalrivan.gart.teacher.ui.home.face.presenter;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zalrivan.gart.teacher.bean.SelectCityBean;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer;
import com.zalrivan.gart.teacher.net.api.MainApi;
import com.zalrivan.gart.teacher.net.exception.ResponseHande;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.ui.home.face.contract.SelectCityContract;
import com.zalrivan.gart.teacher.utils.GsonDateUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;
import java.util.Map;

public class SelectCityPresenter implements SelectCityContract.Presenter {

    private Activity mActivity;
    private SelectCityContract.View mView;

    public SelectCityPresenter(Activity mActivity) {
        this.mActivity = mActivity;
        // A wrong activity type fails here with ClassCastException, before any request is made.
        this.mView = (SelectCityContract.View) mActivity;
    }

    @Override
    public void getSelectCityDate(Map<String, Object> map) {
        // The map's keys and values come entirely from the caller; this method adds nothing and
        // only converts it with GsonDateUtils.getDate.
        RetrofitManager.getServer(MainApi.class).selectCity(GsonDateUtils.getDate(map))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<List<SelectCityBean>>() {
                    @Override
                    public void onNext(List<SelectCityBean> selectCityBeanList) {
                        // The list reaches the view exactly as decoded, with no filtering or
                        // sorting here.
                        mView.onSelectCityDate(selectCityBeanList);
                    }
                });
    }
}
