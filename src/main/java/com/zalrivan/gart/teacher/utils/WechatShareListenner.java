/*
 * Single-method callback invoked when a WeChat share succeeds.
 */
package com.zalrivan.gart.teacher.utils;

public interface WechatShareListenner {
    void success();
}
