/*
 * Carries a business type and a query date range as Strings; the only constructor takes all three
 * values, so no empty instance can be created.
 */
package com.zalrivan.gart.teacher.bean;

public class WeekDayListQuestBean{

    private int businesstype;
    /**
     * Kept as Strings, while WeekDayListBean.SearchBean holds the same-named dates as long, so
     * moving values between them needs conversion; no date format is checked here.
     */
    private String queryDate;
    private String queryEndDate;

    public WeekDayListQuestBean(int businesstype, String queryDate, String queryEndDate) {
        this.businesstype = businesstype;
        this.queryDate = queryDate;
        this.queryEndDate = queryEndDate;
    }

    public int getBusinesstype() {
        return businesstype;
    }

    public void setBusinesstype(int businesstype) {
        this.businesstype = businesstype;
    }

    public String getQueryDate() {
        return queryDate;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }

    public String getQueryEndDate() {
        return queryEndDate;
    }

    public void setQueryEndDate(String queryEndDate) {
        this.queryEndDate = queryEndDate;
    }
}
