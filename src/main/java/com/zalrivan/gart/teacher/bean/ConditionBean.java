package com.zalrivan.gart.teacher.bean;

/**
 * One filter chip. id is the value sent with the query ("" or "0" for all); selected marks the chip
 * shown as chosen.
 */
public class ConditionBean {

    private String id;
    private String name;
    private boolean selected;

    public ConditionBean(String id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
