package com.zalrivan.gart.teacher.base.bean;

import java.io.Serializable;

/**
 * Business result that every response data object carries: rtncode 1 means success, any other code comes with
 * rtnmsg to show. Serializable, so the fields of a subclass written with Java serialization keep these two too.
 */
public class BaseBean implements Serializable {

    private int rtncode;
    private String rtnmsg;

    public int getRtncode() {
        return rtncode;
    }

    public void setRtncode(int rtncode) {
        this.rtncode = rtncode;
    }

    public String getRtnmsg() {
        return rtnmsg;
    }

    public void setRtnmsg(String rtnmsg) {
        this.rtnmsg = rtnmsg;
    }
}
