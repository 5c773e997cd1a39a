/*
 * Builds a request holding a custadjcoursedetailsid and, optionally, a refusereason and a state.
 * There is no no-argument constructor, so callers must use one of the two constructors.
 */
package com.zalrivan.gart.teacher.bean;

public class LeaveInfoQuestBean {

    /**
     * custadjcoursedetailsid : string
     * refusereason : string
     * state : 0
     */

    private String custadjcoursedetailsid;
    private String refusereason;
    private int state;

    /**
     * Sets only the id, leaving refusereason null and state 0, so this form always reports state 0
     * until setState is called.
     */
    public LeaveInfoQuestBean(String custadjcoursedetailsid) {
        this.custadjcoursedetailsid = custadjcoursedetailsid;

    }

    /**
     * Sets all three fields at once, storing null or empty arguments as given.
     */
    public LeaveInfoQuestBean(String custadjcoursedetailsid, String refusereason, int state) {
        this.custadjcoursedetailsid = custadjcoursedetailsid;
        this.refusereason = refusereason;

        this.state = state;
    }

    public String getRefusereason() {
        return refusereason;
    }

    public void setRefusereason(String refusereason) {
        this.refusereason = refusereason;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCustadjcoursedetailsid() {
        return custadjcoursedetailsid;
    }

    public void setCustadjcoursedetailsid(String custadjcoursedetailsid) {
        this.custadjcoursedetailsid = custadjcoursedetailsid;
    }
}
