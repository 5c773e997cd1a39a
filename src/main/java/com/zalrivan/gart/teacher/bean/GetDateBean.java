package com.zalrivan.gart.teacher.bean;

/**
 * One day on which the appointment can be moved, as a millisecond timestamp.
 */
public class GetDateBean {

    private long appointmentdate;

    public long getAppointmentdate() {
        return appointmentdate;
    }

    public void setAppointmentdate(long appointmentdate) {
        this.appointmentdate = appointmentdate;
    }
}
