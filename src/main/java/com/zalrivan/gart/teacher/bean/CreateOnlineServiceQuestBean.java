/*
 * Carries one flat price entry for a request: schedulingpriceid, valid, sellingprice, devotetype
 * and schedulingtype. It has no address, weekly window or holiday data, unlike
 * CreateFaceServiceQuestBean.
 */
package com.zalrivan.gart.teacher.bean;

public class CreateOnlineServiceQuestBean {

    private String schedulingpriceid;
    private String valid;
    /**
     * An int with no unit or range check here; an unset price reads 0.
     */
    private int sellingprice;
    private int devotetype;
    private int schedulingtype;

    public String getSchedulingpriceid() {
        return schedulingpriceid;
    }

    public void setSchedulingpriceid(String schedulingpriceid) {
        this.schedulingpriceid = schedulingpriceid;
    }

    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    public int getSellingprice() {
        return sellingprice;
    }

    public void setSellingprice(int sellingprice) {
        this.sellingprice = sellingprice;
    }

    public int getDevotetype() {
        return devotetype;
    }

    public void setDevotetype(int devotetype) {
        this.devotetype = devotetype;
    }

    public int getSchedulingtype() {
        return schedulingtype;
    }

    public void setSchedulingtype(int schedulingtype) {
        this.schedulingtype = schedulingtype;
    }
}
