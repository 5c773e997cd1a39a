/*
 * Holds appointmentdate and businessid as plain Strings, each with a getter and setter. The date
 * is text here, unlike the Long in GetTimeBean, so any conversion between the two is left to the
 * caller.
 */
package com.zalrivan.gart.teacher.bean;

public class GetTimeQuestBean {

    /**
     * appointmentdate : 0
     * businessid : string
     */

    private String appointmentdate;
    private String businessid;

    public String getAppointmentdate() {
        return appointmentdate;
    }

    public void setAppointmentdate(String appointmentdate) {
        this.appointmentdate = appointmentdate;
    }

    public String getBusinessid() {
        return businessid;
    }

    public void setBusinessid(String businessid) {
        this.businessid = businessid;
    }

}
