/*
 * Carries one wallet balance record as a mutable bean. Every getter and setter stores or returns
 * its field unchanged, with no checks, so null ids and any numbers are accepted as given.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

public class MyWalletMoneyBean extends BaseBean {
    private String accountbalanceid;
    private int accounttype;
    /**
     * Both timestamps are primitive longs, so a value that was never set reads as 0 rather than
     * null.
     */
    private long createdtimestamp;
    private String customerid;
    /**
     * Held as a double, so amounts are binary approximations: 0.1 plus 0.2 gives
     * 0.30000000000000004. Keep this in mind when balances are compared or shown.
     */
    private double effectivebalance;
    private long lastmodifiedtimestamp;

    public String getAccountbalanceid() {
        return accountbalanceid;
    }

    public void setAccountbalanceid(String accountbalanceid) {
        this.accountbalanceid = accountbalanceid;
    }

    public int getAccounttype() {
        return accounttype;
    }

    public void setAccounttype(int accounttype) {
        this.accounttype = accounttype;
    }

    public long getCreatedtimestamp() {
        return createdtimestamp;
    }

    public void setCreatedtimestamp(long createdtimestamp) {
        this.createdtimestamp = createdtimestamp;
    }

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public double getEffectivebalance() {
        return effectivebalance;
    }

    public void setEffectivebalance(double effectivebalance) {
        this.effectivebalance = effectivebalance;
    }

    public long getLastmodifiedtimestamp() {
        return lastmodifiedtimestamp;
    }

    public void setLastmodifiedtimestamp(long lastmodifiedtimestamp) {
        this.lastmodifiedtimestamp = lastmodifiedtimestamp;
    }
}
