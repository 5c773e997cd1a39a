package com.zalrivan.gart.teacher.event;

/**
 * 关闭首页
 */
public class MainFinishEvent {
}
