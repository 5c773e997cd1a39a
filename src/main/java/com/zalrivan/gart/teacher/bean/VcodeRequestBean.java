package com.zalrivan.gart.teacher.bean;

/**
 * Body of sendSmsCode: the country code and the mobile number.
 */
public class VcodeRequestBean {

    private String country;
    private String mobilenumber;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public void setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }
}
