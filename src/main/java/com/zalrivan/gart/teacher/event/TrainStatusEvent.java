package com.zalrivan.gart.teacher.event;

/**
 * 请假审核后刷新记录
 */
public class TrainStatusEvent {
}
