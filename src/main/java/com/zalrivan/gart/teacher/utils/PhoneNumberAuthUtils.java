/*
 * Sets up the one-tap login helper that uses the phone's own number, and keeps it in a shared
 * instance so that quitPage can later close its authorization page. initPhoneNumberAuth has to run
 * before quitPage has any effect. On a token failure the page is closed and the verification-code
 * login screen opens instead; on a success only the result code is logged.
 */
package com.zalrivan.gart.teacher.utils;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.zalrivan.gart.teacher.ui.other.activity.LoginByVcodeV2Activity;

/**
 * 本机号码一键登录
 */
public class PhoneNumberAuthUtils {
    private static PhoneNumberAuthUtils phoneNumberAuthUtils;
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;

    public static PhoneNumberAuthUtils getInstance() {
        if (phoneNumberAuthUtils == null) {
            phoneNumberAuthUtils = new PhoneNumberAuthUtils();
        }
        return phoneNumberAuthUtils;
    }

    /**
     * 取得一键登录的 helper，之后由调用方 checkEnvAvailable、getLoginToken。
     * 取号失败时关闭授权页，改用验证码登录。
     */
    public PhoneNumberAuthHelper initPhoneNumberAuth(Context context) {
        // The application context is passed to the SDK rather than the caller's context. Each call
        // replaces the stored helper with the one returned here.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(context.getApplicationContext(), new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                // 600001 为授权页已拉起，600000 带回登录token；app里没有用token换登录的接口，这里只记录结果码
                TokenRet tokenRet = TokenRet.fromJson(ret);
                // fromJson can return null, and in that case an empty code is logged.
                LogUtil.e("一键登录：" + (tokenRet == null ? "" : tokenRet.getCode()));
            }

            @Override
            public void onTokenFailed(String ret) {
                // The authorization page is closed before the verification-code screen is started.
                quitPage();
                ActivityUtils.startActivity(LoginByVcodeV2Activity.class);
            }
        });
        mPhoneNumberAuthHelper.setAuthSDKInfo("YOUR_AUTH_SECRET");
        return mPhoneNumberAuthHelper;
    }

    /**
     * 关闭一键登录的授权页
     */
    public void quitPage() {
        if (mPhoneNumberAuthHelper != null) {
            mPhoneNumberAuthHelper.quitLoginPage();
        }
    }
}
