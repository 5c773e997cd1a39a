/*
 * Handles an expired login: it clears stored credentials and WebView storage, sends the user to
 * one-tap phone login or code login, posts a logout event and logs out of IM, with one retry. Two
 * overloads show the expiry to the user, either as a dialog or by posting TokenLoginEvent. They
 * share the static isFirst flag, so only one prompt fires at a time. In the code shown, only the
 * dialog's confirm button sets the flag back to true.
 */
package com.zalrivan.gart.teacher.utils;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebStorage;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zalrivan.gart.teacher.LoginActivity;
import com.zalrivan.gart.teacher.event.TokenLoginEvent;
import com.zalrivan.gart.teacher.event.UserLoginOutEvent;
import com.zalrivan.gart.teacher.ui.other.activity.LoginByVcodeV2Activity;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.tencent.imsdk.v2.V2TIMCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * token过期提示
 */
public class ExpiredUtils {
   private static boolean isFirst = true;


    /**
     * 登录失效处理：清除登录信息并重新登录
     */
    public static void loginInvalid(Activity context) {
        // WebView data and the Authorization and userinfo preference keys are removed before any
        // login screen opens, so the next screen starts signed out.
        WebStorage.getInstance().deleteAllData();
        SPUtils.getInstance().remove("Authorization");
        SPUtils.getInstance().remove("userinfo");
        PhoneNumberAuthHelper mAlicomAuthHelper = PhoneNumberAuthUtils.getInstance().
                initPhoneNumberAuth(context);
        //检测本机号码
        boolean verificationenabled = mAlicomAuthHelper.checkEnvAvailable();
        // The environment check picks the route: the one-tap authorization page through
        // getLoginToken with 5000 as its timeout argument, or else the code-login activity.
        if (verificationenabled) {
            //如果本机号码可用，调起授权页
            mAlicomAuthHelper.getLoginToken(context, 5000);
        } else {
            //如果不可用，那么进入普通登陆页
            ActivityUtils.startActivity(context, LoginByVcodeV2Activity.class);
        }
        // The logout event and IM logout happen on both routes.
        EventBus.getDefault().post(new UserLoginOutEvent());
        imLoginOut(true);
    }

    /**
     * im登出，失败时重试一次
     */
    private static void imLoginOut(final boolean retry){
        TencentImUtils.getInstance().loginOut(new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                // Only the first call passes true, so logout is tried at most twice, and success
                // does nothing.
                if (retry) imLoginOut(false);
            }
        });
    }


    /**
     * 内部弹框
     */
    public static void showDialog(Activity context) {
        // The dialog is skipped for a finishing activity. Once shown, it cannot be dismissed by
        // the back key or an outside touch, only by confirm, which opens LoginActivity.
        if (isFirst&&!context.isFinishing()) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
            builder.title("登录过期").content("用户登录已过期,请重新登录").onPositive((dialog, which) -> {
                context.startActivity(new Intent(context, LoginActivity.class));
                isFirst = true;
            }).canceledOnTouchOutside(false).cancelable(false).positiveText("确定");
            builder.show();
            // Clearing the flag after showing stops repeated expiry responses from stacking
            // dialogs.
            isFirst = false;
        }
    }

    /**
     token过期，通知重新登录
     */
    public static void showDialog(){
        // TokenLoginEvent is posted at most once until the Activity dialog's confirm resets the
        // flag.
        if(isFirst){
            EventBus.getDefault().post(new TokenLoginEvent());
            isFirst=false;
        }
    }

}
