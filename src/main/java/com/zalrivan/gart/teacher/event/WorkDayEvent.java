/*
 * Mutable holder for a list of ServiceTimeSet entries. The setter stores the caller's list
 * reference, and it stays null until setTimeData is called.
 */
package com.zalrivan.gart.teacher.event;

import com.zalrivan.gart.teacher.bean.ServiceTimeSet;

import java.util.List;

/**
 * 保存后的服务时间
 */
public class WorkDayEvent {
    private List<ServiceTimeSet> timeData;

    public List<ServiceTimeSet> getTimeData() {
        return timeData;
    }

    public void setTimeData(List<ServiceTimeSet> timeData) {
        this.timeData = timeData;
    }
}
