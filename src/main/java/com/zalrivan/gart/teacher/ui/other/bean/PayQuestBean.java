/*
 * Holds a trade type string and an order id string with plain getters and setters and no
 * validation.
 */
package com.zalrivan.gart.teacher.ui.other.bean;

public class PayQuestBean {
    private String tradetype;
    private String orderid;


    public String getTradetype() {
        return tradetype;
    }

    public void setTradetype(String tradetype) {
        this.tradetype = tradetype;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }
}
