/*
 * Holds a city name, a pinyin string and two double coordinates, and implements Android's
 * Parcelable so instances can be passed through a Parcel. The public constructor requires all four
 * values; there is no no-argument constructor.
 */
package com.zalrivan.gart.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 搜索点击的城市
 */

public class SelectCitySearchBean implements Parcelable {

    private String city;
    private String pinyin;
    private double locationx;
    private double locationy;

    public SelectCitySearchBean(String city,String pinyin,double locationx,double locationy){
        this.city=city;
        this.pinyin=pinyin;
        this.locationx=locationx;
        this.locationy=locationy;
    }


    /**
     * Reads in the exact order writeToParcel writes: city, pinyin, locationx, locationy; swapping
     * two reads would assign one value to another field.
     */
    protected SelectCitySearchBean(Parcel in) {
        city = in.readString();
        pinyin=in.readString();
        // Doubles need no null marker because primitives cannot be null; Parcel.readString returns
        // null for a null string written by writeString.
        locationx = in.readDouble();
        locationy = in.readDouble();
    }

    /**
     * Required by Parcelable as a public static final field named CREATOR; newArray returns an
     * array of null slots.
     */
    public static final Creator<SelectCitySearchBean> CREATOR = new Creator<SelectCitySearchBean>() {
        @Override
        public SelectCitySearchBean createFromParcel(Parcel in) {
            return new SelectCitySearchBean(in);
        }

        @Override
        public SelectCitySearchBean[] newArray(int size) {
            return new SelectCitySearchBean[size];
        }
    };

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city);
        dest.writeString(pinyin);
        dest.writeDouble(locationx);
        dest.writeDouble(locationy);
    }
}
