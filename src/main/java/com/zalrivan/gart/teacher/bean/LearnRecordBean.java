/*
 * Holds a learning record of customerid, sourceid and studytime. Unlike LearnRecodeQuestBean,
 * sourceid here is a String field with accessors of the same name, and studytime is a primitive
 * int that defaults to 0 instead of null.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

public class LearnRecordBean extends BaseBean {

    /**
     * customerid : string
     * sourceid : string
     * studytime : 0
     */

    private String customerid;
    private String sourceid;
    private int studytime;

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public String getSourceid() {
        return sourceid;
    }

    public void setSourceid(String sourceid) {
        this.sourceid = sourceid;
    }

    public int getStudytime() {
        return studytime;
    }

    public void setStudytime(int studytime) {
        this.studytime = studytime;
    }
}
