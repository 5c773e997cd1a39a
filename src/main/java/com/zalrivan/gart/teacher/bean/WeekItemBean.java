/*
 * Describes a weekday chip with a label and two independent flags, select and enable. All three
 * are set in the constructor and can be changed later.
 */
package com.zalrivan.gart.teacher.bean;

/**
 * One weekday chip; enable false greys it out.
 */
public class WeekItemBean {

    private String name;
    /**
     * Nothing ties select to enable, so a chip with enable false can still be marked selected
     * unless the caller clears it.
     */
    private boolean select;
    private boolean enable;

    public WeekItemBean(String name, boolean select, boolean enable) {
        this.name = name;
        this.select = select;
        this.enable = enable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
