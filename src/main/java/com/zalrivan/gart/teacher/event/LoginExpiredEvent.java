package com.zalrivan.gart.teacher.event;

/**
 * 登录过期，回到首页
 */
public class LoginExpiredEvent {
}
