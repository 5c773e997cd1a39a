/*
 * Handles the requests of the wallet bank-card screen: loading the card summary, listing cards,
 * adding and deleting a card, and sending a verification code. Each method serialises a parameter
 * map through GsonDateUtils.getDate and calls MineApi. It moves the work with the thread
 * transformer, binds the subscription to the Activity's ON_DESTROY event and hands the result to
 * one callback on the given view. The view is a separate constructor argument, so the Activity
 * only needs to be a LifecycleOwner. Requests are independent: nothing here orders them or cancels
 * an earlier one when a later one starts.
 */
package com.zalrivan.gart.teacher.ui.mine.presenter;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zalrivan.gart.teacher.bean.CommonBean;
import com.zalrivan.gart.teacher.bean.MyWalletCardBean;
import com.zalrivan.gart.teacher.bean.MyWalletCardListBean;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer;
import com.zalrivan.gart.teacher.net.api.MineApi;
import com.zalrivan.gart.teacher.net.exception.ResponseHande;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.net.response.HttpResponse;
import com.zalrivan.gart.teacher.ui.mine.contract.BankCardContract;
import com.zalrivan.gart.teacher.utils.GsonDateUtils;
import com.zalrivan.gart.teacher.utils.JumpHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;
import java.util.Map;

public class BankCardPresenter implements BankCardContract.Presenter {

    /**
     * Used only as the lifecycle scope. An Activity that is not a LifecycleOwner fails with
     * ClassCastException when a request is made, not at construction.
     */
    private Activity mActivity;
    private BankCardContract.View mView;

    public BankCardPresenter(Activity activity, BankCardContract.View view) {
        this.mActivity = activity;
        this.mView = view;
    }

    @Override
    public void getBankCardData() {
        RetrofitManager.getServer(MineApi.class)
                .myWalletCard(GsonDateUtils.getDate(JumpHelper.getMap()))
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<HttpResponse<MyWalletCardBean>>() {
                    @Override
                    public void onNext(HttpResponse<MyWalletCardBean> data) {
                         // This call skips ResponseHande.rxResponseHelper and receives the whole
                         // HttpResponse, so the status is checked here. Code 1 passes getData to
                         // onBankCardData. Any other code, for example 0, goes to onCardError
                         // together with the server message.
                         if(data.getCode() == 1)
                            mView.onBankCardData(data.getData());
                         else
                             mView.onCardError(data.getCode(),data.getMessage());
                    }
                });
    }
    @Override
    public void getBankCardDelete(Map<String, Object> map) {
        RetrofitManager.getServer(MineApi.class)
                .myWalletCardDelete(GsonDateUtils.getDate(map))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean data) {
                        mView.onBankCardDelete(data);
                    }
                });
    }

    @Override
    public void getBankCardAdd(Map<String, Object> map) {
        RetrofitManager.getServer(MineApi.class)
                .myWalletCardAdd(GsonDateUtils.getDate(map))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean data) {
                        mView.onBankCardAdd(data);
                    }
                });
    }
    @Override
    public void getBankCardList(Map<String, Object> map) {
        RetrofitManager.getServer(MineApi.class)
                .myWalletCardList(GsonDateUtils.getDate(map))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<List<MyWalletCardListBean>>() {
                    @Override
                    public void onNext(List<MyWalletCardListBean> data) {
                        mView.onBankCardList(data);
                    }
                });
    }
    @Override
    public void getBankSendCode(Map<String, Object> map) {
        RetrofitManager.getServer(MineApi.class)
                .myWalletSendCode(GsonDateUtils.getDate(map))
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean data) {
                        mView.onBankSendCode(data);
                    }
                });
    }


}
