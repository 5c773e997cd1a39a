/*
 * Plain request holder with only getters and setters and no checks, so every field keeps whatever
 * the caller set: null for the strings and 0 for addresstype until set.
 */
package com.zalrivan.gart.teacher.bean;

/**
 * Body of createCustomerAddress. status 1000 saves the address and 9999 deletes the one named by
 * addressid; locationx is the longitude and locationy the latitude, both as text.
 */
public class AddAddressQuestBean {

    private String addressid;
    private String address;
    private String street;
    /**
     * Coordinates stay text, so a value like "116.397" is never parsed or range-checked here.
     */
    private String locationx;
    private String locationy;
    /**
     * isdefault is text too, not a boolean.
     */
    private String isdefault;
    /**
     * status is a string, so the 1000 and 9999 codes are set as text.
     */
    private String status;
    /**
     * The only int field: it reads 0, not null, when never set.
     */
    private int addresstype;

    public String getAddressid() {
        return addressid;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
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

    public String getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getAddresstype() {
        return addresstype;
    }

    public void setAddresstype(int addresstype) {
        this.addresstype = addresstype;
    }
}
