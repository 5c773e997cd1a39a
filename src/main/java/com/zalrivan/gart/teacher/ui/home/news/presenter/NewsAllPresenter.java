/*
 * Fetches news counts and the full news list, and deletes news, forwarding each successful server
 * reply to the screen. Each method builds a request with GsonDateUtils, runs it through the shared
 * response and thread transformers, and binds it to the activity's lifecycle so the subscription
 * is disposed at ON_DESTROY. The activity serves as host, view and lifecycle owner, so it must
 * implement both NewsAllContract.View and LifecycleOwner or the casts throw ClassCastException.
 */
package com.zalrivan.gart.teacher.ui.home.news.presenter;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zalrivan.gart.teacher.bean.CommonBean;
import com.zalrivan.gart.teacher.bean.NewsAllBean;
import com.zalrivan.gart.teacher.bean.NewsNumBean;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer;
import com.zalrivan.gart.teacher.net.api.NewsApi;
import com.zalrivan.gart.teacher.net.exception.ResponseHande;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.ui.home.news.contract.NewsAllContract;
import com.zalrivan.gart.teacher.utils.GsonDateUtils;
import com.zalrivan.gart.teacher.utils.JumpHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Map;

public class NewsAllPresenter implements NewsAllContract.Presenter {
    private Activity mActivity;
    /**
     * Same object as mActivity, seen through the view contract.
     */
    private NewsAllContract.View mView;

    public NewsAllPresenter(Activity mActivity) {

        this.mActivity = mActivity;
        // Casting here means a wrong activity type fails at construction, not at the first reply.
        mView = (NewsAllContract.View) mActivity;
    }

    /**
     * 获取消息数量
     *
     * @param params
     */
    @Override
    public void getNewsNumDate(final Map<String,Object> params) {
        // AutoDispose drops a reply that arrives after the activity reaches ON_DESTROY, so mView
        // is never called on a destroyed screen.
        RetrofitManager
                .getServer(NewsApi.class)
                .newsNum(GsonDateUtils.getDate(params))
                .compose(ResponseHande.<NewsNumBean>rxResponseHelper())
                .compose(NetObservableTransformer.<NewsNumBean>threadChange())
                .as(AutoDispose.<NewsNumBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner)mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<NewsNumBean>() {
                    // Only onNext is overridden, so the view hears about success alone; nothing in
                    // this class tells it about a failed request.
                    @Override
                    public void onNext(NewsNumBean newsNumBean) {
                        mView.onNewsNumDate(newsNumBean);
                    }
                });
    }

    /**
     * 获取所有数量信息
     *
     * @param params
     */
    @Override
    public void getNewsAllDate(Map<String, Object> params) {
        RetrofitManager
                .getServer(NewsApi.class)
                .newsAll(GsonDateUtils.getDate(params))
                .compose(ResponseHande.<NewsAllBean>rxResponseHelper())
                .compose(NetObservableTransformer.<NewsAllBean>threadChange())
                .as(AutoDispose.<NewsAllBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner)mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<NewsAllBean>() {
                    @Override
                    public void onNext(NewsAllBean newsAllBean) {
                        mView.onNewsAllDate(newsAllBean);
                    }
                });
    }
    /**
     * 删除某类消息
     *
     */

    @Override
    public void getNewsAllDelete() {
        // The request body comes from JumpHelper.getMap(), not from caller input, which is why
        // this method takes no arguments.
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


}
