/*
 * Holds three summary figures for orders: the counts total and turnoverCount and the money sum
 * priceSum. Values are stored as given, and nothing here ties priceSum to the counts.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

/**
 * Order totals shown on the order screen.
 */
public class OrderInfoBean extends BaseBean {

    private int total;
    private int turnoverCount;
    /**
     * A double, so the sum keeps its cents but carries double rounding.
     */
    private double priceSum;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTurnoverCount() {
        return turnoverCount;
    }

    public void setTurnoverCount(int turnoverCount) {
        this.turnoverCount = turnoverCount;
    }

    public double getPriceSum() {
        return priceSum;
    }

    public void setPriceSum(double priceSum) {
        this.priceSum = priceSum;
    }
}
