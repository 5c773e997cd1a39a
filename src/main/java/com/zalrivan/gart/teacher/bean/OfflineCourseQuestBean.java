/*
 * Holds a single adjcourseevenid. The only constructor requires it, and the setter can replace it
 * afterwards.
 */
package com.zalrivan.gart.teacher.bean;

public class OfflineCourseQuestBean {
    private String adjcourseevenid;

    public OfflineCourseQuestBean(String adjcourseevenid) {
        this.adjcourseevenid=adjcourseevenid;
    }

    public String getAdjcourseevenid() {
        return adjcourseevenid;
    }

    public void setAdjcourseevenid(String adjcourseevenid) {
        this.adjcourseevenid = adjcourseevenid;
    }
}
