/*
 * Phone and SMS-code login screen driven through LoginPresenter: onClick checks the input and
 * hands request maps to the presenter, which answers through onLoginCodeDate and onLoginDate. A
 * successful code request starts a 60-second countdown on the send button. A successful login runs
 * loginSuccess, which finishes every activity registered with ActivityTaskManager, this one
 * included, since initView registers it. getPhoneParams builds each request map fresh, with the
 * country code and the trimmed number.
 */
package com.zalrivan.gart.teacher;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;

import com.zalrivan.gart.teacher.appmanager.ActivityTaskManager;
import com.zalrivan.gart.teacher.appmanager.AppManager;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.bean.CommonBean;
import com.zalrivan.gart.teacher.event.UserLoginEvent;
import com.zalrivan.gart.teacher.event.WebReloadEvent;
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.ui.home.contract.LoginContract;
import com.zalrivan.gart.teacher.ui.home.presenter.LoginPresenter;
import com.zalrivan.gart.teacher.utils.LiveDataBus;
import com.zalrivan.gart.teacher.utils.PhoneNumberAuthUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机号 + 短信验证码登录（sendTSmsCode / TLogin），登录成功后进入首页
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View, View.OnClickListener {

    private static final String CHINA = "+86";
    /**
     * Eleven digits: a 1, then a digit from 3 to 9, then nine more; checkPhone trims first, so
     * outer spaces pass but a +86 prefix or spaces inside the number fail.
     */
    private static final Pattern REX_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    private AppCompatEditText etPhone;
    private AppCompatEditText etVcode;
    private AppCompatTextView tvSendVcode;

    @Override
    protected int setLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // 登录成功时和登录流程里的其它页面一起关闭
        ActivityTaskManager.getInstance().putActivity(getClass().getName(), this);
        // Must be set here, before any click, because every onClick branch that sends a request
        // goes through mPresenter.
        mPresenter = new LoginPresenter(this);
        etPhone = findViewById(R.id.et_phone);
        // LoginByVcodeV2Activity hands on the number it checked
        etPhone.setText(getIntentString("phone"));
        etVcode = findViewById(R.id.et_vcode);
        tvSendVcode = findViewById(R.id.tv_sendvcode);
        tvSendVcode.setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.tv_useragreement).setOnClickListener(this);
        findViewById(R.id.tv_privacyagreement).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both the send-code tap and the login tap rerun checkPhone, since the number can be
        // edited after a code was sent.
        switch (view.getId()) {
            case R.id.tv_sendvcode:
                if (checkPhone()) {
                    mPresenter.getLoginCodeDate(getPhoneParams());
                }
                break;
            case R.id.tv_login:
                if (!checkPhone()) {
                    return;
                }
                if (TextUtils.isEmpty(etVcode.getText())) {
                    toast("验证码不能为空");
                    return;
                }
                // A fresh map on each call, so adding captcha here never leaks into a later
                // send-code request.
                Map<String, Object> params = getPhoneParams();
                params.put("captcha", etVcode.getText().toString().trim());
                mPresenter.getLoginDate(params);
                break;
            case R.id.tv_useragreement:
                openH5WebView("/teacher/common/userAgreement");
                break;
            case R.id.tv_privacyagreement:
                openH5WebView("/teacher/common/privacy");
                break;
        }
    }

    private boolean checkPhone() {
        // The empty check comes first, so blank input gets its own message instead of the format
        // one.
        if (TextUtils.isEmpty(etPhone.getText())) {
            toast("手机号码不能为空");
            return false;
        }
        if (!checkRegex(REX_PHONE, etPhone.getText().toString().trim())) {
            toast("请输入正确手机号码");
            return false;
        }
        return true;
    }

    private Map<String, Object> getPhoneParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("country", CHINA);
        params.put("mobilenumber", etPhone.getText().toString().trim());
        return params;
    }

    @Override
    public void onLoginCodeDate(CommonBean bean) {
        // rtncode 1 is success; on any other code the server message is shown and no countdown
        // starts, so the button stays usable.
        if (bean.getRtncode() != 1) {
            toast(bean.getRtnmsg());
            return;
        }
        toast("验证码已发送");
        // 60 秒内不能重复获取
        tvSendVcode.setEnabled(false);
        tvSendVcode.setTextColor(getResourceColor(R.color.all_99));
        // interval emits 0, 1, 2… once a second; take(61) stops after 0..60, and map turns these
        // into 60..0, so the label counts from 60s down to 0s, with the first update a second
        // after this reply, and onComplete then restores the button. AutoDispose ends the stream
        // at ON_DESTROY, so neither callback touches the views after the activity is destroyed.
        Observable.interval(1000, TimeUnit.MILLISECONDS)
                .take(60 + 1)
                .map(aLong -> 60 - aLong)
                .compose(NetObservableTransformer.threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<Long>(this) {
                    @Override
                    public void onNext(Long aLong) {
                        tvSendVcode.setText(String.format("%ss后可重新获取", aLong));
                    }

                    @Override
                    public void onComplete() {
                        tvSendVcode.setEnabled(true);
                        tvSendVcode.setTextColor(getResourceColor(R.color.red));
                        tvSendVcode.setText("获取验证码");
                    }
                });
    }

    @Override
    public void onLoginDate(boolean bean, String type) {
        // On success, type carries the access token handed to loginSuccess; on failure it is the
        // message to show.
        if (bean) {
            loginSuccess(type);
        } else {
            toast(type);
        }
    }

    /**
     * 与 LoginByVcodeV2Activity.loginSuccess 相同：存 token、关闭登录流程的页面、通知各处刷新，然后回到首页
     */
    private void loginSuccess(String accessToken) {
        // The token is stored before the main screen opens and before the login activities close,
        // this activity among them.
        AppManager.userLogin(accessToken);
        toMain();
        ActivityTaskManager.getInstance().closeAllActivity();
        PhoneNumberAuthUtils.getInstance().quitPage();

        // The login is announced on three channels, two EventBus events and the "userlogin"
        // LiveDataBus key, so listeners on any one of them hear it.
        EventBus.getDefault().post(new WebReloadEvent());
        EventBus.getDefault().post(new UserLoginEvent());
        LiveDataBus.get().with("userlogin").setValue("");

        toast("登录成功");
    }
}
