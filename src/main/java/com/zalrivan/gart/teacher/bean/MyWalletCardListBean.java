/*
 * Holds one record of thirteen fields through getters and setters that read or assign each field
 * directly, with no checks or derived values.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

public class MyWalletCardListBean extends BaseBean {

    private String bankcode;
    private String bankid;
    private String bankname;
    /**
     * The int and long fields, such as banktype, online and createdtimestamp, are primitives.
     * Under Gson an absent key leaves them at 0, which cannot be told apart from a real 0, while
     * the String fields stay null.
     */
    private int banktype;
    private String callbankphoneno;
    private int createdby;
    private String createdbyname;
    private long createdtimestamp;
    private String isvalid;
    private int lastmodifiedby;
    private long lastmodifiedtimestamp;
    private int online;
    private String banklogo;

    public String getBankcode() {
        return bankcode;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public String getBankid() {
        return bankid;
    }

    public void setBankid(String bankid) {
        this.bankid = bankid;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public int getBanktype() {
        return banktype;
    }

    public void setBanktype(int banktype) {
        this.banktype = banktype;
    }

    public String getCallbankphoneno() {
        return callbankphoneno;
    }

    public void setCallbankphoneno(String callbankphoneno) {
        this.callbankphoneno = callbankphoneno;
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

    public String getIsvalid() {
        return isvalid;
    }

    public void setIsvalid(String isvalid) {
        this.isvalid = isvalid;
    }

    public int getLastmodifiedby() {
        return lastmodifiedby;
    }

    public void setLastmodifiedby(int lastmodifiedby) {
        this.lastmodifiedby = lastmodifiedby;
    }

    public long getLastmodifiedtimestamp() {
        return lastmodifiedtimestamp;
    }

    public void setLastmodifiedtimestamp(long lastmodifiedtimestamp) {
        this.lastmodifiedtimestamp = lastmodifiedtimestamp;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    /**
     * Returns the string as stored, or null when it was never set; nothing here checks its format.
     */
    public String getBanklogo() {
        return banklogo;
    }

    public void setBanklogo(String banklogo) {
        this.banklogo = banklogo;
    }
}
