/*
 * Holds an optional class type plus class code name and scheduling strings, with plain accessors.
 */
package com.zalrivan.gart.teacher.bean;

public class AllClassifyQuestBean {
    /**
     * Integer rather than int, so it stays null when unset, and callers that unbox it must check
     * for null first.
     */
    private Integer classtype;
    private String classcodename;
    private String scheduling;

    public String getClasscodename() {
        return classcodename;
    }

    public void setClasscodename(String classcodename) {
        this.classcodename = classcodename;
    }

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

}
