/*
 * Holds one sign-up as read back for the teacher. It covers the course (image, name, evennumber,
 * address, start and end dates and a time text), the student (customername, then name, gender,
 * carid, phone and contact address) and the review outcome. Every field is stored and returned as
 * set. Nothing here ties the refusal fields to status, so a reader should check status before
 * showing them.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

/**
 * One sign-up for an offline course with the student's details. status 1002 is pending, 1004
 * approved and 1006 refused, the refusal then given by refusename at refusedate. Dates are
 * millisecond timestamps.
 */
public class SignInfoBean extends BaseBean {

    private String courseimg;
    private String customername;
    private String adjcoursename;
    private int evennumber;
    private String address;
    /**
     * Both are millisecond values that read 0 when unset. eventtime below is a separate text and
     * is not derived from them.
     */
    private long eventstartdate;
    private long eventenddate;
    private String eventtime;
    private String name;
    private String gender;
    /**
     * Text, so leading zeros and letters in the value survive.
     */
    private String carid;
    /**
     * Text, so leading zeros and a leading plus sign survive.
     */
    private String tel;
    private String contactAddress;
    /**
     * An int, so a sign-up without a status reads 0, which is none of 1002, 1004 or 1006.
     */
    private int status;
    /**
     * Null unless the reply carries it.
     */
    private String refusereason;
    private String refusename;
    /**
     * 0 when unset, which as a timestamp would format as the epoch start, so a reader should check
     * status before formatting it.
     */
    private long refusedate;

    public String getCourseimg() {
        return courseimg;
    }

    public void setCourseimg(String courseimg) {
        this.courseimg = courseimg;
    }

    public String getCustomername() {
        return customername;
    }

    public void setCustomername(String customername) {
        this.customername = customername;
    }

    public String getAdjcoursename() {
        return adjcoursename;
    }

    public void setAdjcoursename(String adjcoursename) {
        this.adjcoursename = adjcoursename;
    }

    public int getEvennumber() {
        return evennumber;
    }

    public void setEvennumber(int evennumber) {
        this.evennumber = evennumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getEventstartdate() {
        return eventstartdate;
    }

    public void setEventstartdate(long eventstartdate) {
        this.eventstartdate = eventstartdate;
    }

    public long getEventenddate() {
        return eventenddate;
    }

    public void setEventenddate(long eventenddate) {
        this.eventenddate = eventenddate;
    }

    public String getEventtime() {
        return eventtime;
    }

    public void setEventtime(String eventtime) {
        this.eventtime = eventtime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCarid() {
        return carid;
    }

    public void setCarid(String carid) {
        this.carid = carid;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRefusereason() {
        return refusereason;
    }

    public void setRefusereason(String refusereason) {
        this.refusereason = refusereason;
    }

    public String getRefusename() {
        return refusename;
    }

    public void setRefusename(String refusename) {
        this.refusename = refusename;
    }

    public long getRefusedate() {
        return refusedate;
    }

    public void setRefusedate(long refusedate) {
        this.refusedate = refusedate;
    }
}
