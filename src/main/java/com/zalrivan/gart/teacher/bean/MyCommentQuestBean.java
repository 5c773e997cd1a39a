package com.zalrivan.gart.teacher.bean;

/**
 * Page request for the teacher's comments and for the complaint list; actiontype and businesstype
 * are filter codes, "0" for all.
 */
public class MyCommentQuestBean {

    private int pageNum;
    private int pageSize;
    private String actiontype;
    private String businesstype;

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

    public String getActiontype() {
        return actiontype;
    }

    public void setActiontype(String actiontype) {
        this.actiontype = actiontype;
    }

    public String getBusinesstype() {
        return businesstype;
    }

    public void setBusinesstype(String businesstype) {
        this.businesstype = businesstype;
    }
}
