/*
 * Header counts reply: the BaseBean result plus two ints, coursecount and traineescount, each 0
 * until set and not checked against each other.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

/**
 * Counts shown on the course list header.
 */
public class HomeTitleBean extends BaseBean {

    private int coursecount;
    private int traineescount;

    public int getCoursecount() {
        return coursecount;
    }

    public void setCoursecount(int coursecount) {
        this.coursecount = coursecount;
    }

    public int getTraineescount() {
        return traineescount;
    }

    public void setTraineescount(int traineescount) {
        this.traineescount = traineescount;
    }
}
