/*
 * Paging request whose two ints start at 0, so both stay 0 unless the caller sets them.
 */
package com.zalrivan.gart.teacher.bean;

/**
 * Page request for the blacklisted trainees.
 */
public class BlackListQuestBean {

    private int pageNum;
    private int pageSize;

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
