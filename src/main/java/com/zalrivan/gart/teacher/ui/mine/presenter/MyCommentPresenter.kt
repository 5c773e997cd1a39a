/*
 * Feeds MyCommentActivity with comment data from MainApi: a comment list, a comment count and a
 * course comment set. getList and getCount show a progress bar on the activity while loading,
 * whereas getCourseCommentSet runs without one. All three subscriptions are bound to the
 * activity's ON_DESTROY, and each result goes to a matching view callback.
 */
package com.zalrivan.gart.teacher.ui.mine.presenter

import androidx.lifecycle.Lifecycle
import com.zalrivan.gart.teacher.bean.CommentCountBean
import com.zalrivan.gart.teacher.bean.CommentListSetBean
import com.zalrivan.gart.teacher.bean.MyCommentQuestBean
import com.zalrivan.gart.teacher.bean.NullBean
import com.zalrivan.gart.teacher.bean.TeacherInfoEvaluateBean
import com.zalrivan.gart.teacher.net.RetrofitManager
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer
import com.zalrivan.gart.teacher.net.api.MainApi
import com.zalrivan.gart.teacher.net.exception.ResponseHande
import com.zalrivan.gart.teacher.net.observer.NetObserver
import com.zalrivan.gart.teacher.net.progress.ProgressHandler
import com.zalrivan.gart.teacher.ui.mine.activity.MyCommentActivity
import com.zalrivan.gart.teacher.ui.mine.contract.IMyCommentContract
import com.zalrivan.gart.teacher.utils.GsonDateUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class MyCommentPresenter(val view: MyCommentActivity) : IMyCommentContract.Presenter {

    /**
     * 我的评论
     */
    override fun getList(questBean: MyCommentQuestBean) {
        // This takes the same MyCommentQuestBean type as ComplainPresenter.getList, but sends it
        // to myCommentList and parses the reply as TeacherInfoEvaluateBean.
        RetrofitManager.getServer(MainApi::class.java)
            .myCommentList(questBean)
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(view, true))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<TeacherInfoEvaluateBean>() {
                override fun onNext(bean: TeacherInfoEvaluateBean) {
                    view.getList(bean)
                }
            })
    }

    /**
     * 评论数
     */
    override fun getCount() {
        // Takes no arguments. The count endpoint is posted an empty NullBean, and the
        // CommentCountBean goes to view.getCount.
        RetrofitManager.getServer(MainApi::class.java)
            .myCommentCount(NullBean())
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .compose(ProgressHandler.applyProgressBar(view, true))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<CommentCountBean>() {
                override fun onNext(bean: CommentCountBean) {
                    view.getCount(bean)
                }
            })
    }

    /**
     * Callers supply the request fields as a map. The map is passed to GsonDateUtils.getDate, and
     * the result becomes the courseCommentSet request body.
     */
    override fun getCourseCommentSet(map: Map<String, Any>) {

        // There is no ProgressHandler step here, so this call loads without a progress bar. When
        // it runs alongside getList or getCount, only their progress bars appear.
        RetrofitManager.getServer(MainApi::class.java)
            .courseCommentSet(GsonDateUtils.getDate(map))
            .compose(ResponseHande.rxResponseHelper())
            .compose(NetObservableTransformer.threadChange())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : NetObserver<CommentListSetBean>() {
                override fun onNext(bean: CommentListSetBean) {
                    view.onCourseCommentSet(bean)
                }
            })
    }

}
