/*
 * A mutable record of one student course entry made of id and name strings, int counters and
 * codes, and long times. Each value is stored and returned exactly as given, with no checks and no
 * derived values. It extends BaseBean and declares Serializable, so under default Java
 * serialization its own non-transient fields are written with it. No field depends on another:
 * each getter and setter pair reads or writes only its own field.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.io.Serializable;

public class StudentCourseListBean extends BaseBean implements Serializable {

    /**
     * The adjcourse id and name strings, like every reference field here, read null until a setter
     * runs, so readers should expect null.
     */
    private String adjcourseevenid;
    private String adjcourseid;
    private String adjcoursename;
    private String businessid;
    /**
     * businesstype is a primitive int, so it reads 0 when never set, and that cannot be told apart
     * from an explicit 0.
     */
    private int businesstype;
    /**
     * captcha is held as a plain string like the other fields; nothing in this class compares it,
     * clears it or checks its format.
     */
    private String captcha;
    private String classroom;
    /**
     * createdby and lastmodifiedby are ints, while the matching name fields are strings; id and
     * name are set separately and nothing keeps them in step.
     */
    private int createdby;
    private String createdbyname;
    /**
     * The two timestamps and schooltime are longs holding whatever number was set; the class
     * converts no units, and each reads 0 when never set.
     */
    private long createdtimestamp;
    private String custadjcoursedetailsid;
    private String customercourseid;
    private String customerid;
    private int lastmodifiedby;
    private String lastmodifiedbyname;
    private long lastmodifiedtimestamp;
    /**
     * Each lclass, mclass and sclass code has its own name field; setting a code does not fill the
     * name, which stays null until it is set itself.
     */
    private String lclasscode;
    private String lclassname;
    private String mclasscode;
    private String mclassname;
    /**
     * schooltime and schooltimeinfo are independent fields, a long and a string, so updating one
     * leaves the other as it was.
     */
    private long schooltime;
    private String schooltimeinfo;
    private String sclasscode;
    private String sclassname;
    /**
     * signnum and state are plain ints with no range check; negative or unexpected numbers are
     * kept exactly as given.
     */
    private int signnum;
    private int state;
    /**
     * teacherid and teachername are separate strings, so changing the id does not update the name.
     */
    private String teacherid;
    private String teachername;

    public String getAdjcourseevenid() {
        return adjcourseevenid;
    }

    public void setAdjcourseevenid(String adjcourseevenid) {
        this.adjcourseevenid = adjcourseevenid;
    }

    public String getAdjcourseid() {
        return adjcourseid;
    }

    public void setAdjcourseid(String adjcourseid) {
        this.adjcourseid = adjcourseid;
    }

    public String getAdjcoursename() {
        return adjcoursename;
    }

    public void setAdjcoursename(String adjcoursename) {
        this.adjcoursename = adjcoursename;
    }

    public String getBusinessid() {
        return businessid;
    }

    public void setBusinessid(String businessid) {
        this.businessid = businessid;
    }

    public int getBusinesstype() {
        return businesstype;
    }

    public void setBusinesstype(int businesstype) {
        this.businesstype = businesstype;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getClassroom() {
        return classroom;
    }

    public void setClassroom(String classroom) {
        this.classroom = classroom;
    }

    public int getCreatedby() {
        return createdby;
    }

    public void setCreatedby(int createdby) {
        this.createdby = createdby;
    }

    public String getCreatedbyname() {
        return createdbyname;
    }

    public void setCreatedbyname(String createdbyname) {
        this.createdbyname = createdbyname;
    }

    public long getCreatedtimestamp() {
        return createdtimestamp;
    }

    public void setCreatedtimestamp(long createdtimestamp) {
        this.createdtimestamp = createdtimestamp;
    }

    public String getCustadjcoursedetailsid() {
        return custadjcoursedetailsid;
    }

    public void setCustadjcoursedetailsid(String custadjcoursedetailsid) {
        this.custadjcoursedetailsid = custadjcoursedetailsid;
    }

    public String getCustomercourseid() {
        return customercourseid;
    }

    public void setCustomercourseid(String customercourseid) {
        this.customercourseid = customercourseid;
    }

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public int getLastmodifiedby() {
        return lastmodifiedby;
    }

    public void setLastmodifiedby(int lastmodifiedby) {
        this.lastmodifiedby = lastmodifiedby;
    }

    public String getLastmodifiedbyname() {
        return lastmodifiedbyname;
    }

    public void setLastmodifiedbyname(String lastmodifiedbyname) {
        this.lastmodifiedbyname = lastmodifiedbyname;
    }

    public long getLastmodifiedtimestamp() {
        return lastmodifiedtimestamp;
    }

    public void setLastmodifiedtimestamp(long lastmodifiedtimestamp) {
        this.lastmodifiedtimestamp = lastmodifiedtimestamp;
    }

    public String getLclasscode() {
        return lclasscode;
    }

    public void setLclasscode(String lclasscode) {
        this.lclasscode = lclasscode;
    }

    public String getLclassname() {
        return lclassname;
    }

    public void setLclassname(String lclassname) {
        this.lclassname = lclassname;
    }

    public String getMclasscode() {
        return mclasscode;
    }

    public void setMclasscode(String mclasscode) {
        this.mclasscode = mclasscode;
    }

    public String getMclassname() {
        return mclassname;
    }

    public void setMclassname(String mclassname) {
        this.mclassname = mclassname;
    }

    public long getSchooltime() {
        return schooltime;
    }

    public void setSchooltime(long schooltime) {
        this.schooltime = schooltime;
    }

    public String getSchooltimeinfo() {
        return schooltimeinfo;
    }

    public void setSchooltimeinfo(String schooltimeinfo) {
        this.schooltimeinfo = schooltimeinfo;
    }

    public String getSclasscode() {
        return sclasscode;
    }

    public void setSclasscode(String sclasscode) {
        this.sclasscode = sclasscode;
    }

    public String getSclassname() {
        return sclassname;
    }

    public void setSclassname(String sclassname) {
        this.sclassname = sclassname;
    }

    public int getSignnum() {
        return signnum;
    }

    public void setSignnum(int signnum) {
        this.signnum = signnum;
    }

    public int getState() {
        return state;
    }

    /**
     * No value is rejected here; whatever number is passed becomes the state that getState
     * returns.
     */
    public void setState(int state) {
        this.state = state;
    }

    public String getTeacherid() {
        return teacherid;
    }

    public void setTeacherid(String teacherid) {
        this.teacherid = teacherid;
    }

    public String getTeachername() {
        return teachername;
    }

    public void setTeachername(String teachername) {
        this.teachername = teachername;
    }

}
