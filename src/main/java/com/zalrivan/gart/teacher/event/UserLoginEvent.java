package com.zalrivan.gart.teacher.event;

/**
 * 登录成功
 */
public class UserLoginEvent {
}
