/*
 * Sends a sign-in request built from a SignForNumQuestBean and passes the decoded SignForNumBean
 * to a view supplied separately from the activity. The activity is used only as the lifecycle
 * owner and as context for the observer.
 */
package com.zalrivan.gart.teacher.ui.home.face.presenter;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zalrivan.gart.teacher.bean.SignForNumBean;
import com.zalrivan.gart.teacher.bean.SignForNumQuestBean;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer;
import com.zalrivan.gart.teacher.net.api.MainApi;
import com.zalrivan.gart.teacher.net.exception.ResponseHande;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.net.response.BaseObject;
import com.zalrivan.gart.teacher.ui.home.face.contract.IFaceMainContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class FaceMainPresenter implements IFaceMainContract.Presenter {

    private Activity mActivity;
    private IFaceMainContract.View mView;

    /**
     * Unlike the other presenters here, the view is passed in explicitly, so the activity need not
     * implement IFaceMainContract.View; it must still be a LifecycleOwner.
     */
    public FaceMainPresenter(Activity mActivity, IFaceMainContract.View view) {
        this.mActivity = mActivity;
        this.mView = view;
    }

    @Override
    public void queryCodeSignIn(SignForNumQuestBean questBean) {
        // Stores the request bean in the process-wide BaseObject instance before the network call
        // is issued.
        BaseObject.getInstance().setContent(questBean);
        RetrofitManager.getServer(MainApi.class).signForNum(questBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<SignForNumBean>(mActivity) {
                    @Override
                    public void onNext(SignForNumBean izBean) {
                        mView.onCodeSignIn(izBean);
                    }
                });
    }
}
