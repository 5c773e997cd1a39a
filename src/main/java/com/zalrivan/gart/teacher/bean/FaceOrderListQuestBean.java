/*
 * Request holder with three ints, each 0 until the caller sets it; no value is checked or bounded
 * here.
 */
package com.zalrivan.gart.teacher.bean;

/**
 * Page request for the face-to-face orders; actiontype picks the tab.
 */
public class FaceOrderListQuestBean {

    private int pageNum;
    private int pageSize;
    /**
     * 0 when never set, the same as an explicit 0.
     */
    private int actiontype;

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

    public int getActiontype() {
        return actiontype;
    }

    public void setActiontype(int actiontype) {
        this.actiontype = actiontype;
    }
}
