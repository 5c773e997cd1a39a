/*
 * Loads the news list, marks all news as read, deletes all news and requests an IM sign for a
 * user, passing each successful reply to the given view. Unlike NewsAllPresenter, the view is
 * supplied separately, so the activity only has to be a LifecycleOwner. Each request is disposed
 * when that activity reaches ON_DESTROY. Three calls send the map from JumpHelper.getMap() as
 * their body, while userSign sends a dedicated request bean.
 */
package com.zalrivan.gart.teacher.ui.home.news.presenter;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zalrivan.gart.teacher.bean.CommonBean;
import com.zalrivan.gart.teacher.bean.ImSignBean;
import com.zalrivan.gart.teacher.bean.ImSignQuestBean;
import com.zalrivan.gart.teacher.bean.NewsBean;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer;
import com.zalrivan.gart.teacher.net.api.MainApi;
import com.zalrivan.gart.teacher.net.api.NewsApi;
import com.zalrivan.gart.teacher.net.exception.ResponseHande;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.ui.home.news.contract.NewsContract;
import com.zalrivan.gart.teacher.utils.GsonDateUtils;
import com.zalrivan.gart.teacher.utils.JumpHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class NewsPresenter implements NewsContract.Presenter {

    private NewsContract.View mView;
    /**
     * Cast to LifecycleOwner on each call; an activity that is not a LifecycleOwner throws
     * ClassCastException at the first request, not in the constructor.
     */
    private Activity mActivity;

    public NewsPresenter(Activity mActivity, NewsContract.View view){
        this.mActivity = mActivity;
        this.mView = view ;
    }



    /**
     * 获取新消息
     */
    @Override
    public void getNewsDate() {
        // Goes to NewsApi.homeLive; the reply reaches onNewsDate only if it passes ResponseHande's
        // helper.
        RetrofitManager
                .getServer(NewsApi.class)
                .homeLive(GsonDateUtils.getDate(JumpHelper.getMap()))
                .compose(ResponseHande.<NewsBean>rxResponseHelper())
                .compose(NetObservableTransformer.<NewsBean>threadChange())
                .as(AutoDispose.<NewsBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner)mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<NewsBean>() {
                    @Override
                    public void onNext(NewsBean newsBean) {
                        mView.onNewsDate(newsBean);
                    }
                });

    }

    /**
     * 全部已读
     */

    @Override
    public void getReadAllDate() {
        // The view gets only a CommonBean and must refresh itself, since no list is reloaded here.
        RetrofitManager
                .getServer(NewsApi.class)
                .homeRead(GsonDateUtils.getDate(JumpHelper.getMap()))
                .compose(ResponseHande.<CommonBean>rxResponseHelper())
                .compose(NetObservableTransformer.<CommonBean>threadChange())
                .as(AutoDispose.<CommonBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        mView.onReadAllDate(commonBean);
                    }
                });
    }

    /**
     * 全部删除
     */
   @Override
    public void getNewsAllDelete() {
       // Same endpoint and body as NewsAllPresenter.getNewsAllDelete, but the result goes to this
       // presenter's view.
       RetrofitManager
               .getServer(NewsApi.class)
               .newsAllDelete(GsonDateUtils.getDate(JumpHelper.getMap()))
               .compose(ResponseHande.<CommonBean>rxResponseHelper())
               .compose(NetObservableTransformer.<CommonBean>threadChange())
               .as(AutoDispose.<CommonBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
               .subscribe(new NetObserver<CommonBean>() {
                   @Override
                   public void onNext(CommonBean commonBean) {
                       mView.onNewsAllDelete(commonBean);
                   }
               });
    }

    /**
     * 获取sign
     * @param newId
     */
    @Override
    public void userSign(String newId) {
        // The id is wrapped in a typed bean and sent directly, rather than converted through
        // GsonDateUtils like the other calls.
        ImSignQuestBean userSignQuestBean = new ImSignQuestBean(newId);
        RetrofitManager
                .getServer(MainApi.class)
                .userSig(userSignQuestBean)
                .compose(ResponseHande.<ImSignBean>rxResponseHelper())
                .compose(NetObservableTransformer.<ImSignBean>threadChange())
                .as(AutoDispose.<ImSignBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner)mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<ImSignBean>() {
                    @Override
                    public void onNext(ImSignBean userSignBean) {
                        // The reply bean is split so the view receives the customer id and the
                        // sign as two separate values.
                        mView.userSign(userSignBean.getCustomerid(), userSignBean.getSign());
                    }
                });
    }
}
