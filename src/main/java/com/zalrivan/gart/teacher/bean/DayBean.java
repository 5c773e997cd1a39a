package com.zalrivan.gart.teacher.bean;

/**
 * One day of the date wheel. name is the label shown on the wheel ("今天 周一", "5月3日 周三"), and
 * time is the date itself as "y-M-d", which callers join with a time of day to parse it.
 */
public class DayBean {

    private String name;
    private String time;

    public DayBean(String name, String time) {
        this.name = name;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    /**
     * The wheel shows an item's toString, so this returns the label.
     */
    @Override
    public String toString() {
        return name;
    }
}
