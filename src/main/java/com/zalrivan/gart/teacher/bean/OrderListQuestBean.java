/*
 * Carries one page request for orders: page number and size, a status filter as text and a type
 * filter as an int. The fields hold what the caller set, so an unset pageNum or pageSize goes out
 * as 0.
 */
package com.zalrivan.gart.teacher.bean;

/**
 * Page request for the teacher's orders; businessstatus "0" lists every status.
 */
public class OrderListQuestBean {

    private int pageNum;
    private int pageSize;
    /**
     * Text, not a number like businesstype below, so the "0" that lists every status must be set
     * as a string; leaving the field unset gives null, not "0".
     */
    private String businessstatus;
    private int businesstype;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getBusinessstatus() {
        return businessstatus;
    }

    public void setBusinessstatus(String businessstatus) {
        this.businessstatus = businessstatus;
    }

    public int getBusinesstype() {
        return businesstype;
    }

    public void setBusinesstype(int businesstype) {
        this.businesstype = businesstype;
    }
}
