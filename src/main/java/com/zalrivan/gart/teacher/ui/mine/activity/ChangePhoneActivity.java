/*
 * Lets the user replace their account phone number with a new one confirmed by an SMS verification
 * code. The two text watchers keep the next button enabled only while both fields are non-empty;
 * the full number check runs only on click. The get-code button validates the number and calls
 * presenter.sendVCode. The getLoginVCode callback then starts a 60-second countdown that blocks
 * repeat requests. The next button validates again and builds phone2 from the area code. It then
 * calls presenter.modifyPhone, whose modifyPhone callback broadcasts the new number and closes the
 * screen with RESULT_OK.
 */
package com.zalrivan.gart.teacher.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.appmanager.ActivityTaskManager;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.event.ModifyUserInfoEvent;
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.ui.mine.contract.ChangePhoneContract;
import com.zalrivan.gart.teacher.ui.mine.presenter.ChangePhonePresenter;
import com.zalrivan.gart.teacher.ui.other.activity.LoginByVcodeV2Activity;
import com.zalrivan.gart.teacher.utils.LiveDataBus;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * @description : 修改手机号
 */
public class ChangePhoneActivity extends BaseActivity<ChangePhoneContract.Presenter> implements ChangePhoneContract.View {
    private static final int QUEST_CODE = 1;
    private static final String CHINA = "+86";

    private static final String INTENT_OPENID = "openid";
    private static final String INTENT_ACTIVITY_TYPE = "type";

    /**
     * This launches LoginByVcodeV2Activity, not ChangePhoneActivity, passing the openid and the
     * fixed type value 1.
     */
    public static void startActivity(Context context, String openid) {
        Intent intent = new Intent(context, LoginByVcodeV2Activity.class);
        intent.putExtra(INTENT_OPENID, openid);
        intent.putExtra(INTENT_ACTIVITY_TYPE, 1);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Accepts 11-digit numbers that start with 1 and have an allowed two-digit prefix. For
     * example, 13812345678 matches as "1", then "38" through [38][0-9], then the eight digits
     * 12345678. 12345678901 fails because 2 is not an allowed second digit.
     */
    private static final Pattern REX_PHONE = Pattern.compile("^1([38][0-9]|4[5-9]|5[0-3,5-9]|66|7[0-8]|9[89])[0-9]{8}$");

    /**
     * Defaults to +86. Only onActivityResult changes it, and it decides whether phone2 is sent
     * bare or with the prefix.
     */
    private String areaCode = CHINA;
    /**
     * Set only in the next-button branch just before modifyPhone is requested, so the success
     * callback publishes exactly the number that was submitted.
     */
    private String phone2;

    private Pattern rex_phone = REX_PHONE;

    @BindView(R.id.tv_toolbartitle)
    AppCompatTextView tvToolbartitle;
    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.et_vcode)
    AppCompatEditText etVcode;
    @BindView(R.id.tv_getvcode)
    AppCompatTextView tvGetvcode;
    @BindView(R.id.tv_next)
    AppCompatTextView tvNext;
    /**
     * Both start false, so the next button stays disabled until each field has received text.
     */
    private boolean isPhone, isVcode;

    @Override
    protected int setLayout() {
        return R.layout.activity_changephone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this instance with ActivityTaskManager under its class name, so it can be
        // looked up by that name.
        ActivityTaskManager.getInstance().putActivity(getClass().getName(),this);
    }

    @Override
    protected void initView() {
        tvToolbartitle.setText("更换手机");
        mPresenter = new ChangePhonePresenter(this);
        setListenner();
    }

