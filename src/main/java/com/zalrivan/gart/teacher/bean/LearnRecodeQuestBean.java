/*
 * Holds study-progress request values: course, package and video ids, a study time, a study type
 * and a lesson percentage. getSourceid and setSourceid read and write lessonstudypercent, which
 * has no accessor named after it.
 */
package com.zalrivan.gart.teacher.bean;

public class LearnRecodeQuestBean {

    /**
     * courseid : string
     * packageid : string
     * studytime : 0
     * studytype : 0
     * lessonstudypercent : 0
     * videoid : string
     */

    private String courseid;
    private String packageid;
    /**
     * studytime and studytype are boxed Integers, so they stay null until set. Assigning either
     * one to an int before it is set throws NullPointerException.
     */
    private Integer studytime;
    private Integer studytype;
    /**
     * lessonstudypercent is a primitive double, so it starts at 0.0, not null.
     */
    private double lessonstudypercent;
    private String videoid;

    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public String getCourseid() {
        return courseid;
    }

    public void setCourseid(String courseid) {
        this.courseid = courseid;
    }

    public Integer getStudytype() {
        return studytype;
    }

    public void setStudytype(Integer studytype) {
        this.studytype = studytype;
    }

    public double getSourceid() {
        return lessonstudypercent;
    }

    public void setSourceid(double sourceid) {
        this.lessonstudypercent = sourceid;
    }

    public String getPackageid() {
        return packageid;
    }

    public void setPackageid(String packageid) {
        this.packageid = packageid;
    }

    public Integer getStudytime() {
        return studytime;
    }

    public void setStudytime(Integer studytime) {
        this.studytime = studytime;
    }

}
