// Stand-in for the one-tap phone-number sign-in SDK (com.mobile.auth.gatewayauth): gets each token result as JSON
// (read it with TokenRet.fromJson).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
