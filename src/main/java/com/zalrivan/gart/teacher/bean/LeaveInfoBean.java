/*
 * Holds one leave or course-adjustment record in forty flat fields, each with a plain getter and
 * setter. The fields cover ids, code and name pairs, people, counters, status codes, timestamps
 * and refusal details. The class implements Serializable, so instances can go through Java
 * serialization, but BaseBean state is included only if BaseBean is itself Serializable. Four
 * fields are absent from the sample comment, and their accessors come first in the class:
 * refusereason, refusedate, refusename and evennumber. Nothing here computes, validates or links
 * fields, so whoever sets related values must keep them consistent.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape. Adding, removing
 * or retyping a field changes that value, and instances serialized before the change then fail to
 * deserialize with InvalidClassException.
 */
public class LeaveInfoBean extends BaseBean implements Serializable {

    /**
     * adjcourseevenid : string
     * adjcourseid : string
     * adjcoursename : string
     * businessid : string
     * businesstype : 0
     * captcha : string
     * classname : string
     * classroom : string
     * createdby : 0
     * createdbyname : string
     * createdtimestamp : 0
     * custadjcoursedetailsid : string
     * customercourseid : string
     * customerid : string
     * customername : string
     * headerimg : string
     * lastmodifiedby : 0
     * lastmodifiedbyname : string
     * lastmodifiedtimestamp : 0
     * lclasscode : string
     * lclassname : string
     * leaveNum : 0
     * leavestatus : 0
     * mclasscode : string
     * mclassname : string
     * missNum : 0
     * remarks : string
     * schooltime : 0
     * schooltimeinfo : string
     * sclasscode : string
     * sclassname : string
     * signnum : 0
     * state : 0
     * successNum : 0
     * teacherid : string
     * teachername : string
     */

    private String adjcourseevenid;
    private String adjcourseid;
    private String adjcoursename;
    private String businessid;
    private int businesstype;
    /**
     * captcha is stored as plain text exactly as given, and nothing here checks or clears it.
     */
    private String captcha;
    private String classname;
    private String classroom;
    /**
     * createdby and lastmodifiedby are ints while their names are separate Strings. Each id reads
     * 0 and each name reads null when unset.
     */
    private int createdby;
    private String createdbyname;
    /**
     * createdtimestamp, lastmodifiedtimestamp, schooltime and refusedate are longs, so they hold
     * values beyond int's maximum of 2,147,483,647. Narrowing any of them to int would wrap such
     * values.
     */
    private long createdtimestamp;
    private String custadjcoursedetailsid;
    private String customercourseid;
    private String customerid;
    private String customername;
    /**
     * headerimg is an unvalidated String, stored and returned as given.
     */
    private String headerimg;
    private int lastmodifiedby;
    private String lastmodifiedbyname;
    private long lastmodifiedtimestamp;
    private String lclasscode;
    private String lclassname;
    /**
     * leaveNum, missNum, signnum and successNum are separate int counters. Nothing here sums them
     * or cross-checks them, and each reads 0 when unset.
     */
    private int leaveNum;
    /**
     * leavestatus and state are two distinct int status fields. Setting one leaves the other
     * unchanged, and their codes aren't defined here.
     */
    private int leavestatus;
    private String mclasscode;
    private String mclassname;
    private int missNum;
    private String remarks;
    private long schooltime;
    /**
     * schooltimeinfo is a String kept beside the long schooltime. Setting either one never
     * regenerates the other.
     */
    private String schooltimeinfo;
    private String sclasscode;
    private String sclassname;
    private int signnum;
    private int state;
    private int successNum;
    private String teacherid;
    private String teachername;
    /**
     * refusereason and refusename stay null, and refusedate stays 0, until they are set, so a
     * record with no refusal carries those defaults.
     */
    private String refusereason;
    private long refusedate;
    private String refusename;
    /**
     * evennumber is an int, unrelated in code to the String adjcourseevenid. Each is set only
     * through its own setter.
     */
    private int evennumber;

    public String getRefusename() {
        return refusename;
    }

    public void setRefusename(String refusename) {
        this.refusename = refusename;
    }

    /**
     * Returns 0 when never set, so callers can't tell a missing refusal date from a stored 0.
     */
    public long getRefusedate() {
        return refusedate;
    }

    public void setRefusedate(long refusedate) {
        this.refusedate = refusedate;
    }

    public String getRefusereason() {
        return refusereason;
    }

    public void setRefusereason(String refusereason) {
        this.refusereason = refusereason;
    }

    public int getEvennumber() {
        return evennumber;
    }

    public void setEvennumber(int evennumber) {
        this.evennumber = evennumber;
    }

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

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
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

    /**
     * Returns the raw long with no unit conversion. Interpreting it as a date is left to the
     * caller.
     */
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

    public String getCustomername() {
        return customername;
    }

    public void setCustomername(String customername) {
        this.customername = customername;
    }

    public String getHeaderimg() {
        return headerimg;
    }

    public void setHeaderimg(String headerimg) {
        this.headerimg = headerimg;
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

    public int getLeaveNum() {
        return leaveNum;
    }

    public void setLeaveNum(int leaveNum) {
        this.leaveNum = leaveNum;
    }

    /**
     * Returns leavestatus, which is independent of getState(). Both read 0 when unset.
     */
    public int getLeavestatus() {
        return leavestatus;
    }

    public void setLeavestatus(int leavestatus) {
        this.leavestatus = leavestatus;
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

    public int getMissNum() {
        return missNum;
    }

    public void setMissNum(int missNum) {
        this.missNum = missNum;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns schooltime as stored, without deriving it from or syncing it with schooltimeinfo.
     */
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

    /**
     * LeaveInfoQuestBean also has an int state and a refusereason. Nothing in this class copies
     * values between the two beans.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getSuccessNum() {
        return successNum;
    }

    public void setSuccessNum(int successNum) {
        this.successNum = successNum;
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
