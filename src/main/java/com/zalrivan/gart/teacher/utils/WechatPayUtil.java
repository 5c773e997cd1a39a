/*
 * Shared singleton that passes WeChat payment results on to whichever IWeChatPayCallabck was set
 * last; when none is set, results are dropped.
 */
package com.zalrivan.gart.teacher.utils;

import com.zalrivan.gart.teacher.pay.IWeChatPayCallabck;

public class WechatPayUtil {
    private static WechatPayUtil wechatLoginUtil;

    /**
     * Holds one callback at a time; setting another replaces it, and passing null stops delivery.
     */
    private IWeChatPayCallabck iWeChatPayCallabck;

    private WechatPayUtil() {
    }

    public void setiWeChatPayCallabck(IWeChatPayCallabck iWeChatPayCallabck) {
        this.iWeChatPayCallabck = iWeChatPayCallabck;
    }

    /**
     * Returns the same instance every time after the first call.
     */
    public static WechatPayUtil getInstance() {
        if (wechatLoginUtil == null) {
            wechatLoginUtil = new WechatPayUtil();
        }
        return wechatLoginUtil;
    }


    public void onPayWechatSuccess() {
        if (iWeChatPayCallabck != null)
            iWeChatPayCallabck.onPayWechatSuccess();
    }

    public void onWechatPayCancel() {
        if (iWeChatPayCallabck != null)
            iWeChatPayCallabck.onWechatPayCancel();
    }

    public void onWeChatPayFail() {
        if (iWeChatPayCallabck != null)
            iWeChatPayCallabck.onWeChatPayFail();
    }

}
