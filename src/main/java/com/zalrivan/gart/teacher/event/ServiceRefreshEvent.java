package com.zalrivan.gart.teacher.event;

/**
 * 服务设置变化，刷新用户数据
 */
public class ServiceRefreshEvent {
}
