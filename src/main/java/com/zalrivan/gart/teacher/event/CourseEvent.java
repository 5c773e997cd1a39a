/*
 * Pairs a list type with its loaded row count. Both ints are fixed at construction and can only be
 * read afterwards.
 */
package com.zalrivan.gart.teacher.event;

/**
 * 课程列表加载后的条数：type 为列表类型，status 为条数
 */
public class CourseEvent {
    private int type;
    private int status;

    public CourseEvent(int type, int status) {
        this.type = type;
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }
}
