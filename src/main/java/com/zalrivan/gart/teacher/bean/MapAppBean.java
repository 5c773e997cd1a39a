package com.zalrivan.gart.teacher.bean;

/**
 * One map app offered for navigation.
 */
public class MapAppBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
