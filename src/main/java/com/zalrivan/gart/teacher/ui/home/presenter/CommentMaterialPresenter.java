/*
 * Lists, adds, deletes and modifies comment materials for the supplied view. All four methods
 * follow one shape: the caller's parameter map is turned into a request by GsonDateUtils, posted
 * to MainApi, passed through the shared response and thread transformers, and disposed when the
 * activity reaches ON_DESTROY. Only the list call returns data. The three write calls return a
 * CommonBean that the view gets on success, so refreshing the list after a change is up to the
 * view.
 */
package com.zalrivan.gart.teacher.ui.home.presenter;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zalrivan.gart.teacher.bean.CommentMaterialBean;
import com.zalrivan.gart.teacher.bean.CommonBean;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer;
import com.zalrivan.gart.teacher.net.api.MainApi;
import com.zalrivan.gart.teacher.net.exception.ResponseHande;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.ui.home.contract.CommentMaterialContract;
import com.zalrivan.gart.teacher.utils.GsonDateUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Map;

public class CommentMaterialPresenter implements CommentMaterialContract.Presenter {

    private CommentMaterialContract.View mView;
    /**
     * Must be a LifecycleOwner; it is cast on each request, not at construction.
     */
    private Activity mActivity;

    public CommentMaterialPresenter(Activity mActivity, CommentMaterialContract.View view){
        this.mActivity = mActivity;
        this.mView = view;
    }

    @Override
    public void getCommentMaterialList(Map<String, Object> params) {
        // No loading indicator is shown for the list, unlike the course detail and course list
        // requests.
        RetrofitManager
                .getServer(MainApi.class)
                .commentMaterialList(GsonDateUtils.getDate(params))
                .compose(ResponseHande.<CommentMaterialBean>rxResponseHelper())
                .compose(NetObservableTransformer.<CommentMaterialBean>threadChange())
                .as(AutoDispose.<CommentMaterialBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner)mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<CommentMaterialBean>() {
                    // The view is reached only from onNext, so a failed request leaves the view
                    // without a callback from here.
                    @Override
                    public void onNext(CommentMaterialBean commentMaterialBean) {
                        mView.onCommentMaterialList(commentMaterialBean);
                    }
                });

    }

    @Override
    public void getCommentMaterialAdd(Map<String, Object> params) {
        // The fields params must hold are set by the server contract; this method passes the map
        // through unchanged.
        RetrofitManager
                .getServer(MainApi.class)
                .commentMaterialAdd(GsonDateUtils.getDate(params))
                .compose(ResponseHande.<CommonBean>rxResponseHelper())
                .compose(NetObservableTransformer.<CommonBean>threadChange())
                .as(AutoDispose.<CommonBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        mView.onCommentMaterialAdd(commonBean);
                    }
                });
    }

    @Override
    public void getCommentMaterialDelete(Map<String, Object> params) {
        // Same pattern as add; the view gets the CommonBean and decides whether to drop the item
        // locally or reload.
        RetrofitManager
                .getServer(MainApi.class)
                .commentMaterialDelete(GsonDateUtils.getDate(params))
                .compose(ResponseHande.<CommonBean>rxResponseHelper())
                .compose(NetObservableTransformer.<CommonBean>threadChange())
                .as(AutoDispose.<CommonBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        mView.onCommentMaterialDelete(commonBean);
                    }
                });
    }

    @Override
    public void getCommentMaterialModify(Map<String, Object> params) {
        // Modify also returns only a CommonBean, not the updated item, so the view cannot read the
        // new values from the reply.
        RetrofitManager
                .getServer(MainApi.class)
                .commentMaterialModify(GsonDateUtils.getDate(params))
                .compose(ResponseHande.<CommonBean>rxResponseHelper())
                .compose(NetObservableTransformer.<CommonBean>threadChange())
                .as(AutoDispose.<CommonBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        mView.onCommentMaterialModify(commonBean);
                    }
                });
    }
}
