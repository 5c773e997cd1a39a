package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

/**
 * The appointment after it was moved: the day (ms) and the time slot text.
 */
public class ModifyDateBean extends BaseBean {

    private long appointmentdate;
    private String appointmenttime;

    public long getAppointmentdate() {
        return appointmentdate;
    }

    public void setAppointmentdate(long appointmentdate) {
        this.appointmentdate = appointmentdate;
    }

    public String getAppointmenttime() {
        return appointmenttime;
    }

    public void setAppointmenttime(String appointmenttime) {
        this.appointmenttime = appointmenttime;
    }
}
