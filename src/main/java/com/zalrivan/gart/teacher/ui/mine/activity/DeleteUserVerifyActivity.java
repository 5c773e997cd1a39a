/*
 * Verifies the account owner by SMS before cancelling the account. Opening the screen shows a
 * masked number and at once asks the presenter to send a code. The presenter's getLoginVCode
 * callback starts a 60-second resend countdown. When the code field reports a finished entry, it
 * is sent as a cancellation request, and the success callback, cancelByCustomer, logs out and
 * opens MainActivity.
 */
package com.zalrivan.gart.teacher.ui.mine.activity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.zalrivan.gart.teacher.MainActivity;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.appmanager.AppDataManager;
import com.zalrivan.gart.teacher.appmanager.AppManager;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.bean.UserInfoBean;
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.ui.mine.contract.DeleteUserVerifyContract;
import com.zalrivan.gart.teacher.ui.mine.presenter.DeleteUserVerifyPresenter;
import com.zalrivan.gart.teacher.weigets.ZEditText;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class DeleteUserVerifyActivity extends BaseActivity<DeleteUserVerifyPresenter> implements DeleteUserVerifyContract.View {
    @BindView(R.id.tv_phonenumber)
    AppCompatTextView tvPhonenumber;
    @BindView(R.id.zedit_vcode)
    com.zalrivan.gart.teacher.weigets.ZEditText zeditVcode;
    @BindView(R.id.tv_getvcode)
    AppCompatTextView tvGetvcode;

    /**
     * Read once in initView; every send and cancel request takes its number and country code from
     * here.
     */
    private UserInfoBean userInfo;

    @Override
    protected int setLayout() {
        return R.layout.activity_deleteuserverify;
    }

    @Override
    protected void initView() {
        // Assigned before the send below and before any listener can reach the presenter.
        mPresenter = new DeleteUserVerifyPresenter(this);
        userInfo = AppDataManager.getUserInfo();
        StringBuilder phoneNumber = new StringBuilder(userInfo.getMobilenumber());
        // 11-character numbers have characters 3 to 6 replaced with " **** ";
        // numbers of other lengths show in full.
        if (userInfo.getMobilenumber().length() == 11) {
            // For "12345678901" this shows "123 **** 8901".
            tvPhonenumber.setText(phoneNumber.replace(3, 7, " **** "));
        } else {
            tvPhonenumber.setText(userInfo.getMobilenumber());
        }
        // The first code is requested as soon as the screen opens, without a tap.
        mPresenter.sendVCode(userInfo.getCountrycode(), userInfo.getMobilenumber());
        setListenner();
    }

    private void setListenner() {
        zeditVcode.setOnEditCompleteListener(new ZEditText.OnEditCompleteListener() {
            @Override
            public void onEditComplete(String ecode) {
                // Fires when ZEditText reports the entry complete, and there is no separate submit
                // view. The argument order here is number, country code, code, while sendVCode
                // takes the country code first.
                mPresenter.cancelByCustomer(userInfo.getMobilenumber(), userInfo.getCountrycode(), ecode);
            }
        });
    }

    @OnClick(R.id.tv_getvcode)
    public void onViewClicked() {
        // Resend tap. A new countdown starts only after the presenter calls getLoginVCode.
        mPresenter.sendVCode(userInfo.getCountrycode(), userInfo.getMobilenumber());
    }


    private void sendVCode() {
        toast("验证码已发送");
        // Emits 60 down to 0 once a second: take(61) keeps ticks 0 to 60 and the map subtracts
        // each one from 60. The stream completes about 61 seconds after subscribing.
        Observable.interval(1000, TimeUnit.MILLISECONDS)

                .take(60 + 1)//计时次数
                .map(new Function<Long, Long>() {
                    //一般都从0开始
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 60 - aLong;
                    }
                })
                .compose(NetObservableTransformer.threadChange())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Disabled at subscription, so the resend view cannot be tapped while the
                        // countdown runs.
                        tvGetvcode.setEnabled(false);
                        tvGetvcode.setTextColor(getResourceColor(R.color.all_99));
                    }
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<Long>(this) {
                    @Override
                    public void onNext(Long aLong) {
                        tvGetvcode.setText(String.format("%ss后可重新发送", aLong));
                    }

                    @Override
                    public void onComplete() {
                        tvGetvcode.setEnabled(true);
                        tvGetvcode.setTextColor(getResourceColor(R.color.red));
                        tvGetvcode.setText("获取验证码");
                    }
                });
    }


    @Override
    public void getLoginVCode() {
        sendVCode();
    }

    @Override
    public void cancelByCustomer() {
        toast("账号已注销");
        // Logs out through AppManager, then opens MainActivity. This activity is not finished
        // here.
        AppManager.loginOut(this);
        ActivityUtils.startActivity(this, MainActivity.class);
    }
}
