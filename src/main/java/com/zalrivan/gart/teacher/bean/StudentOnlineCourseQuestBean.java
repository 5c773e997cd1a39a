/*
 * Carries paging and a trainee id for the online course query. Until set, traineesid is null and
 * the three ints are 0, and the values are sent as set.
 */
package com.zalrivan.gart.teacher.bean;

/**
 * Page request for a student's purchased online courses.
 */
public class StudentOnlineCourseQuestBean {

    private String traineesid;
    private int pageNum;
    private int pageSize;
    /**
     * Sent as an int and defaults to 0 if left unset.
     */
    private int businesstype;

    public String getTraineesid() {
        return traineesid;
    }

    public void setTraineesid(String traineesid) {
        this.traineesid = traineesid;
    }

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

    public int getBusinesstype() {
        return businesstype;
    }

    public void setBusinesstype(int businesstype) {
        this.businesstype = businesstype;
    }
}
