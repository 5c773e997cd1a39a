/*
 * Carries an orderid and an int businesstype as a request object. The only constructor takes both,
 * so there is no no-arg form, and the setters can change either value later.
 */
package com.zalrivan.gart.teacher.bean;

public class FaceStopSercviceQuestBean {

    /**
     * orderid : string
     * businesstype : 0
     */



    private String orderid;
    private int businesstype;

    public FaceStopSercviceQuestBean(String orderid, int businesstype) {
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
