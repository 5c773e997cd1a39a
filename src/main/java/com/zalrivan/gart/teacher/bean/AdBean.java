/*
 * Plain data holder for one advertisement record, with a private field plus a getter and setter
 * for each and no logic beyond storing values. It extends BaseBean, and its place, platformtype
 * and adtype fields share names and types with AdRequestBean's fields.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

public class AdBean extends BaseBean {

    /**
     * Numeric codes such as this one are stored as given; this class defines no meaning for them.
     */
    private int adtype;
    /**
     * The identifier is a String, while the creator and modifier ids are ints.
     */
    private String advertisementid;
    /**
     * clickcount and ordercount accept any int, negatives included, because the setters do no
     * checking.
     */
    private int clickcount;
    private int createdby;
    private String createdbyname;
    /**
     * The timestamp and time fields are longs, and their unit is whatever the code filling the
     * bean uses.
     */
    private long createdtimestamp;
    private long endtime;
    /**
     * image and url are stored as plain strings without validation.
     */
    private String image;
    private int lastmodifiedby;
    private long lastmodifiedtimestamp;
    private String name;
    private int navigationtype;
    private int ordercount;
    private int place;
    private String platformname;
    private int platformtype;
    /**
     * The getter and setter keep the same spelling: getSeqencing and setSeqencing.
     */
    private int seqencing;
    private long starttime;
    /**
     * Unset int fields read 0 and unset String fields read null, so a received 0 or null cannot be
     * told apart from a missing value.
     */
    private int status;
    private String url;

    /**
     * The accessors neither check nor transform values.
     */
    public int getAdtype() {
        return adtype;
    }

    public void setAdtype(int adtype) {
        this.adtype = adtype;
    }

    public String getAdvertisementid() {
        return advertisementid;
    }

    public void setAdvertisementid(String advertisementid) {
        this.advertisementid = advertisementid;
    }

    public int getClickcount() {
        return clickcount;
    }

    public void setClickcount(int clickcount) {
        this.clickcount = clickcount;
    }

    public int getCreatedby() {
        return createdby;
    }

    public void setCreatedby(int createdby) {
        this.createdby = createdby;
    }

    public String getCreatedbyname() {
        return createdbyname;
    }

    public void setCreatedbyname(String createdbyname) {
        this.createdbyname = createdbyname;
    }

    public long getCreatedtimestamp() {
        return createdtimestamp;
    }

    public void setCreatedtimestamp(long createdtimestamp) {
        this.createdtimestamp = createdtimestamp;
    }

    public long getEndtime() {
        return endtime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getLastmodifiedby() {
        return lastmodifiedby;
    }

    public void setLastmodifiedby(int lastmodifiedby) {
        this.lastmodifiedby = lastmodifiedby;
    }

    public long getLastmodifiedtimestamp() {
        return lastmodifiedtimestamp;
    }

    public void setLastmodifiedtimestamp(long lastmodifiedtimestamp) {
        this.lastmodifiedtimestamp = lastmodifiedtimestamp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNavigationtype() {
        return navigationtype;
    }

    public void setNavigationtype(int navigationtype) {
        this.navigationtype = navigationtype;
    }

    public int getOrdercount() {
        return ordercount;
    }

    public void setOrdercount(int ordercount) {
        this.ordercount = ordercount;
    }

    public int getPlace() {
        return place;
    }

    public void setPlace(int place) {
        this.place = place;
    }

    public String getPlatformname() {
        return platformname;
    }

    public void setPlatformname(String platformname) {
        this.platformname = platformname;
    }

    public int getPlatformtype() {
        return platformtype;
    }

    public void setPlatformtype(int platformtype) {
        this.platformtype = platformtype;
    }

    public int getSeqencing() {
        return seqencing;
    }

    public void setSeqencing(int seqencing) {
        this.seqencing = seqencing;
    }

    public long getStarttime() {
        return starttime;
    }

    /**
     * Nothing checks that starttime comes before endtime.
     */
    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
