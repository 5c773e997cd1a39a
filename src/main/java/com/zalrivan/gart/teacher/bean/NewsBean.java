/*
 * Holds a set of message counts tied to a customer and a teacher id, as a mutable bean whose
 * accessors only store and return values without validation.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

public class NewsBean extends BaseBean {
    private String customerid;
    /**
     * All counts are primitive ints, so a count that was never set reads as 0.
     */
    private int ordercount;
    private int servicecount;
    private int systemcount;
    private String teacherid;
    /**
     * Total is stored independently, and nothing here adds ordercount, servicecount and
     * systemcount into it. Counts of 2, 3 and 1 can sit beside a total of 0 unless the caller sets
     * total.
     */
    private int total;

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public int getOrdercount() {
        return ordercount;
    }

    public void setOrdercount(int ordercount) {
        this.ordercount = ordercount;
    }

    public int getServicecount() {
        return servicecount;
    }

    public void setServicecount(int servicecount) {
        this.servicecount = servicecount;
    }

    public int getSystemcount() {
        return systemcount;
    }

    public void setSystemcount(int systemcount) {
        this.systemcount = systemcount;
    }

    public String getTeacherid() {
        return teacherid;
    }

    public void setTeacherid(String teacherid) {
        this.teacherid = teacherid;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
