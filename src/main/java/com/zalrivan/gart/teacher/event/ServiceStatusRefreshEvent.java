package com.zalrivan.gart.teacher.event;

/**
 * 签到后刷新服务状态
 */
public class ServiceStatusRefreshEvent {
}
