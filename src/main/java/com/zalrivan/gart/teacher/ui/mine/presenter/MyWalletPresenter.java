/*
 * Loads wallet data (balance, details, bound card) and submits a withdrawal for the wallet screen,
 * passing each result to mView. The calls use maps rather than beans and never touch BaseObject.
 * The no-argument calls build the body from JumpHelper.getMap(), and the others from the caller's
 * map. getMyWalletMoney and getMyWalletInfo apply rxResponseHelper and receive decoded beans.
 * getMyWalletCard and getMyWalletConfirm receive the raw HttpResponse and branch on its code. All
 * calls are disposed on the activity's ON_DESTROY.
 */
package com.zalrivan.gart.teacher.ui.mine.presenter;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zalrivan.gart.teacher.bean.MyWalletCardBean;
import com.zalrivan.gart.teacher.bean.MyWalletConfirmBean;
import com.zalrivan.gart.teacher.bean.MyWalletInfoBean;
import com.zalrivan.gart.teacher.bean.MyWalletMoneyBean;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer;
import com.zalrivan.gart.teacher.net.api.MineApi;
import com.zalrivan.gart.teacher.net.exception.ResponseHande;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.net.progress.LatteLoader;
import com.zalrivan.gart.teacher.net.response.HttpResponse;
import com.zalrivan.gart.teacher.ui.mine.contract.MyWalletContract;
import com.zalrivan.gart.teacher.utils.GsonDateUtils;
import com.zalrivan.gart.teacher.utils.JumpHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Map;

public class MyWalletPresenter implements MyWalletContract.Presenter{

    private Activity mActivity;
    /**
     * The view is supplied by the caller, while mActivity must implement LifecycleOwner because
     * each call casts it for AutoDispose.
     */
    private MyWalletContract.View mView;

    public MyWalletPresenter(Activity activity, MyWalletContract.View view){
        this.mActivity = activity;
        this.mView = view;
    }

    @Override
    public void getMyWalletMoney() {
        // The body comes from JumpHelper's shared map rather than from an argument, so the caller
        // passes nothing.
        RetrofitManager.getServer(MineApi.class)
                .myWalletMoney(GsonDateUtils.getDate(JumpHelper.getMap()))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<MyWalletMoneyBean>() {
                    @Override
                    public void onNext(MyWalletMoneyBean myWalletMoneyBean) {

                        // No loader is opened or closed here, unlike getMyWalletConfirm.
                        mView.onMyWalletMoney(myWalletMoneyBean);

                    }
                });

    }

    @Override
    public void getMyWalletInfo(Map<String, Object> map) {
        // Filter values travel in the caller's map, passed through GsonDateUtils.getDate.
        RetrofitManager.getServer(MineApi.class)
                .myWalletInfo(GsonDateUtils.getDate(map))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<MyWalletInfoBean>() {
                    @Override
                    public void onNext(MyWalletInfoBean myWalletInfoBean) {
                        mView.onMyWalletInfo(myWalletInfoBean);
                    }
                });
    }

    @Override
    public void getMyWalletCard() {
        // rxResponseHelper is left out, so onNext receives the full HttpResponse and tests the
        // code below.
        RetrofitManager.getServer(MineApi.class)
                .myWalletCard(GsonDateUtils.getDate(JumpHelper.getMap()))
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<HttpResponse<MyWalletCardBean>>() {
                    @Override
                    public void onNext(HttpResponse<MyWalletCardBean> httpResponse) {

                        // Code 1 sends the card data to onMyWalletCard. Any other code, for
                        // example 2, calls onCardError with that code and the server message.
                        if (httpResponse.getCode() == 1) {

                            mView.onMyWalletCard(httpResponse.getData());

                        } else {

                            mView.onCardError(httpResponse.getCode(), httpResponse.getMessage());

                        }

                    }
                });
    }

    @Override
    public void getMyWalletConfirm(Map<String, Object> map) {
        // The loader opens with the "withdrawing" text before the request is built and is closed
        // in onNext after either branch.
        LatteLoader.startLoading(mActivity,"提现中...");
        RetrofitManager.getServer(MineApi.class)
                .myWalletCardConfirm(GsonDateUtils.getDate(map))
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<HttpResponse<MyWalletConfirmBean>>() {
                    @Override
                    public void onNext(HttpResponse<MyWalletConfirmBean> httpResponse) {

                        // Code 1 confirms through onMyWalletConfirm; any other code goes to
                        // onMyWalletOnError with code and message.
                        if (httpResponse.getCode() == 1) {

                            mView.onMyWalletConfirm(httpResponse.getData());

                        } else {

                            mView.onMyWalletOnError(httpResponse.getCode(), httpResponse.getMessage());

                        }

                        // This runs after both branches, so the dialog closes whether the
                        // withdrawal was accepted or not.
                        LatteLoader.stopLoading();
                    }
                });
    }

}
