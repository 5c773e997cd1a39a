/*
 * A plain request body for binding a third-party account. Its nine String fields each have a
 * getter and a setter that store and return the value unchanged, with no checks. Fields that are
 * never set stay null, and whether they are then left out or sent as null depends on the
 * serializer.
 */
package com.zalrivan.gart.teacher.ui.other.bean;

/**
 * Body of the third-party account binding: the account's id (credentials), its type codes and the
 * profile taken from it.
 */
public class BindRequestBean {

    private String credentials;
    /**
     * The type codes are strings, so a numeric code must be turned into text before it is set.
     */
    private String accounttype;
    private String accountsubtype;
    private String nickname;
    private String headerimg;
    private String unionid;
    /**
     * The location is kept as three separate free-text fields: province, city and country.
     */
    private String province;
    private String city;
    private String country;

    public String getCredentials() {
        return credentials;
    }

    public void setCredentials(String credentials) {
        this.credentials = credentials;
    }

    public String getAccounttype() {
        return accounttype;
    }

    public void setAccounttype(String accounttype) {
        this.accounttype = accounttype;
    }

    public String getAccountsubtype() {
        return accountsubtype;
    }

    public void setAccountsubtype(String accountsubtype) {
        this.accountsubtype = accountsubtype;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeaderimg() {
        return headerimg;
    }

    public void setHeaderimg(String headerimg) {
        this.headerimg = headerimg;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
