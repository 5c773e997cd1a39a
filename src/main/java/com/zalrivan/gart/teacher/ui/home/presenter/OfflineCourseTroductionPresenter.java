/*
 * Sends a follow request about a teacher from the course introduction screen. The caller's map
 * goes through GsonDateUtils.getDate to the teacherInfoFollow endpoint. The LatteLoader stays
 * visible until the FollowBean arrives and has been given to the view. The subscription is
 * released when the activity reaches ON_DESTROY.
 */
package com.zalrivan.gart.teacher.ui.home.presenter;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zalrivan.gart.teacher.bean.FollowBean;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer;
import com.zalrivan.gart.teacher.net.api.MainApi;
import com.zalrivan.gart.teacher.net.exception.ResponseHande;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.net.progress.LatteLoader;
import com.zalrivan.gart.teacher.ui.home.contract.OfflineCourseTroductionContract;
import com.zalrivan.gart.teacher.utils.GsonDateUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Map;

public class OfflineCourseTroductionPresenter implements OfflineCourseTroductionContract.Presenter {

    /**
     * Used as the loader's context and cast to LifecycleOwner on each request, so it must
     * implement that interface.
     */
    private Activity mActivity;
    private OfflineCourseTroductionContract.View mView;

    public OfflineCourseTroductionPresenter(Activity mActivity, OfflineCourseTroductionContract.View mView) {
        this.mActivity = mActivity;
        this.mView = mView;
    }


    @Override
    public void getTeacherInfoFollow(Map<String, Object> map) {
        // The loader opens before the request; onNext closes it only after onTeacherInfoFollow has
        // run.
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

}
