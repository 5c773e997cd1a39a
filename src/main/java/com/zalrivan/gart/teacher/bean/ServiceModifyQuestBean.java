/*
 * Mutable data holder with eight fields set and read through plain accessors, and only the
 * implicit no-argument constructor, so every value starts as null or 0 and must be set explicitly.
 */
package com.zalrivan.gart.teacher.bean;

public class ServiceModifyQuestBean {
    private String orderid;
    private int businesstype;
    private String adress;
    /**
     * Coordinates are Strings here, unlike the doubles in SelectCitySearchBean, so a caller moving
     * values between the two must convert them, e.g. 1.5 becomes "1.5".
     */
    private String locationx;
    private String locationy;
    private String roomnumber;
    /**
     * classduration and appointmentdate are also Strings; no parsing or format check happens in
     * this class.
     */
    private String classduration;
    private String appointmentdate;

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

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getLocationx() {
        return locationx;
    }

    public void setLocationx(String locationx) {
        this.locationx = locationx;
    }

    public String getLocationy() {
        return locationy;
    }

    public void setLocationy(String locationy) {
        this.locationy = locationy;
    }

    public String getRoomnumber() {
        return roomnumber;
    }

    public void setRoomnumber(String roomnumber) {
        this.roomnumber = roomnumber;
    }

    public String getClassduration() {
        return classduration;
    }

    public void setClassduration(String classduration) {
        this.classduration = classduration;
    }

    public String getAppointmentdate() {
        return appointmentdate;
    }

    public void setAppointmentdate(String appointmentdate) {
        this.appointmentdate = appointmentdate;
    }
}
