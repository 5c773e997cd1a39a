/*
 * Carries three filter values, classtype, scheduling and classcodename, as plain fields with
 * accessors and no logic.
 */
package com.zalrivan.gart.teacher.bean;

public class AllTypeQuestBean {
    /**
     * A boxed Integer, so it starts null and can stay unset instead of reading as 0 like the int
     * classtype in AllTypeBean.
     */
    private Integer classtype;
    private String scheduling;
    private String classcodename;

    public String getScheduling() {
        return scheduling;
    }

    public void setScheduling(String scheduling) {
        this.scheduling = scheduling;
    }

    public Integer getClasstype() {
        return classtype;
    }

    public void setClasstype(Integer classtype) {
        this.classtype = classtype;
    }

    public String getClasscodename() {
        return classcodename;
    }

    public void setClasscodename(String classcodename) {
        this.classcodename = classcodename;
    }
}
