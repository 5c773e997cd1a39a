/*
 * Request holder carrying place, platform type and ad type as ints, which are set through setters
 * after the empty constructor.
 */
package com.zalrivan.gart.teacher.bean;

public class AdRequestBean {
    private int place;
    private int platformtype;
    private int adtype;

    /**
     * Every field starts at 0 until it is set.
     */
    public AdRequestBean() {
    }

    public int getPlace() {
        return place;
    }

    public void setPlace(int place) {
        this.place = place;
    }

    public int getPlatformtype() {
        return platformtype;
    }

    public void setPlatformtype(int platformtype) {
        this.platformtype = platformtype;
    }

    public int getAdtype() {
        return adtype;
    }

    public void setAdtype(int adtype) {
        this.adtype = adtype;
    }
}
