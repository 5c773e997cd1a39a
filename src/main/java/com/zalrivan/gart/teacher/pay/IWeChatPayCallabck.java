/*
 * Callback contract with one method each for payment success, cancel and failure.
 */
package com.zalrivan.gart.teacher.pay;

/**
 * 微信支付结果回调，由 WechatPayUtil 转发
 */
public interface IWeChatPayCallabck {

    void onPayWechatSuccess();

    void onWechatPayCancel();

    void onWeChatPayFail();
}
