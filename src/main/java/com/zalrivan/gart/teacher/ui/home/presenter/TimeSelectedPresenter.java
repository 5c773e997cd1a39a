/*
 * Fetches selectable time slots for booking through MarkApi and passes them to the view given at
 * construction. getTime sends a GetTimeQuestBean as the request body and shows progress through
 * ProgressHandler. offlineGetTime sends a map converted by GsonDateUtils.getDate and shows no
 * progress. Both calls bind their subscriptions to the activity's ON_DESTROY and share no state.
 */
package com.zalrivan.gart.teacher.ui.home.presenter;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zalrivan.gart.teacher.bean.GetTimeBean;
import com.zalrivan.gart.teacher.bean.GetTimeQuestBean;
import com.zalrivan.gart.teacher.bean.OfflineGetTimeBean;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer;
import com.zalrivan.gart.teacher.net.api.MarkApi;
import com.zalrivan.gart.teacher.net.exception.ResponseHande;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.net.progress.ProgressHandler;
import com.zalrivan.gart.teacher.ui.home.contract.TimeSelectContract;
import com.zalrivan.gart.teacher.utils.GsonDateUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Map;

public class TimeSelectedPresenter implements TimeSelectContract.Presenter {

    private Activity mActivity;
    /**
     * Named view rather than mView as in the other presenters; it is the only receiver of both
     * results.
     */
    private TimeSelectContract.View view;


    public TimeSelectedPresenter(Activity mActivity, TimeSelectContract.View view) {
        this.mActivity = mActivity;
        this.view = view;
    }




    @Override
    public void getTime(GetTimeQuestBean getTimeQuestBean) {
        // The request bean is passed to the endpoint as is, without the GsonDateUtils.getDate step
        // used for maps; the progress transformer comes after threadChange, and this NetObserver
        // alone is built with the activity.
        RetrofitManager.getServer(MarkApi.class).getTime(getTimeQuestBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(mActivity, false))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((LifecycleOwner) mActivity), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<GetTimeBean>(mActivity) {
                    @Override
                    public void onNext(GetTimeBean bean) {
                        view.setTime(bean);

                    }
                });
    }


    @Override
    public void offlineGetTime(Map<String, Object> pMap) {
        // Follows the map-based pattern with no progress handling; the OfflineGetTimeBean goes to
        // offlineSetTime, separate from setTime, so the view can handle the two time formats
        // apart.
        RetrofitManager.getServer(MarkApi.class).offlineGetTime(GsonDateUtils.getDate(pMap))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((LifecycleOwner) mActivity), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<OfflineGetTimeBean>() {
                    @Override
                    public void onNext(OfflineGetTimeBean bean) {
                        view.offlineSetTime(bean);

                    }
                });
    }
}
