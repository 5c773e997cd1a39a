/*
 * Holds one businessid string, required by the only constructor and replaceable later through
 * setBusinessid, with no null check.
 */
package com.zalrivan.gart.teacher.bean;

public class ComlainDetailsQuestBean {

    private String businessid;

    public ComlainDetailsQuestBean(String businessid) {
        this.businessid = businessid;
    }

    public String getBusinessid() {
        return businessid;
    }

    public void setBusinessid(String businessid) {
        this.businessid = businessid;
    }
}
