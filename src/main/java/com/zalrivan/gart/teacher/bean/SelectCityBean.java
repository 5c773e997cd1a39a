/*
 * Describes the data for choosing a city. Each SelectCityBean is one group with a short name and a
 * status, and it holds its cities as AddressBean entries. Group and city fields are stored and
 * returned as set, and the address list is held by reference, not copied. An unset list reads
 * null, which is different from an empty group.
 */
package com.zalrivan.gart.teacher.bean;

import java.util.List;

/**
 * One group of cities. staus 1001 marks the hot cities group shown on top.
 */
public class SelectCityBean {

    /**
     * The group's label. The hot cities group is picked out by staus, not by this name.
     */
    private String shortnamecn;
    /**
     * Any value other than 1001 does not mark the hot cities group; a group sent without this
     * field reads 0.
     */
    private int staus;
    private List<AddressBean> address;

    public String getShortnamecn() {
        return shortnamecn;
    }

    public void setShortnamecn(String shortnamecn) {
        this.shortnamecn = shortnamecn;
    }

    public int getStaus() {
        return staus;
    }

    public void setStaus(int staus) {
        this.staus = staus;
    }

    public List<AddressBean> getAddress() {
        return address;
    }

    public void setAddress(List<AddressBean> address) {
        this.address = address;
    }

    /**
     * One city; locationx is the longitude and locationy the latitude. Also stored as JSON as the
     * chosen city.
     */
    public static class AddressBean {

        private String city;
        private String citycode;
        /**
         * Doubles here, unlike the text coordinates in the address and course beans, so no parse
         * is needed; a city without coordinates reads 0.0 for both.
         */
        private double locationx;
        private double locationy;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCitycode() {
            return citycode;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
        }

        public double getLocationx() {
            return locationx;
        }

        public void setLocationx(double locationx) {
            this.locationx = locationx;
        }

        public double getLocationy() {
            return locationy;
        }

        public void setLocationy(double locationy) {
            this.locationy = locationy;
        }
    }
}
