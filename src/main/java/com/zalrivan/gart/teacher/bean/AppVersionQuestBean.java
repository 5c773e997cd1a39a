/*
 * Wraps a single int apptype, which reads as 0 until setApptype is called.
 */
package com.zalrivan.gart.teacher.bean;

public class AppVersionQuestBean {

    private int apptype;

    public int getApptype() {
        return apptype;
    }

    public void setApptype(int apptype) {
        this.apptype = apptype;
    }
}
