package com.zalrivan.gart.teacher.bean;

import java.io.Serializable;

/**
 * One day on which the appointment can be moved, as a millisecond timestamp.
 */
public class GetDateBean implements Serializable {

    private long appointmentdate;

    public long getAppointmentdate() {
        return appointmentdate;
    }

    public void setAppointmentdate(long appointmentdate) {
        this.appointmentdate = appointmentdate;
    }
}
