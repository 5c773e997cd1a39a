/*
 * Holds one weekday's working hours, and compareTo orders these objects by week, so sorting a list
 * puts week 0 first and then 1 to 7. The two-argument constructor keeps the default hours, and the
 * four-argument one replaces both. Times stay text and are never checked, so "25:00" or an end
 * before the start is kept as given.
 */
package com.zalrivan.gart.teacher.bean;

/**
 * Working hours of one weekday (week 1 to 7, or 0 for every day) as "HH:mm" texts. A day added
 * without hours starts with 09:00 to 18:00. Ordered by week.
 */
public class ServiceTimeSet implements Comparable<ServiceTimeSet> {

    private int week;
    private String name;
    /**
     * Field initializers run before the constructor body, so the four-argument constructor
     * overwrites these defaults and the two-argument one leaves them in place.
     */
    private String startTime = "09:00";
    private String endTime = "18:00";

    public ServiceTimeSet(int week, String name) {
        this.week = week;
        this.name = name;
    }

    public ServiceTimeSet(int week, String name, String startTime, String endTime) {
        this.week = week;
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public int compareTo(ServiceTimeSet o) {
        // Only week decides the order. Two objects with the same week compare as 0 even if their
        // hours differ, so a TreeSet or TreeMap keeps only one of them.
        return Integer.compare(week, o.week);
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
