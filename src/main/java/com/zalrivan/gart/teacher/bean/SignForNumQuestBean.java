/*
 * Holds an order id, an int businesstype and an optional captcha String, with getters and setters
 * for all three.
 */
package com.zalrivan.gart.teacher.bean;

public class SignForNumQuestBean {

    private String orderid;
    private int businesstype;
    private String captcha;


    /**
     * Leaves captcha null; use the three-argument constructor or setCaptcha to supply one. There
     * is no no-argument constructor.
     */
    public SignForNumQuestBean(String orderid, int businesstype) {
        this.orderid = orderid;
        this.businesstype = businesstype;
    }

    /**
     * Sets all three fields at once; captcha may still be passed as null.
     */
    public SignForNumQuestBean(String orderid, int businesstype, String captcha) {
        this.orderid = orderid;
        this.businesstype = businesstype;
        this.captcha = captcha;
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

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
