package com.zalrivan.gart.teacher.event;

/**
 * 面授订单变化，刷新列表
 */
public class MarkMineFaceEvent {
}
