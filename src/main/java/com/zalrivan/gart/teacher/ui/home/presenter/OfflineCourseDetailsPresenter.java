/*
 * Fetches the details of an offline course and that course's collection data for a screen, and
 * hands each parsed result to the view given at construction. Both methods follow one pattern:
 * show the LatteLoader, call a MainApi endpoint with the caller's map passed through
 * GsonDateUtils.getDate, apply the shared response and thread transformers, bind the subscription
 * to the activity lifecycle, then in onNext pass the bean to the view and close the loader. The
 * two calls share no state beyond the activity and view fields, and need no particular order.
 */
package com.zalrivan.gart.teacher.ui.home.presenter;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zalrivan.gart.teacher.bean.CollectionBean;
import com.zalrivan.gart.teacher.bean.OfflineCourseDetailsBean2;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer;
import com.zalrivan.gart.teacher.net.api.MainApi;
import com.zalrivan.gart.teacher.net.exception.ResponseHande;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.net.progress.LatteLoader;
import com.zalrivan.gart.teacher.ui.home.contract.OfflineCourseDetailsContract;
import com.zalrivan.gart.teacher.utils.GsonDateUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Map;

public class OfflineCourseDetailsPresenter implements OfflineCourseDetailsContract.Presenter {

    /**
     * Serves both as the context for the loading dialog and as the LifecycleOwner that ends
     * subscriptions, so the activity passed in must implement LifecycleOwner or each request fails
     * with a ClassCastException at the cast.
     */
    private Activity mActivity;
    private OfflineCourseDetailsContract.View mView;

    public OfflineCourseDetailsPresenter(Activity mActivity, OfflineCourseDetailsContract.View mView) {
        this.mActivity = mActivity;
        this.mView = mView;
    }

    @Override
    public void getOrderDetails(Map<String, Object> map) {
        // The loader opens before the request is built; the success path closes it in onNext only
        // after the view has received the bean.
        LatteLoader.startLoading(mActivity);
        // AutoDispose disposes the subscription when the activity reaches ON_DESTROY, so onNext
        // and the view callback do not run on a destroyed screen.
        RetrofitManager.getServer(MainApi.class).offlineCourseDetails(GsonDateUtils.getDate(map))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((LifecycleOwner) mActivity), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<OfflineCourseDetailsBean2>() {
                    @Override
                    public void onNext(OfflineCourseDetailsBean2 bean) {
                        mView.getOrderDetails(bean);

                        LatteLoader.stopLoading();
                    }
                });
    }

    /**
     * Same sequence as getOrderDetails, but against the courseCollection endpoint, with the
     * CollectionBean going to onCourseCollection.
     */
    @Override
    public void getCourseCollection(Map<String, Object> map) {
        LatteLoader.startLoading(mActivity);
        RetrofitManager.getServer(MainApi.class).courseCollection(GsonDateUtils.getDate(map))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((LifecycleOwner) mActivity), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<CollectionBean>() {
                    @Override
                    public void onNext(CollectionBean bean) {
                        mView.onCourseCollection(bean);
                        LatteLoader.stopLoading();
                    }
                });
    }
}
