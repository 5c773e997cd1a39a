/*
 * Carries an account's type, subtype and credentials as plain fields on top of BaseBean. The
 * numeric codes are not interpreted here, and the class has no logic beyond getters and setters.
 */
package com.zalrivan.gart.teacher.ui.other.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

public class BindBean extends BaseBean {
    private int accountsubtype;
    private int accounttype;
    private String credentials;

    public int getAccountsubtype() {
        return accountsubtype;
    }

    public void setAccountsubtype(int accountsubtype) {
        this.accountsubtype = accountsubtype;
    }

    public int getAccounttype() {
        return accounttype;
    }

    public void setAccounttype(int accounttype) {
        this.accounttype = accounttype;
    }

    public String getCredentials() {
        return credentials;
    }

    public void setCredentials(String credentials) {
        this.credentials = credentials;
    }
}
