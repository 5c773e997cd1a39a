/*
 * Loads the sign-up list for one offline course and passes it to the view. The caller supplies
 * only the course id. The presenter builds the paging map, sends it through GsonDateUtils.getDate
 * to the offlineCourseGetList endpoint, and binds the subscription to the activity lifecycle. The
 * result is delivered in onNext. This presenter shows no loading indicator.
 */
package com.zalrivan.gart.teacher.ui.home.presenter;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zalrivan.gart.teacher.bean.OfflineCourseGetListBean;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer;
import com.zalrivan.gart.teacher.net.api.MainApi;
import com.zalrivan.gart.teacher.net.exception.ResponseHande;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.ui.home.contract.OfflineCourseSignContract;
import com.zalrivan.gart.teacher.utils.GsonDateUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.HashMap;
import java.util.Map;

public class OfflineCourseSignPresenter implements OfflineCourseSignContract.Presenter {

    private Activity mActivity;
    private OfflineCourseSignContract.View mView;


    /**
     * The view is the activity itself, so the activity must implement both
     * OfflineCourseSignContract.View and LifecycleOwner; otherwise the cast here, or the later
     * lifecycle cast, throws ClassCastException.
     */
    public OfflineCourseSignPresenter(Activity mActivity) {
        this.mActivity = mActivity;
        mView = (OfflineCourseSignContract.View) mActivity;
    }


    @Override
    public void getCourseList(String id) {
        Map<String, Object> hashMap = new HashMap<>();
        // The id is sent under the key adjcourseid exactly as given, with no check for null or
        // empty.
        hashMap.put("adjcourseid", id);

        // Always requests page 1 with a page size of 100, and nothing here asks for later pages,
        // so one call is the whole list this presenter fetches.
        hashMap.put("pageNum", 1);
        hashMap.put("pageSize", 100);

        RetrofitManager.getServer(MainApi.class).offlineCourseGetList(GsonDateUtils.getDate(hashMap))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((LifecycleOwner) mActivity), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<OfflineCourseGetListBean>() {
                    @Override
                    public void onNext(OfflineCourseGetListBean bean) {
                        // The bean is handed over with no loader to close, since none was opened.
                        mView.getCourseList(bean);

                    }
                });

    }
}
