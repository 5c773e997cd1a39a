/*
 * Mutable event payload filled through setters. A new instance has a null date list and isFlag 0,
 * which is neither documented value until setIsFlag is called.
 */
package com.zalrivan.gart.teacher.event;

import com.haibin.calendarview.Calendar;

import java.util.List;

/**
 * 休息日设置：dateList 选中的日期，isFlag 1001 法定节假日休息，1000 不休息
 */
public class HolidayEvent {
    private List<Calendar> dateList;
    private int isFlag;

    public List<Calendar> getDateList() {
        return dateList;
    }

    public void setDateList(List<Calendar> dateList) {
        this.dateList = dateList;
    }

    public int getIsFlag() {
        return isFlag;
    }

    public void setIsFlag(int isFlag) {
        this.isFlag = isFlag;
    }
}
