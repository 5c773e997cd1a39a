package com.zalrivan.gart.teacher.event;

/**
 * 退出登录
 */
public class UserLoginOutEvent {
}
