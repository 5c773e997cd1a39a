/*
 * Holds the parameters of a teacher course list query: a start date string, an end date string and
 * an integer action type, each read and written through plain accessors.
 */
package com.zalrivan.gart.teacher.bean;

public class TeacherCourseListQuestBean {

    private String queryDate;
    private String queryEndDate;
    /**
     * actiontype is a primitive, so a request built without calling setActiontype carries 0.
     */
    private int actiontype;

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

    public int getActiontype() {
        return actiontype;
    }

    public void setActiontype(int actiontype) {
        this.actiontype = actiontype;
    }
}
