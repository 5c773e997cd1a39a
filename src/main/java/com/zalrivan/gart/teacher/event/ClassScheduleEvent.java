/*
 * Wraps the chosen day's course rows in a holder with no setter. The list reference is stored
 * unchanged, so receivers see the sender's own list.
 */
package com.zalrivan.gart.teacher.event;

import com.zalrivan.gart.teacher.bean.TeacherCourseListBean;

import java.util.List;

/**
 * 课表选中某天，rows 为当天的课程
 */
public class ClassScheduleEvent {
    private List<TeacherCourseListBean.RowsDto> rows;

    public ClassScheduleEvent(List<TeacherCourseListBean.RowsDto> rows) {
        this.rows = rows;
    }

    public List<TeacherCourseListBean.RowsDto> getRows() {
        return rows;
    }
}
