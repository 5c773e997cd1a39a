/*
 * Pairs a list page index with a sort field id. Both are set only through the constructor.
 */
package com.zalrivan.gart.teacher.event;

/**
 * 课程排序：status 为列表的页，id 为排序字段
 */
public class CourseListEvent {
    private int status;
    private String id;

    public CourseListEvent(int status, String id) {
        this.status = status;
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }
}
