package com.zalrivan.gart.teacher.event;

/**
 * 线上点评订单变化，刷新列表
 */
public class MarkMineEvent {
}
