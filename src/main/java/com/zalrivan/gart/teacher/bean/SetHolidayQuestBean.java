package com.zalrivan.gart.teacher.bean;

import java.util.List;

/**
 * Body of createTeacherHoliday: the days off as "y-M-d" texts, and holidayFlag 1001 to also rest on
 * legal holidays, 1000 not to.
 */
public class SetHolidayQuestBean {

    private int businesstype;
    private int holidayFlag;
    private List<String> holidays;

    public int getBusinesstype() {
        return businesstype;
    }

    public void setBusinesstype(int businesstype) {
        this.businesstype = businesstype;
    }

    public int getHolidayFlag() {
        return holidayFlag;
    }

    public void setHolidayFlag(int holidayFlag) {
        this.holidayFlag = holidayFlag;
    }

    public List<String> getHolidays() {
        return holidays;
    }

    public void setHolidays(List<String> holidays) {
        this.holidays = holidays;
    }
}
