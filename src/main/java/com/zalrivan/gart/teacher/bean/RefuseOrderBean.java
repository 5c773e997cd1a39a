/*
 * Mutable data holder with two String fields, domaincode and shortnamecn, each read and
 * overwritten through a plain getter and setter; both are null until set.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

public class RefuseOrderBean extends BaseBean {
    private String domaincode;
    private String shortnamecn;

    public String getDomaincode() {
        return domaincode;
    }

    public void setDomaincode(String domaincode) {
        this.domaincode = domaincode;
    }

    public String getShortnamecn() {
        return shortnamecn;
    }

    public void setShortnamecn(String shortnamecn) {
        this.shortnamecn = shortnamecn;
    }
}
