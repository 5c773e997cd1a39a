/*
 * Holds one domain entry: an id, a name, a code, shortnamecn and an int staus. Its only
 * constructor sets three of these, and setters fill the rest.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

public class CourseSortBean extends BaseBean {
    private String domainid;
    private String domainname;
    private String domaincode;
    private String shortnamecn;
    /**
     * The name staus is used as written in its getter and setter, so renaming it would also change
     * its key under any mapping by field name.
     */
    private int staus;

    /**
     * Only domainid, shortnamecn and staus are set here; domainname and domaincode stay null until
     * their setters are called. There is no no-argument constructor.
     */
    public CourseSortBean(String domainid, String shortnamecn, int staus) {
        this.domainid = domainid;
        this.shortnamecn = shortnamecn;
        this.staus = staus;
    }

    public String getDomaincode() {
        return domaincode;
    }

    public void setDomaincode(String domaincode) {
        this.domaincode = domaincode;
    }

    public String getDomainid() {
        return domainid;
    }

    public void setDomainid(String domainid) {
        this.domainid = domainid;
    }

    public String getDomainname() {
        return domainname;
    }

    public void setDomainname(String domainname) {
        this.domainname = domainname;
    }

    public String getShortnamecn() {
        return shortnamecn;
    }

    public void setShortnamecn(String shortnamecn) {
        this.shortnamecn = shortnamecn;
    }

    public int getStaus() {
        return staus;
    }

    public void setStaus(int staus) {
        this.staus = staus;
    }
}
