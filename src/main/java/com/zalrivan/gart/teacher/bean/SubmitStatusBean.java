/*
 * Holds two id strings and three int statuses for one customer, stored as set with no checks and
 * no combined state; it extends BaseBean and declares Serializable.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.io.Serializable;

public class SubmitStatusBean extends BaseBean implements Serializable {

    private String customercertificationid;
    private String customerid;
    /**
     * The three statuses are independent primitive ints that read 0 until set, so 0 cannot be told
     * apart from an unset status; nothing derives an overall status from them.
     */
    private int profileStatus;
    private int qualificationStatus;
    private int realNameAuthenticationStatus;

    public String getCustomercertificationid() {
        return customercertificationid;
    }

    public void setCustomercertificationid(String customercertificationid) {
        this.customercertificationid = customercertificationid;
    }

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public int getProfileStatus() {
        return profileStatus;
    }

    public void setProfileStatus(int profileStatus) {
        this.profileStatus = profileStatus;
    }

    public int getQualificationStatus() {
        return qualificationStatus;
    }

    public void setQualificationStatus(int qualificationStatus) {
        this.qualificationStatus = qualificationStatus;
    }

    public int getRealNameAuthenticationStatus() {
        return realNameAuthenticationStatus;
    }

    public void setRealNameAuthenticationStatus(int realNameAuthenticationStatus) {
        this.realNameAuthenticationStatus = realNameAuthenticationStatus;
    }
}
