package com.zalrivan.gart.teacher.bean;

/**
 * One legal holiday: its year and its day as a millisecond timestamp.
 */
public class LegalHolidaysBean {

    private int year;
    private long holiday;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public long getHoliday() {
        return holiday;
    }

    public void setHoliday(long holiday) {
        this.holiday = holiday;
    }
}
