/*
 * Describes one lesson found by its sign-in code. It holds the order it belongs to, the student's
 * name, the code, the lesson's number, when the lesson starts, how long it runs and where it takes
 * place. Nothing here computes the end time; it follows from adding classduration minutes to
 * appointmentdate. For example, appointmentdate 1,000,000 and classduration 45 give an end of
 * 1,000,000 + 45 × 60,000 = 3,700,000 ms.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

/**
 * A lesson found by its sign-in code. appointmentdate is the start (ms) and classduration the
 * length in minutes; signnum is the number of the lesson.
 */
public class SignForNumBean extends BaseBean {

    private String orderid;
    private int businesstype;
    /**
     * Kept as text, so leading zeros in a code such as "0123" survive.
     */
    private String captcha;
    private String customername;
    /**
     * An int, so a reply without this field reads 0.
     */
    private int signnum;
    private long appointmentdate;
    /**
     * Minutes, while appointmentdate is milliseconds, so the two must be converted to one unit
     * before they are added.
     */
    private int classduration;
    /**
     * The room is kept apart in roomnumber, so showing the full place means reading both fields.
     */
    private String adress;
    private String roomnumber;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public int getBusinesstype() {
        return businesstype;
    }

    public void setBusinesstype(int businesstype) {
        this.businesstype = businesstype;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getCustomername() {
        return customername;
    }

    public void setCustomername(String customername) {
        this.customername = customername;
    }

    public int getSignnum() {
        return signnum;
    }

    public void setSignnum(int signnum) {
        this.signnum = signnum;
    }

    public long getAppointmentdate() {
        return appointmentdate;
    }

    public void setAppointmentdate(long appointmentdate) {
        this.appointmentdate = appointmentdate;
    }

    public int getClassduration() {
        return classduration;
    }

    public void setClassduration(int classduration) {
        this.classduration = classduration;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getRoomnumber() {
        return roomnumber;
    }

    public void setRoomnumber(String roomnumber) {
        this.roomnumber = roomnumber;
    }
}
