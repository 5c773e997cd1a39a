/*
 * Holds three values, an id string, an int type and a valid string, fixed by the constructor and
 * later replaceable through the setters; unlike the other beans here it does not extend BaseBean.
 */
package com.zalrivan.gart.teacher.bean;

public class StopFaceServiceQuestBean {
    private String schedulingid;
    private int schedulingtype;
    private String valid;

    /**
     * This is the only constructor, so the compiler adds no no-argument one and callers must pass
     * all three values; none of them is checked.
     */
    public StopFaceServiceQuestBean(String schedulingid, int schedulingtype, String valid) {
        this.schedulingid = schedulingid;
        this.schedulingtype = schedulingtype;
        this.valid = valid;
    }

    public String getSchedulingid() {
        return schedulingid;
    }

    public void setSchedulingid(String schedulingid) {
        this.schedulingid = schedulingid;
    }

    public int getSchedulingtype() {
        return schedulingtype;
    }

    public void setSchedulingtype(int schedulingtype) {
        this.schedulingtype = schedulingtype;
    }

    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }
}
