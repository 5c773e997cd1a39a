package com.zalrivan.gart.teacher.bean;

/**
 * Body of the order details and order comment queries.
 */
public class OrderDetailsQuestBean {

    private String orderid;

    public OrderDetailsQuestBean(String orderid) {
        this.orderid = orderid;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }
}
