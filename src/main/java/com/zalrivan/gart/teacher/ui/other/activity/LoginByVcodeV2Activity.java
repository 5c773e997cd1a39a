/*
 * Screen where the user enters a phone number. Tapping next checks the number against a pattern
 * chosen by the area code, then opens LoginActivity with the number. When started with type 1 it
 * becomes a bind-phone screen and keeps the passed openid. The area-code result delivered to
 * onActivityResult swaps both the label and the active pattern, so the check on next always
 * follows the last chosen area code. loginSuccess stores the token, closes every page registered
 * in ActivityTaskManager and broadcasts the login over EventBus and LiveDataBus.
 */
package com.zalrivan.gart.teacher.ui.other.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zalrivan.gart.teacher.LoginActivity;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.appmanager.ActivityTaskManager;
import com.zalrivan.gart.teacher.appmanager.AppManager;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.event.UserLoginEvent;
import com.zalrivan.gart.teacher.event.WebReloadEvent;
import com.zalrivan.gart.teacher.utils.LiveDataBus;
import com.zalrivan.gart.teacher.utils.LoginUtil;
import com.zalrivan.gart.teacher.utils.PhoneNumberAuthUtils;
import com.zalrivan.gart.teacher.weigets.KeyboardStateObserver;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class LoginByVcodeV2Activity extends BaseActivity {

    /**
     * The default area code. A returned area code equal to this restores the strict mainland
     * pattern.
     */
    private static final String CHINA = "+86";

    private static final int QUEST_CODE = 1;
    /**
     * Matches exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits. A number
     * whose second digit is 2 fails, as does a number with only 10 digits.
     */
    private static final Pattern REX_PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * The pattern in force. It starts as REX_PHONE and onActivityResult replaces it with
     * Patterns.PHONE for any area code other than +86.
     */
    private Pattern rex_phone = REX_PHONE;
    private String areaCode = CHINA;
    /**
     * Copied from the area-code label each time next is tapped with a valid number.
     */
    private String areCode;
    private String phone;


    /**
     * Set only in bind mode (type 1), from the "openid" extra.
     */
    private String openid;
    private String openidType;

    @BindView(R.id.et_phoneemail)
    AppCompatEditText etPhoneemail;
    @BindView(R.id.tv_arecode)
    AppCompatTextView tvArecode;
    @BindView(R.id.ll_bottom)
    LinearLayoutCompat llBottom;
    @BindView(R.id.tv_next)
    AppCompatTextView tvNext;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_tips)
    AppCompatTextView tvTips;


    private KeyboardStateObserver keyboardChangeListener;

    /**
     * The extras put here are read back in initView through getIntentString and getIntentInt.
     * ActivityUtils starts the intent itself, so context is used only to build it.
     */
    public static void startActivity(Context context, String openId, int type) {
        Intent intent = new Intent(context, LoginByVcodeV2Activity.class);
        intent.putExtra("openid", openId);
        intent.putExtra("type", type);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 1 means bind mode. Any other value keeps the default login layout.
     */
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers through
        // LoginByVcodeV2Activity_ViewBinding, rooted at the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_loginbyvcode;
    }

    @Override
    protected void initView() {
        type = getIntentInt("type");
        // Bind mode swaps the title and tips, hides the bottom layout and keeps the openid from
        // the intent.
        if (type == 1) {
            tvTitle.setText("绑定手机号");
            llBottom.setVisibility(View.GONE);
            tvTips.setText("绑定后可使用手机快捷登录，还可提升账号安全性");
            openid = getIntentString("openid");
        }

        // Registering under the class name lets closeAllActivity in loginSuccess finish this
        // screen along with the others.
        ActivityTaskManager.getInstance().putActivity(getClass().getName(), this);

        keyboardChangeListener = KeyboardStateObserver.getKeyboardStateObserver(this);

        setListenner();

    }


    @Override
    protected boolean isDark() {
        return false;
    }

    private void setListenner() {

        etPhoneemail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String msg = s.toString();

                // Next is enabled whenever the field holds any text. The number's format is
                // checked only when next is tapped.
                loginBtnEnable(!StringUtils.isEmpty(msg));

            }
        });
    }

    /**
     * Both branches set the same background. Only the text colour and the enabled state differ.
     */
    private void loginBtnEnable(boolean isEnable) {

        if (isEnable) {
            tvNext.setBackgroundDrawable(getResouceDrawable(R.drawable.theme_gra_5_bg));
            tvNext.setTextColor(getResourceColor(R.color.white));
            tvNext.setEnabled(true);
        } else {
            tvNext.setBackgroundDrawable(getResouceDrawable(R.drawable.theme_gra_5_bg));
            tvNext.setTextColor(getResourceColor(R.color.all_66));
            tvNext.setEnabled(false);
        }
    }


    @OnClick({
            R.id.tv_next,
            R.id.iv_loginbywechat,
            R.id.iv_loginbyweibo,
            R.id.ll_areacode,
            R.id.tv_privacyagreement,
            R.id.tv_useragreement,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_loginbywechat:
                LoginUtil.getInstance().loginByWechat();
                break;
            case R.id.tv_next:
                // The empty check comes before the pattern check, so an empty field gets its own
                // message instead of the format error.
                if (TextUtils.isEmpty(etPhoneemail.getText())) {
                    toast("手机号码不能为空");
                    return;
                }
                // The trimmed text is tested with whichever pattern the current area code
                // selected.
                if (!checkRegex(rex_phone, etPhoneemail.getText().toString().trim())) {
                    toast("请输入正确手机号码");
                    return;
                }
                areCode = tvArecode.getText().toString();
                phone = etPhoneemail.getText().toString().trim();
                // The SMS code is sent and checked on the login screen, with the number filled in.
                ActivityUtils.startActivity(new Intent(this, LoginActivity.class).putExtra("phone", phone));
                break;
            case R.id.tv_useragreement:
                openH5WebView("/teacher/common/userAgreement");
                break;
            case R.id.tv_privacyagreement:
                openH5WebView("/teacher/common/privacy");
                break;
        }
    }

    /**
     * 登录成功，清空页面
     */
    public void loginSuccess(String accessToken) {
        // The token is stored before pages are closed and events are sent, so the receivers see
        // the user as logged in.
        AppManager.userLogin(accessToken);
        ActivityTaskManager.getInstance().closeAllActivity();//关闭所有页面

        /**关闭一键登录的页面*/
        PhoneNumberAuthUtils.getInstance().quitPage();

        EventBus.getDefault().post(new WebReloadEvent());
        EventBus.getDefault().post(new UserLoginEvent());
        /*登录成功被调用*/
        LiveDataBus.get().with("userlogin").setValue("");

        toast("登录成功");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result with extras changes the area code. The label and pattern are
        // updated together so they stay in step.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                areaCode = bundle.getString("areacode");
                tvArecode.setText(areaCode);
                if (CHINA.equals(areaCode))
                    rex_phone = REX_PHONE;
                else {
                    rex_phone = Patterns.PHONE;
                }
            }
        }
    }


}
