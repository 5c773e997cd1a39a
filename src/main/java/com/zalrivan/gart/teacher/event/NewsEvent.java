package com.zalrivan.gart.teacher.event;

/**
 * 消息已读，刷新消息数
 */
public class NewsEvent {
}
