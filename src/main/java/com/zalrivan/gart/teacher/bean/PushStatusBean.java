/*
 * Mutable data holder with ten fields, each read and overwritten through a plain getter and setter
 * with no checks, so values can be filled in any order. Unset fields read as zero or null.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

public class PushStatusBean extends BaseBean {
    /**
     * createdby and lastmodifiedby are int ids, while customerid and customerpushsetid are
     * Strings; the class never converts between them.
     */
    private int createdby;
    private String createdbyname;
    /**
     * Both timestamps are bare longs with no unit fixed here and are not updated automatically
     * when other setters run.
     */
    private long createdtimestamp;
    private String customerid;
    private String customerpushsetid;
    private int lastmodifiedby;
    private String lastmodifiedbyname;
    private long lastmodifiedtimestamp;
    /**
     * pushsettype and pushstatus are raw int codes with no range check; the same pair of values is
     * what SavePushQuestBean's constructor takes.
     */
    private int pushsettype;
    private int pushstatus;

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

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public String getCustomerpushsetid() {
        return customerpushsetid;
    }

    public void setCustomerpushsetid(String customerpushsetid) {
        this.customerpushsetid = customerpushsetid;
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

    public int getPushsettype() {
        return pushsettype;
    }

    public void setPushsettype(int pushsettype) {
        this.pushsettype = pushsettype;
    }

    public int getPushstatus() {
        return pushstatus;
    }

    /**
     * Overwrites pushstatus only; lastmodifiedtimestamp and lastmodifiedby stay as they were until
     * their own setters are called.
     */
    public void setPushstatus(int pushstatus) {
        this.pushstatus = pushstatus;
    }
}
