package com.zalrivan.gart.teacher.event;

/**
 * 选择城市后通知
 */
public class ChangeCityEvent {
}
