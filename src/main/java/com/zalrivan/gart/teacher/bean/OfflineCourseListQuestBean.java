/*
 * Carries the paging values and an optional status filter for a course list request. The values
 * are stored as given, so a pageNum or pageSize that was never set is sent as 0.
 */
package com.zalrivan.gart.teacher.bean;

/**
 * Page request for the teacher's offline courses; evenstatus null lists every status.
 */
public class OfflineCourseListQuestBean {

    private int pageNum;
    private int pageSize;
    private String evenstatus;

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

    public String getEvenstatus() {
        return evenstatus;
    }

    public void setEvenstatus(String evenstatus) {
        this.evenstatus = evenstatus;
    }
}
