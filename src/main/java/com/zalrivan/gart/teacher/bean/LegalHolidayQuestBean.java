package com.zalrivan.gart.teacher.bean;

/**
 * Body of queryLegalHolidays: the business type and the date range, as "yyyy-MM-dd".
 */
public class LegalHolidayQuestBean {

    private int businesstype;
    private String queryDate;
    private String queryEndDate;

    public LegalHolidayQuestBean(int businesstype, String queryDate, String queryEndDate) {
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
