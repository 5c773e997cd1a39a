/*
 * Carries a single businesstype value; only the one-argument constructor exists, so an instance
 * cannot be created without supplying it.
 */
package com.zalrivan.gart.teacher.bean;

public class WorkDayListQuestbean {

    private int businesstype;

    public WorkDayListQuestbean(int businesstype) {
        this.businesstype = businesstype;
    }

    public int getBusinesstype() {
        return businesstype;
    }

    public void setBusinesstype(int businesstype) {
        this.businesstype = businesstype;
    }
}
