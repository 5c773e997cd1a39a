// Stand-in for the QQ open SDK (com.tencent.tauth): QQ sign-in isn't available here, so a login fails at once as it does
// when QQ isn't installed.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

public class Tencent {

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(-1, "未安装QQ"));
    }
}
