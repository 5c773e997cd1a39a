// Stand-in for the one-tap phone-number sign-in SDK (com.mobile.auth.gatewayauth): there is no carrier gateway here, so
// the environment check says unavailable (the app then signs in by SMS code) and a token request fails.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;
    private TokenResultListener tokenResultListener;

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.tokenResultListener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public boolean checkEnvAvailable() {
        return false;
    }

    public void getLoginToken(Context context, int timeoutMs) {
        if (tokenResultListener != null) {
            tokenResultListener.onTokenFailed("{\"code\":\"-1\",\"msg\":\"一键登录不可用\"}");
        }
    }

    public void quitLoginPage() {
    }
}
