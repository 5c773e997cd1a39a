/*
 * Mutable data holder with two Strings and an int status, each set and read directly; the strings
 * start null and status starts at 0.
 */
package com.zalrivan.gart.teacher.bean;

public class SignCheckQuestBean {
    private String customeradjcourseid;
    /**
     * refusereason is stored whatever status holds; no rule here ties the two together.
     */
    private String refusereason;
    private int status;

    public String getCustomeradjcourseid() {
        return customeradjcourseid;
    }

    public void setCustomeradjcourseid(String customeradjcourseid) {
        this.customeradjcourseid = customeradjcourseid;
    }

    public String getRefusereason() {
        return refusereason;
    }

    public void setRefusereason(String refusereason) {
        this.refusereason = refusereason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
