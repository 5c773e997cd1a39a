package com.zalrivan.gart.teacher.event;

/**
 * 兴趣修改后通知
 */
public class ChangeInterestEvent {
}
