package com.zalrivan.gart.teacher.bean;

/**
 * One tag chip: its id and its text.
 */
public class FlexBean {

    private String id;
    private String name;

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
}
