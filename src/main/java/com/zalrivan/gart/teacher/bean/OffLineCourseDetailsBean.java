/*
 * Holds one offline course record as a mutable bean. Every field has a getter and setter that
 * store or return the value unchanged, with no validation, so nulls and any numbers pass through.
 * Its fields match OffLineCourseListBean.RowsBean except for the extra teachercustomerid, and
 * evenprice is an int here where the row uses a double. It extends BaseBean and declares
 * Serializable, and its own fields are only Strings and primitives, which Java serialization
 * handles directly.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.io.Serializable;

public class OffLineCourseDetailsBean extends BaseBean implements Serializable {
    private String address;
    private String adjcourseevenid;
    private String adjcourseid;
    /**
     * The availablecount, evensignupnum and plancount fields are independent ints. Nothing here
     * derives one from another or keeps them non-negative.
     */
    private int availablecount;
    private int courseprogress;
    /**
     * The creator is held as an int id, while createdbyname is a separate String. Nothing here
     * keeps the two in step, and the same holds for lastmodifiedby and lastmodifiedbyname.
     */
    private int createdby;
    private String createdbyname;
    /**
     * Timestamps are primitive longs that read as 0 until a setter runs.
     */
    private long createdtimestamp;
    private int evennumber;
    /**
     * Held as an int here, but both list row beans hold evenprice as a double. Copying a row price
     * into this bean needs an explicit narrowing cast, which drops the fraction, so 99.5 becomes
     * 99.
     */
    private int evenprice;
    private int evensignupnum;
    /**
     * The eventdatetime, eventenddate and eventstartdate fields are separate longs. No ordering
     * between start and end is checked, and eventtime is free text that is not derived from them.
     */
    private long eventdatetime;
    private long eventenddate;
    private long eventstartdate;
    private String eventtime;
    private String image;
    private String infomessage;
    private int lastmodifiedby;
    private String lastmodifiedbyname;
    private long lastmodifiedtimestamp;
    private int learning;
    private String name;
    private int plancount;
    private String productid;
    /**
     * Present only in this bean. OffLineCourseListBean.RowsBean has no such field, so a row copied
     * into this bean leaves it null.
     */
    private String teachercustomerid;
    private String teacherid;
    /**
     * Kept as a String rather than a boolean, so any text, including null, is accepted.
     */
    private String valid;
    /**
     * Primitive int status that reads as 0 until set.
     */
    private int evenstatus;

    public int getEvenstatus() {
        return evenstatus;
    }

    public void setEvenstatus(int evenstatus) {
        this.evenstatus = evenstatus;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public int getAvailablecount() {
        return availablecount;
    }

    public void setAvailablecount(int availablecount) {
        this.availablecount = availablecount;
    }

    public int getCourseprogress() {
        return courseprogress;
    }

    public void setCourseprogress(int courseprogress) {
        this.courseprogress = courseprogress;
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

    public int getEvennumber() {
        return evennumber;
    }

    public void setEvennumber(int evennumber) {
        this.evennumber = evennumber;
    }

    public int getEvenprice() {
        return evenprice;
    }

    public void setEvenprice(int evenprice) {
        this.evenprice = evenprice;
    }

    public int getEvensignupnum() {
        return evensignupnum;
    }

    public void setEvensignupnum(int evensignupnum) {
        this.evensignupnum = evensignupnum;
    }

    public long getEventdatetime() {
        return eventdatetime;
    }

    public void setEventdatetime(long eventdatetime) {
        this.eventdatetime = eventdatetime;
    }

    public long getEventenddate() {
        return eventenddate;
    }

    public void setEventenddate(long eventenddate) {
        this.eventenddate = eventenddate;
    }

    public long getEventstartdate() {
        return eventstartdate;
    }

    public void setEventstartdate(long eventstartdate) {
        this.eventstartdate = eventstartdate;
    }

    public String getEventtime() {
        return eventtime;
    }

    public void setEventtime(String eventtime) {
        this.eventtime = eventtime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getInfomessage() {
        return infomessage;
    }

    public void setInfomessage(String infomessage) {
        this.infomessage = infomessage;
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

    public int getLearning() {
        return learning;
    }

    public void setLearning(int learning) {
        this.learning = learning;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPlancount() {
        return plancount;
    }

    public void setPlancount(int plancount) {
        this.plancount = plancount;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getTeachercustomerid() {
        return teachercustomerid;
    }

    public void setTeachercustomerid(String teachercustomerid) {
        this.teachercustomerid = teachercustomerid;
    }

    public String getTeacherid() {
        return teacherid;
    }

    public void setTeacherid(String teacherid) {
        this.teacherid = teacherid;
    }

    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }
}
