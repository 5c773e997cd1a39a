package com.zalrivan.gart.teacher.event;

/**
 * 登录后刷新网页
 */
public class WebReloadEvent {
}
