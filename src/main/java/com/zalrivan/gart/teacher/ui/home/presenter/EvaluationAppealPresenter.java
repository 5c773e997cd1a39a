/*
 * Sends an evaluation-appeal request and a student-list request, then hands each decoded result to
 * the matching EvaluationAppealContract view callback. Both calls share one chain.
 * GsonDateUtils.getDate converts the parameter map. ResponseHande.rxResponseHelper and
 * NetObservableTransformer.threadChange shape and schedule the response. AutoDispose disposes the
 * subscription when the activity reaches ON_DESTROY. The activity passed in must implement
 * LifecycleOwner, because each call casts it to one.
 */
package com.zalrivan.gart.teacher.ui.home.presenter;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zalrivan.gart.teacher.bean.CommonBean;
import com.zalrivan.gart.teacher.bean.StudentListNewBean;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer;
import com.zalrivan.gart.teacher.net.api.MainApi;
import com.zalrivan.gart.teacher.net.exception.ResponseHande;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.net.progress.LatteLoader;
import com.zalrivan.gart.teacher.ui.home.contract.EvaluationAppealContract;
import com.zalrivan.gart.teacher.utils.GsonDateUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Map;

public class EvaluationAppealPresenter implements EvaluationAppealContract.Presenter {
    /**
     * Serves as the LatteLoader context and as the lifecycle scope for every subscription made
     * here.
     */
    private Activity mActivity;
    private EvaluationAppealContract.View mView;

    public EvaluationAppealPresenter(Activity mActivity, EvaluationAppealContract.View mView) {
        this.mActivity = mActivity;
        this.mView = mView;
    }

    @Override
    public void getEvaluationAppeal(Map<String, Object> maps) {
        // Runs with no loading dialog, so only the CommonBean passed to onEvaluationAppeal signals
        // that the request finished.
        RetrofitManager.getServer(MainApi.class)
                .evaluationAppeal(GsonDateUtils.getDate(maps))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        mView.onEvaluationAppeal(commonBean);
                    }
                });
    }

    @Override
    public void getStudentList(Map<String, Object> maps) {
        // Opens a dialog that this method closes in onNext, after the view has the list.
        LatteLoader.startLoading(mActivity);
        RetrofitManager.getServer(MainApi.class)
                .studentList(GsonDateUtils.getDate(maps))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<StudentListNewBean>() {
                    @Override
                    public void onNext(StudentListNewBean homeOnlineNewBean) {
                        mView.onStudentList(homeOnlineNewBean);
                        // Called after onStudentList, so the view is updated before the dialog
                        // goes away.
                        LatteLoader.stopLoading();
                    }
                });
    }
}
