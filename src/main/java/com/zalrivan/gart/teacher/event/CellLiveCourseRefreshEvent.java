package com.zalrivan.gart.teacher.event;

/**
 * 课程播放页关闭后刷新课程详情
 */
public class CellLiveCourseRefreshEvent {
}
