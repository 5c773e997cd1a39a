/*
 * Loads the home page title data and the course list for the supplied view. Both calls pass the
 * caller's map through GsonDateUtils to MainApi, run the shared transformers and are disposed when
 * the activity reaches ON_DESTROY. Only the course list shows the LatteLoader indicator.
 */
package com.zalrivan.gart.teacher.ui.home.presenter;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zalrivan.gart.teacher.bean.HomeCourseListBean;
import com.zalrivan.gart.teacher.bean.HomeTitleBean;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer;
import com.zalrivan.gart.teacher.net.api.MainApi;
import com.zalrivan.gart.teacher.net.exception.ResponseHande;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.net.progress.LatteLoader;
import com.zalrivan.gart.teacher.ui.home.contract.CourseListContract;
import com.zalrivan.gart.teacher.utils.GsonDateUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Map;

public class CourseListPresenter implements CourseListContract.Presenter {
    /**
     * Cast to LifecycleOwner on every request, so it must implement that interface; it is also the
     * host for the loading indicator.
     */
    private Activity mActivity;
    private CourseListContract.View mView;

    public CourseListPresenter(Activity activity, CourseListContract.View view) {
        this.mActivity = activity;
        this.mView = view;
    }

    /**
     * 获取主页title
     *
     * @param params
     */
    @Override
    public void getHomeTitleDate(Map<String, Object> params) {
        // No loader here, so a slow title reply shows no progress indicator.
        RetrofitManager
                .getServer(MainApi.class)
                .homeTitle(GsonDateUtils.getDate(params))
                .compose(ResponseHande.<HomeTitleBean>rxResponseHelper())
                .compose(NetObservableTransformer.<HomeTitleBean>threadChange())
                .as(AutoDispose.<HomeTitleBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<HomeTitleBean>() {
                    @Override
                    public void onNext(HomeTitleBean homeTitleBean) {
                        mView.onHomeTitleDate(homeTitleBean);
                    }
                });
    }

    /**
     * 获取课程列表
     */
    @Override
    public void getCourseListDate(Map<String, Object> params) {
        // Started before the request so the indicator covers the whole round trip.
        LatteLoader.startLoading(mActivity);
        RetrofitManager
                .getServer(MainApi.class)
                .courseList(GsonDateUtils.getDate(params))
                .compose(ResponseHande.<HomeCourseListBean>rxResponseHelper())
                .compose(NetObservableTransformer.<HomeCourseListBean>threadChange())
                .as(AutoDispose.<HomeCourseListBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<HomeCourseListBean>() {
                    @Override
                    public void onNext(HomeCourseListBean homeCourseListBean) {
                        // The list reaches the view before stopLoading, so the indicator is
                        // removed only after the screen has the data.
                        mView.onCourseListDate(homeCourseListBean);
                        LatteLoader.stopLoading();
                    }
                });
    }
}
