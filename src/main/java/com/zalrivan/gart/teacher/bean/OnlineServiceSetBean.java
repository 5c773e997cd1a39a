package com.zalrivan.gart.teacher.bean;

import java.io.Serializable;

/**
 * One online service setting. schedulingtype 2000 or 2001 names the service; devotetype 1000 is
 * free and any other value paid at sellingprice; valid "Y" means open. Serializable, since it
 * travels in an Intent to the edit screen.
 */
public class OnlineServiceSetBean implements Serializable {

    private String schedulingid;
    private String schedulingpriceid;
    private int schedulingtype;
    private int devotetype;
    private int sellingprice;
    private String valid;

    public String getSchedulingid() {
        return schedulingid;
    }

    public void setSchedulingid(String schedulingid) {
        this.schedulingid = schedulingid;
    }

    public String getSchedulingpriceid() {
        return schedulingpriceid;
    }

    public void setSchedulingpriceid(String schedulingpriceid) {
        this.schedulingpriceid = schedulingpriceid;
    }

    public int getSchedulingtype() {
        return schedulingtype;
    }

    public void setSchedulingtype(int schedulingtype) {
        this.schedulingtype = schedulingtype;
    }

    public int getDevotetype() {
        return devotetype;
    }

    public void setDevotetype(int devotetype) {
        this.devotetype = devotetype;
    }

    public int getSellingprice() {
        return sellingprice;
    }

    public void setSellingprice(int sellingprice) {
        this.sellingprice = sellingprice;
    }

    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }
}
