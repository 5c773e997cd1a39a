/*
 * Holds one person's profile: a customer id, two free-text strings and a list of label entries,
 * each a flat record of ids, a type, an expiry time, audit fields and four strings. Values go in
 * through setters and come back unchanged through getters, with null or 0 for anything never set.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, and its element type ListBean does too, so a bean whose list is a
 * serializable List such as ArrayList can be written with Java serialization.
 */
public class PersonMaterialBean extends BaseBean implements Serializable {
    private String customerid;
    private String specialty;
    private String profile;
    /**
     * Null until setList is called; setList keeps the given list by reference and getList returns
     * that same object, so changes through either side are shared.
     */
    private List<ListBean> list;

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One label entry. labeltype and action are plain ints with no allowed range enforced here,
     * and expiredate is not checked against the timestamps.
     */
    public static class ListBean implements Serializable {
        private int action;
        private int createdby;
        private String createdbyname;
        private long createdtimestamp;
        private String customerid;
        private long expiredate;
        private String labelid;
        private int labeltype;
        private int lastmodifiedby;
        private String lastmodifiedbyname;
        private long lastmodifiedtimestamp;
        /**
         * llabel, lvalue, mlable and mvalue are four independent strings; setting one leaves the
         * others as they were, null if never set.
         */
        private String llabel;
        private String lvalue;
        private String mlable;
        private String mvalue;

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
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

        public String getCustomerid() {
            return customerid;
        }

        public void setCustomerid(String customerid) {
            this.customerid = customerid;
        }

        public long getExpiredate() {
            return expiredate;
        }

        /**
         * Accepts any long, including 0 and negatives; a stored 0 reads the same as an expiry date
         * that was never set.
         */
        public void setExpiredate(long expiredate) {
            this.expiredate = expiredate;
        }

        public String getLabelid() {
            return labelid;
        }

        public void setLabelid(String labelid) {
            this.labelid = labelid;
        }

        public int getLabeltype() {
            return labeltype;
        }

        public void setLabeltype(int labeltype) {
            this.labeltype = labeltype;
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

        public String getLlabel() {
            return llabel;
        }

        public void setLlabel(String llabel) {
            this.llabel = llabel;
        }

        public String getLvalue() {
            return lvalue;
        }

        public void setLvalue(String lvalue) {
            this.lvalue = lvalue;
        }

        public String getMlable() {
            return mlable;
        }

        public void setMlable(String mlable) {
            this.mlable = mlable;
        }

        public String getMvalue() {
            return mvalue;
        }

        public void setMvalue(String mvalue) {
            this.mvalue = mvalue;
        }
    }
}
