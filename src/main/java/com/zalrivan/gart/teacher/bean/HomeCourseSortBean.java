/*
 * Holds a classcodeid and a classcodename as Strings, each with a getter and setter. The two are
 * set separately, and nothing ties one to the other.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

public class HomeCourseSortBean extends BaseBean {
    /**
     * classcodeid : string
     * classcodename : string
     */

    private String classcodeid;
    private String classcodename;

    public String getClasscodeid() {
        return classcodeid;
    }

    public void setClasscodeid(String classcodeid) {
        this.classcodeid = classcodeid;
    }

    public String getClasscodename() {
        return classcodename;
    }

    public void setClasscodename(String classcodename) {
        this.classcodename = classcodename;
    }
}
