/*
 * First step of changing the account's phone number: it shows the current number, asks the
 * presenter to send an SMS code to it, and passes the entered code on for checking. Button clicks
 * call the presenter. The presenter reports back through getLoginVCode after a code is sent and
 * through checkSmsCode after the code passes. The first starts a 60-second resend countdown; the
 * second opens ChangePhoneActivity and closes this screen. initView sets the country, the stripped
 * number and mPresenter, and all of them must be set before any click handler runs.
 */
package com.zalrivan.gart.teacher.ui.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.appmanager.AppDataManager;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.bean.CheckVcodeBean;
import com.zalrivan.gart.teacher.bean.UserInfoBean;
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.ui.mine.contract.ChangePhoneStepOneContract;
import com.zalrivan.gart.teacher.ui.mine.presenter.ChangePhoneStepOnePresenter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class ChangePhoneStepOneActivity extends BaseActivity<ChangePhoneStepOneContract.Presenter> implements ChangePhoneStepOneContract.View {
    @BindView(R.id.tv_toolbartitle)
    AppCompatTextView tvToolbartitle;

    @BindView(R.id.et_vocde)
    AppCompatEditText etVocde;
    @BindView(R.id.tv_sendvcode)
    AppCompatTextView tvSendCode;
    @BindView(R.id.tv_oldphone)
    AppCompatTextView tvOldphone;
    @BindView(R.id.tv_submit)
    AppCompatTextView tvSubmit;
    @BindView(R.id.tv_tips)
    TextView tvTips;


    /**
     * The stored mobile number with the country code removed; it feeds the visible number, the
     * masked hint and the send request.
     */
    String phoneNumber;
    private String country;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the click handlers through
        // ChangePhoneStepOneActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_changephonestepone;
    }

    @Override
    protected void initView() {
        tvToolbartitle.setText("");
        UserInfoBean userInfo = AppDataManager.getUserInfo();
        country = userInfo.getCountrycode();
        // String.replace drops every occurrence of the country code, so mobile "8612345678901"
        // with code "86" gives "12345678901".
        phoneNumber = userInfo.getMobilenumber().replace(userInfo.getCountrycode(), "");
        tvOldphone.setText(phoneNumber);
        // Keeps the first three characters and everything from index 7 onward, so "12345678901"
        // shows as "123****8901". substring(7) needs at least seven characters.
        tvTips.setText("已发送6位验证码至 +86 " + phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7));
        mPresenter = new ChangePhoneStepOnePresenter(this);
        setListenner();
    }

    private void setListenner() {
        etVocde.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text enables the submit view, and clearing the field disables it
                // again.
                if (!StringUtils.isEmpty(s.toString())) {
                    loginBtnEnable(true);
                } else {
                    loginBtnEnable(false);
                }
            }
        });
    }


    private void loginBtnEnable(boolean enabled) {
        if (enabled) {
            tvSubmit.setTextColor(getResourceColor(R.color.white));
            tvSubmit.setEnabled(true);
        } else {
            tvSubmit.setEnabled(false);
        }
    }


    @OnClick({R.id.tv_sendvcode, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sendvcode:
                // Sends to the stripped number with the separate country code. The countdown
                // starts only when the presenter calls getLoginVCode back.
                mPresenter.sendVCode(country, phoneNumber);
                break;
            case R.id.tv_submit:
                if (TextUtils.isEmpty(etVocde.getText())) {
                    toast("验证码不能为空");
                    return;
                }
                // Unlike the send request, this passes the full stored mobile number with the
                // country code still in it, then the typed code, then the country code.
                mPresenter.checkSmsCode(AppDataManager.getUserInfo().getMobilenumber(), etVocde.getText().toString(), AppDataManager.getUserInfo().getCountrycode());
                break;

        }
    }


    private void sendVCode() {
        toast("验证码已发送");
        tvTips.setText("已发送6位验证码至 +86 " + phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7));
        // Interval ticks 0, 1, 2 … one second apart. take(61) keeps 0 through 60 and the map turns
        // them into 60 down to 0, so the label first reads 60s and the stream completes about 61
        // seconds after subscribing.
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
                        // Disabled and greyed at subscription, before the first tick, so no new
                        // code can be requested during the countdown.
                        tvSendCode.setEnabled(false);
                        tvSendCode.setTextColor(getResourceColor(R.color.all_99));
                    }
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<Long>(this) {
                    @Override
                    public void onNext(Long aLong) {
                        tvSendCode.setText(String.format("%ss后可重新获取", aLong));
                    }

                    @Override
                    public void onComplete() {
                        // Restores the send view once the last value, 0, has been shown.
                        tvSendCode.setEnabled(true);
                        tvSendCode.setTextColor(getResourceColor(R.color.red));
                        tvSendCode.setText("获取验证码");
                    }
                });
    }


    @Override
    public void getLoginVCode() {
        sendVCode();
    }

    @Override
    public void checkSmsCode(CheckVcodeBean checkVcodeBean) {
        // Finishing removes step one from the back stack, so pressing back from
        // ChangePhoneActivity does not return here.
        ActivityUtils.startActivity(this, ChangePhoneActivity.class);
        finish();
    }
}
