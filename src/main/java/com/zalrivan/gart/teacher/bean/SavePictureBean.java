/*
 * Holds one String, imgSource, set and read directly; null until setImgSource is called.
 */
package com.zalrivan.gart.teacher.bean;

public class SavePictureBean {
    private String imgSource;

    public String getImgSource() {
        return imgSource;
    }

    public void setImgSource(String imgSource) {
        this.imgSource = imgSource;
    }
}
