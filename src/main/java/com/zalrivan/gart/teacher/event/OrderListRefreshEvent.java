package com.zalrivan.gart.teacher.event;

/**
 * 订单变化，刷新订单列表
 */
public class OrderListRefreshEvent {
}
