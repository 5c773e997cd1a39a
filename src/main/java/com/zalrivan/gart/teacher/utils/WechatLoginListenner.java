/*
 * Callback for a WeChat login result: user info on success, or cancel, error or reject.
 */
package com.zalrivan.gart.teacher.utils;

import com.zalrivan.gart.teacher.ui.other.bean.WechatUserInfoBean;

/**
 * 微信登录回调
 */
public interface WechatLoginListenner {
    void success(WechatUserInfoBean info);
    void cancel();
    void erro(Throwable throwable);
    void reject();

}
