/*
 * Loads a teacher's full course list, the teacher's course listing, an organization's course list
 * and that organization's sort categories, each into its own view callback. Every method sends the
 * caller's map through GsonDateUtils.getDate to a distinct MainApi endpoint, applies the shared
 * response and thread transformers, and ties the subscription to the activity's ON_DESTROY. None
 * of these methods opens a loading indicator. The methods are independent: no state is shared
 * between them beyond the activity and the view, and each result goes only to its matching view
 * method.
 */
package com.zalrivan.gart.teacher.ui.home.presenter;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zalrivan.gart.teacher.bean.HomeCourseListBean;
import com.zalrivan.gart.teacher.bean.HomeCourseSortBean;
import com.zalrivan.gart.teacher.bean.TeacherAllCourseBean;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer;
import com.zalrivan.gart.teacher.net.api.MainApi;
import com.zalrivan.gart.teacher.net.exception.ResponseHande;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.net.progress.LatteLoader;
import com.zalrivan.gart.teacher.ui.home.contract.TeacherAllCourseContract;
import com.zalrivan.gart.teacher.utils.GsonDateUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;
import java.util.Map;

public class TeacherAllCoursePresenter implements TeacherAllCourseContract.Presenter {

    /**
     * Cast to LifecycleOwner in every request, so the activity must implement that interface.
     */
    private Activity mActivity;
    private TeacherAllCourseContract.View mView;

    public TeacherAllCoursePresenter(Activity mActivity, TeacherAllCourseContract.View mView) {
        this.mActivity = mActivity;
        this.mView = mView;
    }

    /**
     * Delivers TeacherAllCourseBean to onTeacherAllCourseDate with no loader and no error callback
     * to the view.
     */
    @Override
    public void getTeacherAllCourseDate(Map<String, Object> map) {
        RetrofitManager.getServer(MainApi.class).teacherAllCourse(GsonDateUtils.getDate(map))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((LifecycleOwner) mActivity), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<TeacherAllCourseBean>() {
                    @Override
                    public void onNext(TeacherAllCourseBean bean) {
                        mView.onTeacherAllCourseDate(bean);
                    }
                });
    }


    /**
     * Uses the teacherInfoCourse endpoint and yields the same HomeCourseListBean type as
     * getOrganizationCoures; the separate view methods are what let the view tell the two lists
     * apart.
     */
    @Override
    public void getTeacherInfoCoures(Map<String, Object> map) {
        RetrofitManager.getServer(MainApi.class).teacherInfoCourse(GsonDateUtils.getDate(map))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((LifecycleOwner) mActivity), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<HomeCourseListBean>() {
                    @Override
                    public void onNext(HomeCourseListBean bean) {
                        mView.onTeacherInfoCourse(bean);
                        LatteLoader.stopLoading();
                    }
                });
    }

    /**
     * Same flow as getTeacherInfoCoures, but against ogCourseList, with the result going to
     * onOrganizationCourse.
     */
    @Override
    public void getOrganizationCoures(Map<String, Object> map) {
        RetrofitManager.getServer(MainApi.class).ogCourseList(GsonDateUtils.getDate(map))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((LifecycleOwner) mActivity), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<HomeCourseListBean>() {
                    @Override
                    public void onNext(HomeCourseListBean bean) {
                        mView.onOrganizationCourse(bean);
                        LatteLoader.stopLoading();
                    }
                });
    }

    /**
     * Fetches the organization course sort categories as a list, passed whole to
     * onOrganizationCourseSort.
     */
    @Override
    public void getOrganizationCouresSort(Map<String, Object> map) {
        RetrofitManager.getServer(MainApi.class).ogCourseListSort(GsonDateUtils.getDate(map))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((LifecycleOwner) mActivity), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<List<HomeCourseSortBean>>() {
                    @Override
                    public void onNext(List<HomeCourseSortBean> bean) {
                        mView.onOrganizationCourseSort(bean);
                    }
                });
    }


}
