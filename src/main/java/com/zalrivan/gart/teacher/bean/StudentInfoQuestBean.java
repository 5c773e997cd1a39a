/*
 * Carries a single customer id as a request body; the constructor sets it, and the setter can
 * replace it later.
 */
package com.zalrivan.gart.teacher.bean;

/**
 * Body of queryByTrainees: the student's customer id.
 */
public class StudentInfoQuestBean {

    private String customerid;

    public StudentInfoQuestBean(String customerid) {
        this.customerid = customerid;
    }

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }
}
