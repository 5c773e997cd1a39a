/*
 * Backs a HomeOnlineContract view with MainApi queries and state-changing requests, plus a date
 * list from MarkApi and a signature lookup. Most methods follow one chain: build or receive a
 * parameter map, convert it with GsonDateUtils.getDate, pass the response through
 * ResponseHande.rxResponseHelper and NetObservableTransformer.threadChange, bind it to the
 * activity's ON_DESTROY with AutoDispose, and forward the decoded bean to one matching view
 * callback. Methods that change state open a LatteLoader dialog, most with their own label, and
 * close it after the callback. The list, pay-info, live-key and signature calls show no dialog,
 * and getDate uses ProgressHandler.applyProgressBar for its progress display instead.
 */
package com.zalrivan.gart.teacher.ui.home.presenter;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zalrivan.gart.teacher.bean.CommonBean;
import com.zalrivan.gart.teacher.bean.GetDateBean;
import com.zalrivan.gart.teacher.bean.GetDateQuestBean;
import com.zalrivan.gart.teacher.bean.ImSignBean;
import com.zalrivan.gart.teacher.bean.ImSignQuestBean;
import com.zalrivan.gart.teacher.bean.MarkMineBean;
import com.zalrivan.gart.teacher.bean.MarkMineInfoBean;
import com.zalrivan.gart.teacher.bean.MarkMineInfoPayBean;
import com.zalrivan.gart.teacher.bean.ModifyDateBean;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer;
import com.zalrivan.gart.teacher.net.api.MainApi;
import com.zalrivan.gart.teacher.net.api.MarkApi;
import com.zalrivan.gart.teacher.net.exception.ResponseHande;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.net.progress.LatteLoader;
import com.zalrivan.gart.teacher.net.progress.ProgressHandler;
import com.zalrivan.gart.teacher.ui.home.contract.HomeOnlineContract;
import com.zalrivan.gart.teacher.utils.GsonDateUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeOnlinePresenter implements HomeOnlineContract.Presenter {
    /**
     * Used as the loader context, cast to LifecycleOwner for AutoDispose, and passed to
     * ProgressHandler and NetObserver in getDate, so it must implement LifecycleOwner.
     */
    private Activity mActivity;
    /**
     * Each request method calls exactly one of this view's callbacks from onNext; userSign passes
     * two plain values rather than a bean.
     */
    private HomeOnlineContract.View mView;

    public HomeOnlinePresenter(Activity mActivity, HomeOnlineContract.View mView) {
        this.mActivity = mActivity;
        this.mView = mView;
    }

    @Override
    public void getHomeOnlineDate(Map<String, Object> maps) {
        // Runs without a loading dialog and delivers a MarkMineBean to onHomeOnlineDate, so the
        // view sees no progress indicator for this list fetch.
        RetrofitManager.getServer(MainApi.class)
                .homeOnline(GsonDateUtils.getDate(maps))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<MarkMineBean>() {
                    @Override
                    public void onNext(MarkMineBean markMineBean) {
                        mView.onHomeOnlineDate(markMineBean);
                    }
                });
    }
    @Override
    public void getHomeOnlineDelete(Map<String, Object> maps) {
        // The second argument is the text shown in the loading dialog. The delete, take, time,
        // end, refuse and modify-date calls each pass their own label.
        LatteLoader.startLoading(mActivity,"删除中");
        RetrofitManager.getServer(MainApi.class)
                .homeOnlineDelete(GsonDateUtils.getDate(maps))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        mView.onHomeOnlineDelete(commonBean);
                        LatteLoader.stopLoading();
                    }
                });
    }

    @Override
    public void getHomeOnlineInfo(Map<String, Object> maps) {
        // The detail query opens the dialog without a label and closes it after onHomeOnlineInfo
        // has the MarkMineInfoBean.
        LatteLoader.startLoading(mActivity);
        RetrofitManager.getServer(MainApi.class)
                .homeOnlineInfo(GsonDateUtils.getDate(maps))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<MarkMineInfoBean>() {
                    @Override
                    public void onNext(MarkMineInfoBean markMineInfoBean) {
                        mView.onHomeOnlineInfo(markMineInfoBean);
                        LatteLoader.stopLoading();
                    }
                });
    }

    @Override
    public void getHomeOnlineTaking(String customerworkid) {
        // Wraps the single id in a one-entry map for the same GsonDateUtils.getDate conversion;
        // for example "901" is sent as {customerworkid=901}.
        Map<String, Object> maps = new HashMap<>();
        maps.put("customerworkid", customerworkid);
        LatteLoader.startLoading(mActivity,"接单中");
        RetrofitManager.getServer(MainApi.class)
                .homeOnlineTaking(GsonDateUtils.getDate(maps))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        mView.onHomeOnlineTaking(commonBean);
                        LatteLoader.stopLoading();
                    }
                });
    }

    @Override
    public void getHomeOnlineTime(Map<String, Object> maps) {
        // Takes a caller-built map, unlike getHomeOnlineTaking, so the caller chooses the keys
        // sent to homeOnlineTime; the result is a CommonBean.
        LatteLoader.startLoading(mActivity,"修改中");
        RetrofitManager.getServer(MainApi.class)
                .homeOnlineTime(GsonDateUtils.getDate(maps))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        mView.onHomeOnlineTime(commonBean);
                        LatteLoader.stopLoading();
                    }
                });
    }

    @Override
    public void getHomeOnlineEnd(Map<String, Object> maps) {
        // Same pattern as the other labelled actions. Only the endpoint, label and onHomeOnlineEnd
        // callback differ.
        LatteLoader.startLoading(mActivity,"结束中");
        RetrofitManager.getServer(MainApi.class)
                .homeOnlineEnd(GsonDateUtils.getDate(maps))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        mView.onHomeOnlineEnd(commonBean);
                        LatteLoader.stopLoading();
                    }
                });
    }

    @Override
    public void getHomeOnlineRefuse(Map<String, Object> maps) {
        // Closes the dialog only after onHomeOnlineRefuse has received the CommonBean, matching
        // the other action calls.
        LatteLoader.startLoading(mActivity,"拒绝中");
        RetrofitManager.getServer(MainApi.class)
                .homeOnlineRefuse(GsonDateUtils.getDate(maps))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        mView.onHomeOnlineRefuse(commonBean);
                        LatteLoader.stopLoading();
                    }
                });
    }

    @Override
    public void getHomeOnlinePayInfo(Map<String, Object> maps) {
        // Shows no dialog, so the MarkMineInfoPayBean arrives at onHomeOnlinePayInfo with no
        // progress indicator.
        RetrofitManager.getServer(MainApi.class)
                .homeOnlinePayInfo(GsonDateUtils.getDate(maps))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<MarkMineInfoPayBean>() {
                    @Override
                    public void onNext(MarkMineInfoPayBean markMineInfoPayBean) {
                        mView.onHomeOnlinePayInfo(markMineInfoPayBean);
                    }
                });
    }

    @Override
    public void getModifyDate(Map<String, Object> maps) {
        // Unlike the other edit calls, this one yields a ModifyDateBean rather than a CommonBean,
        // and passes it whole to onModifyDate.
        LatteLoader.startLoading(mActivity,"修改中...");
        RetrofitManager.getServer(MainApi.class)
                .homeOnlineModifyDate(GsonDateUtils.getDate(maps))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<ModifyDateBean>() {
                    @Override
                    public void onNext(ModifyDateBean modifyDateBean) {
                        mView.onModifyDate(modifyDateBean);
                        LatteLoader.stopLoading();
                    }
                });
    }

    @Override
    public void getRoomLivekey(String livekey) {
        // Wraps the key in a one-entry map under livekey, so "abc" is sent as {livekey=abc}; no
        // dialog is shown for this call.
        Map<String, Object> maps = new HashMap<>();
        maps.put("livekey", livekey);
        RetrofitManager.getServer(MainApi.class)
                .homeOnlineLiveKey(GsonDateUtils.getDate(maps))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        mView.onRoomLivekey(commonBean);
                    }
                });
    }

    @Override
    public void getDate() {
        // Uses MarkApi with an empty GetDateQuestBean as the request body instead of a converted
        // map. Progress comes from ProgressHandler.applyProgressBar, applied after the thread
        // switch, not from LatteLoader. The observer is constructed with the activity and receives
        // a List<GetDateBean>.
        RetrofitManager.getServer(MarkApi.class)
                .getDate(new GetDateQuestBean())
                .compose(ResponseHande.rxResponseHelper()).compose(NetObservableTransformer.threadChange())
                .compose(ProgressHandler.applyProgressBar(mActivity, false))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<List<GetDateBean>>(mActivity) {
                    @Override
                    public void onNext(List<GetDateBean> bean) {
                        mView.onDate(bean);
                    }
                });
    }

    @Override
    public void userSign(String uid) {
        // The request body is an ImSignQuestBean built from uid and sent as is, with no
        // GsonDateUtils.getDate conversion.
        ImSignQuestBean imSignQuestBean=new ImSignQuestBean(uid);
        RetrofitManager.getServer(MainApi.class)
                .userSig(imSignQuestBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<ImSignBean>() {
                    @Override
                    public void onNext(ImSignBean bean) {
                        // Splits the response so the view receives customerid and sign as two
                        // separate values rather than the bean.
                        mView.userSign(bean.getCustomerid(),bean.getSign());
                    }
                });
    }
}
