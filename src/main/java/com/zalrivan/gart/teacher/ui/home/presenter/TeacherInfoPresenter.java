/*
 * Loads everything a teacher profile screen shows: the profile itself, the teacher's courses,
 * evaluations, follow state and comment settings. Each method sends the caller's map through
 * GsonDateUtils.getDate to its own MainApi endpoint, binds the subscription to the activity's
 * ON_DESTROY, and hands the bean to a matching view method. Only the follow request shows the
 * LatteLoader, and only the profile request reports failure to the view. The calls share no state,
 * so they may be issued in any order or together.
 */
package com.zalrivan.gart.teacher.ui.home.presenter;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zalrivan.gart.teacher.bean.CommentListSetBean;
import com.zalrivan.gart.teacher.bean.FollowBean;
import com.zalrivan.gart.teacher.bean.HomeCourseListBean;
import com.zalrivan.gart.teacher.bean.TeacherInfoBean;
import com.zalrivan.gart.teacher.bean.TeacherInfoEvaluateBean;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer;
import com.zalrivan.gart.teacher.net.api.MainApi;
import com.zalrivan.gart.teacher.net.exception.ResponseHande;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.net.progress.LatteLoader;
import com.zalrivan.gart.teacher.ui.home.contract.TeacherInfoContract;
import com.zalrivan.gart.teacher.utils.GsonDateUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Map;

public class TeacherInfoPresenter implements TeacherInfoContract.Presenter {

    private Activity mActivity;
    private TeacherInfoContract.View mView;


    /**
     * The hosting activity serves as the view, so it must implement TeacherInfoContract.View and
     * LifecycleOwner, or a ClassCastException follows here or at the first request.
     */
    public TeacherInfoPresenter(Activity mActivity) {
        this.mActivity = mActivity;
        mView = (TeacherInfoContract.View) mActivity;
    }


    /**
     * Unlike the other methods here, this one overrides onError, so the screen can react when the
     * profile cannot be loaded.
     */
    @Override
    public void getTeacherInfoDate(Map<String, Object> map) {
        RetrofitManager.getServer(MainApi.class).teacherInfo(GsonDateUtils.getDate(map))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((LifecycleOwner) mActivity), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<TeacherInfoBean>() {
                    @Override
                    public void onNext(TeacherInfoBean bean) {
                        mView.onTeacherInfoDate(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // NetObserver's own error handling runs first, and only then is the view
                        // told through onTeacherInfoError.
                        super.onError(throwable);
                        mView.onTeacherInfoError();
                    }
                });
    }


    /**
     * Same endpoint and bean as TeacherAllCoursePresenter.getTeacherInfoCoures, but without any
     * loader call.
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
                    }
                });
    }



    /**
     * Evaluation data goes straight to onTeacherInfoEvaluate; a failure produces no view callback.
     */
    @Override
    public void getTeacherInfoEvaluate(Map<String, Object> map) {
        RetrofitManager.getServer(MainApi.class).teacherInfoEvaluate(GsonDateUtils.getDate(map))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((LifecycleOwner) mActivity), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<TeacherInfoEvaluateBean>() {
                    @Override
                    public void onNext(TeacherInfoEvaluateBean bean) {
                        mView.onTeacherInfoEvaluate(bean);

                    }
                });
    }


    @Override
    public void getTeacherInfoFollow(Map<String, Object> map) {
        // The only method in this presenter that opens the loader; onNext closes it after
        // onTeacherInfoFollow has run.
        LatteLoader.startLoading(mActivity);
        RetrofitManager.getServer(MainApi.class).teacherInfoFollow(GsonDateUtils.getDate(map))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((LifecycleOwner) mActivity), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<FollowBean>() {
                    @Override
                    public void onNext(FollowBean bean) {
                        mView.onTeacherInfoFollow(bean);

                        LatteLoader.stopLoading();
                    }
                });
    }


    /**
     * Comment settings are passed to onCourseCommentSet with no loader and no error callback to
     * the view.
     */
    @Override
    public void getCourseCommentSet(Map<String, Object> map) {
        RetrofitManager.getServer(MainApi.class).courseCommentSet(GsonDateUtils.getDate(map))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((LifecycleOwner) mActivity), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<CommentListSetBean>() {
                    @Override
                    public void onNext(CommentListSetBean bean) {
                        mView.onCourseCommentSet(bean);

                    }
                });
    }


}
