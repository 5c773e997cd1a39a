/*
 * Loads a course's details and its comments, sends comment actions such as likes and reports, and
 * looks up a lesson's video, handing each successful reply to the supplied view. Every request is
 * bound to the activity's lifecycle and disposed at ON_DESTROY, so the activity must implement
 * LifecycleOwner. Only the details call shows the LatteLoader indicator. Unlike the map-based
 * calls, the video lookup sends a request bean built from the lesson id and name.
 */
package com.zalrivan.gart.teacher.ui.home.presenter;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zalrivan.gart.teacher.bean.CommentListBean;
import com.zalrivan.gart.teacher.bean.CommentListSetBean;
import com.zalrivan.gart.teacher.bean.VideoByLessonBean;
import com.zalrivan.gart.teacher.bean.VideoByLessonIdQuestBean;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer;
import com.zalrivan.gart.teacher.net.api.MainApi;
import com.zalrivan.gart.teacher.net.exception.ResponseHande;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.net.progress.LatteLoader;
import com.zalrivan.gart.teacher.net.response.BaseObject;
import com.zalrivan.gart.teacher.ui.home.contract.CourseDetailsContract;
import com.zalrivan.gart.teacher.ui.other.bean.CourseListBean;
import com.zalrivan.gart.teacher.utils.GsonDateUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;
import java.util.Map;

public class CourseDetailsPresenter implements CourseDetailsContract.Presenter {
    private CourseDetailsContract.View mView;
    /**
     * Serves as the host for LatteLoader and, cast to LifecycleOwner, as the scope that disposes
     * each request.
     */
    private Activity mActivity;
    public CourseDetailsPresenter(Activity activity, CourseDetailsContract.View view){
        this.mActivity = activity;
        this.mView =view;
    }


    /**
     * 获取课程详情
     */
    @Override
    public void getCourseDetailsDate(Map<String, Object> params) {
        // Started before the request is built, so the indicator is visible for the whole round
        // trip.
        LatteLoader.startLoading(mActivity);
        RetrofitManager
                .getServer(MainApi.class)
                .courseDetails(GsonDateUtils.getDate(params))
                .compose(ResponseHande.<CourseListBean>rxResponseHelper())
                .compose(NetObservableTransformer.<CourseListBean>threadChange())
                .as(AutoDispose.<CourseListBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner)mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<CourseListBean>() {
                    @Override
                    public void onNext(CourseListBean courseListBean) {
                        // The view is updated before stopLoading, so the indicator stays up while
                        // the screen is filled.
                        mView.onCourseDetailsDate(courseListBean);
                        LatteLoader.stopLoading();
                    }
                });
    }

    @Override
    public void createCustomerstudy(  double amount,  String roomNo,  String cno,  String lessonid, int lessontime, int customerstudyId) {
    }

    /**
     * 查询课程评论
     */
    @Override
    public void getCourseComment(Map<String, Object> params) {
        // Comments are fetched without a loader; params pass through unchanged, so paging or sort
        // fields come from the caller.
        RetrofitManager
                .getServer(MainApi.class)
                .courseComment(GsonDateUtils.getDate(params))
                .compose(ResponseHande.<CommentListBean>rxResponseHelper())
                .compose(NetObservableTransformer.<CommentListBean>threadChange())
                .as(AutoDispose.<CommentListBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner)mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<CommentListBean>() {
                    @Override
                    public void onNext(CommentListBean commentListBean) {
                        mView.onCourseComment(commentListBean);
                    }
                });
    }

    /**
     * 点赞/点踩/取消点赞, 取消点踩/举报
     */
    @Override
    public void getCourseCommentSet(Map<String, Object> params) {
        // One endpoint covers several actions, and which one is meant is carried in params; the
        // view uses the CommentListSetBean reply to update that comment.
        RetrofitManager
                .getServer(MainApi.class)
                .courseCommentSet(GsonDateUtils.getDate(params))
                .compose(ResponseHande.<CommentListSetBean>rxResponseHelper())
                .compose(NetObservableTransformer.<CommentListSetBean>threadChange())
                .as(AutoDispose.<CommentListSetBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner)mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<CommentListSetBean>() {
                    @Override
                    public void onNext(CommentListSetBean commentListSetBean) {
                        mView.onCourseCommentSet(commentListSetBean);
                    }
                });
    }

    /**
     * 查询课程链接
     */
    @Override
    public void queryVideoByLessonId(String id,String name) {
        // This bean carries both the id and the name and is what the server receives.
        VideoByLessonIdQuestBean bean = new VideoByLessonIdQuestBean(id,name);
        BaseObject<VideoByLessonIdQuestBean> baseObject = BaseObject.getInstance();
        baseObject.setContent(bean);
        // The reply is a list of VideoByLessonBean, while the view contract takes a single item.
        RetrofitManager
                .getServer(MainApi.class)
                .queryVideoByLessonId(bean)
                .compose(ResponseHande.<List<VideoByLessonBean>>rxResponseHelper())
                .compose(NetObservableTransformer.<List<VideoByLessonBean>>threadChange())
                .as(AutoDispose.<List<VideoByLessonBean>>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner)mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<List<VideoByLessonBean>>() {
                    @Override
                    public void onNext(List<VideoByLessonBean> videoByLessonBean) {
                            // Only the first entry of the returned list reaches the view. An empty
                            // list means the lesson has no video yet, so nothing is passed on.
                            if (videoByLessonBean != null && !videoByLessonBean.isEmpty()) {
                                mView.queryVideoByLessionId(videoByLessonBean.get(0));
                            }
                    }
                });
    }

}
