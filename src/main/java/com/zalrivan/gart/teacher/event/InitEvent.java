package com.zalrivan.gart.teacher.event;

/**
 * 用户同意隐私协议后初始化三方SDK
 */
public class InitEvent {
}
