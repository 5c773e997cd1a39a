package com.zalrivan.gart.teacher.bean;

/**
 * One home entrance: its label and its drawable resource.
 */
public class HomeEntranceBean {

    private String name;
    private int image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
