/*
 * Carries an order id and an int businesstype. Because constructors are declared and none takes no
 * arguments, every instance must be built with an orderid.
 */
package com.zalrivan.gart.teacher.bean;

public class CheckUpFaceOrderQuestBean {

    private String orderid;
    private int businesstype;

    /**
     * Leaves businesstype at its default of 0.
     */
    public CheckUpFaceOrderQuestBean(String orderid) {
        this.orderid = orderid;
    }

    public CheckUpFaceOrderQuestBean(String orderid, int businesstype) {
        this.orderid = orderid;
        this.businesstype = businesstype;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public int getBusinesstype() {
        return businesstype;
    }

    public void setBusinesstype(int businesstype) {
        this.businesstype = businesstype;
    }
}