    private void setListenner() {

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only emptiness is tracked here; format checks are left to onViewClicked.
                // Clearing either field disables the button at once.
                if (StringUtils.isEmpty(s.toString())) {
                    isPhone = false;
                } else {
                    isPhone = true;
                }
                if (isPhone && isVcode) {
                    loginBtnEnable(true);
                } else {
                    loginBtnEnable(false);
                }
            }
        });

        etVcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())) {
                    isVcode = false;
                } else {
                    isVcode = true;
                }

                if (isPhone && isVcode) {
                    loginBtnEnable(true);
                } else {
                    loginBtnEnable(false);
                }
            }
        });
    }

    /**
     * Visual style and enabled state always change together, so a grey button can never be
     * clicked.
     */
    private void loginBtnEnable(boolean isEnable) {
        if (isEnable) {
            tvNext.setBackgroundDrawable(getResouceDrawable(R.drawable.roundrect_red_bg));
            tvNext.setTextColor(getResourceColor(R.color.white));
            tvNext.setEnabled(true);
        } else {
            tvNext.setBackgroundDrawable(getResouceDrawable(R.drawable.round4_r4_ed));
            tvNext.setTextColor(getResourceColor(R.color.all_99));
            tvNext.setEnabled(false);
        }
    }

    @OnClick({R.id.iv_toolbarback, R.id.tv_getvcode, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbarback:
                finish();
                break;
            case R.id.tv_getvcode:
                if (TextUtils.isEmpty(etPhone.getText())) {
                    toast("手机号码不能为空");
                    return;
                } else if (!checkRegex(rex_phone, etPhone.getText().toString().trim())) {
                    toast("请输入正确手机号码");
                    return;
                }

                String phone = etPhone.getText().toString().trim();
                mPresenter.sendVCode(areaCode, phone);
                break;
            case R.id.tv_next:
                if (TextUtils.isEmpty(etPhone.getText())) {
                    toast("手机号码不能为空");
                    return;
                } else if (!checkRegex(rex_phone, etPhone.getText().toString().trim())) {
                    toast("请输入正确手机号码");
                    return;
                }

                if (TextUtils.isEmpty(etVcode.getText())) {
                    toast("验证码不能为空");
                    return;
                }

                // A +86 number is sent bare, for example "13812345678". Any other area code is
                // prefixed, for example "+852" and "91234567" become "+85291234567". areaCode is
                // also passed on separately.
                if (CHINA.equals(areaCode)) {
                    phone2 = etPhone.getText().toString().trim();
                } else {
                    phone2 = String.format("%s%s", areaCode, etPhone.getText().toString().trim());
                }

                String vCode = etVcode.getText().toString().trim();
                mPresenter.modifyPhone(phone2, vCode, areaCode);
                break;

            default:
                break;
        }
    }

    @Override
    public void getLoginVCode() {
        // Runs only when the presenter reports that a code was sent, so the countdown never starts
        // for a rejected number.
        sendVCode();
    }

    @Override
    public void modifyPhone() {
        toast("手机号修改成功");
        EventBus.getDefault().post(new ModifyUserInfoEvent());
        // Subscribers listening on the "changephonenumber" channel receive the new number, while
        // the EventBus event only signals that user info changed.
        LiveDataBus.get().with("changephonenumber").setValue(phone2);
        setResult(RESULT_OK);
        finish();
    }

    private void sendVCode() {
        toast("验证码已发送");
        // interval emits 0, 1, 2, and so on, starting one second after subscribing. take(61) stops
        // after the value 60, and the map turns this into 60 down to 0. The label therefore reads
        // from 60s down to 0s before onComplete restores the button.
        Observable.interval(1000, TimeUnit.MILLISECONDS)
                .take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 60 - aLong;
                    }
                })
                .compose(NetObservableTransformer.<Long>threadChange())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        tvGetvcode.setEnabled(false);
                        tvGetvcode.setTextColor(getResourceColor(R.color.all_99));
                    }
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<Long>(this) {
                    @Override
                    public void onNext(Long aLong) {
                        tvGetvcode.setText(String.format("重新获取 (%ss)", aLong));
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result with extras replaces areaCode, using the "areacode" extra.
        // Otherwise the previous code stays.
        if (resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                areaCode = extras.getString("areacode");
                rex_phone =  REX_PHONE;
            }
        }
    }


}
