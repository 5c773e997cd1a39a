/*
 * Holds one id string that is supplied through the only constructor.
 */
package com.zalrivan.gart.teacher.bean;

public class ComlainDetailsNewQuestBean {

    private String commentid;

    public ComlainDetailsNewQuestBean(String commentid) {
        this.commentid = commentid;
    }

    /**
     * The accessors are named for businessid but read and write the commentid field, so
     * accessor-based tools see businessid while field-based tools see commentid.
     */
    public String getBusinessid() {
        return commentid;
    }

    public void setBusinessid(String commentid) {
        this.commentid = commentid;
    }
}
