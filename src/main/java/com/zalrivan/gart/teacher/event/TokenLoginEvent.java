package com.zalrivan.gart.teacher.event;

/**
 * token过期，通知重新登录
 */
public class TokenLoginEvent {
}
