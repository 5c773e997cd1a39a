/*
 * Carries the customer id and paging for the offline course query. Unset ints default to 0 and the
 * id to null, and the values are sent as set.
 */
package com.zalrivan.gart.teacher.bean;

/**
 * Page request for a student's offline courses.
 */
public class StudentofflinecourseListQuestbean {

    private String customerid;
    private int pageNum;
    private int pageSize;

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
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
}
