/*
 * One request body is reused across several list queries, so most fields stay unset for any single
 * call. pageNum and pageSize are ints and default to 0 when not set, while the String keys default
 * to null. status and state are Strings here, though the row beans report them as ints, so a
 * caller passes the code as text, such as "1004".
 */
package com.zalrivan.gart.teacher.bean;

/**
 * Request shared by the offline course student, sign-in, leave and plan lists; each sets only the
 * keys its query needs.
 */
public class StudentListQuestBean {

    /**
     * Defaults to 0 if a caller forgets to set it. Like pageSize, it is sent as given with no
     * range check.
     */
    private int pageNum;
    private int pageSize;
    private String businessid;
    private String adjcourseevenid;
    private String customerid;
    private String customeradjcourseid;
    private String status;
    private String state;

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

    public String getBusinessid() {
        return businessid;
    }

    public void setBusinessid(String businessid) {
        this.businessid = businessid;
    }

    public String getAdjcourseevenid() {
        return adjcourseevenid;
    }

    public void setAdjcourseevenid(String adjcourseevenid) {
        this.adjcourseevenid = adjcourseevenid;
    }

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public String getCustomeradjcourseid() {
        return customeradjcourseid;
    }

    public void setCustomeradjcourseid(String customeradjcourseid) {
        this.customeradjcourseid = customeradjcourseid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
