/*
 * A single shared relay between WeChat result handling and screens. Screens register one login
 * listener and one share listener, and the code that handles WeChat results calls the forwarding
 * methods, which pass the result to the current listener. Setting a listener replaces the previous
 * one, and every forward does nothing while its listener is null.
 */
package com.zalrivan.gart.teacher.utils;

import com.zalrivan.gart.teacher.ui.other.bean.WechatUserInfoBean;

/**
 * 把微信登录、分享的结果转给设置的监听
 */
public class WechatUtil {
    private static WechatUtil wechatUtil;

    private WechatLoginListenner wechatLoginListenner;
    private WechatShareListenner wechatShareListenner;

    private WechatUtil() {
    }

    public static WechatUtil getInstance() {
        if (wechatUtil == null) {
            wechatUtil = new WechatUtil();
        }
        return wechatUtil;
    }

    /**
     * The listener is kept until it is replaced. Passing null stops login results from being
     * forwarded.
     */
    public void setWechatLoginListenner(WechatLoginListenner wechatLoginListenner) {
        this.wechatLoginListenner = wechatLoginListenner;
    }

    public void setWechatShareListenner(WechatShareListenner wechatShareListenner) {
        this.wechatShareListenner = wechatShareListenner;
    }

    public void OnSuccess(WechatUserInfoBean info) {
        if (wechatLoginListenner != null)
            wechatLoginListenner.success(info);
    }

    public void OnCancel() {
        if (wechatLoginListenner != null)
            wechatLoginListenner.cancel();
    }

    public void OnReject() {
        if (wechatLoginListenner != null)
            wechatLoginListenner.reject();
    }

    public void erro(Throwable throwable) {
        if (wechatLoginListenner != null)
            wechatLoginListenner.erro(throwable);
    }

    public void onShareSuccess() {
        if (wechatShareListenner != null)
            wechatShareListenner.success();
    }
}
