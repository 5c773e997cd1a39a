/*
 * Holds one follow or subscription record as fourteen plain fields, each with a getter and setter,
 * and extends BaseBean. No accessor reads or changes any other field, so setting one value leaves
 * every other value unchanged. The field names repeat the keys in the sample comment, where
 * numbers show as 0 and text shows as string.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

public class FollowBean extends BaseBean {
    /**
     * createdby : 0
     * createdbyname : string
     * customerid : string
     * image : string
     * lastmodifiedby : 0
     * lastmodifiedbyname : string
     * levelcn : string
     * organizationid : string
     * organizationname : string
     * referencevalue : string
     * searchkey : string
     * subscribe : string
     * subscribetype : 0
     * title : string
     */

    private int createdby;
    /**
     * createdby is a primitive int, so an unset value reads back as 0, while the String fields
     * such as createdbyname default to null. A missing creator id therefore can't be told apart
     * from an id of 0.
     */
    private String createdbyname;
    private String customerid;
    private String image;
    /**
     * lastmodifiedby follows the same int rule as createdby, and lastmodifiedbyname is stored
     * separately. Nothing here keeps the id and its name in step.
     */
    private int lastmodifiedby;
    private String lastmodifiedbyname;
    private String levelcn;
    private String organizationid;
    private String organizationname;
    /**
     * referencevalue and searchkey are stored exactly as given. No setter here checks format,
     * trims text or rejects null or empty strings.
     */
    private String referencevalue;
    private String searchkey;
    /**
     * subscribe is a String while subscribetype is an int. The two are set independently, and no
     * code here keeps them consistent.
     */
    private String subscribe;
    private int subscribetype;
    private String title;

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

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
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

    public String getLastmodifiedbyname() {
        return lastmodifiedbyname;
    }

    public void setLastmodifiedbyname(String lastmodifiedbyname) {
        this.lastmodifiedbyname = lastmodifiedbyname;
    }

    public String getLevelcn() {
        return levelcn;
    }

    public void setLevelcn(String levelcn) {
        this.levelcn = levelcn;
    }

    public String getOrganizationid() {
        return organizationid;
    }

    public void setOrganizationid(String organizationid) {
        this.organizationid = organizationid;
    }

    public String getOrganizationname() {
        return organizationname;
    }

    public void setOrganizationname(String organizationname) {
        this.organizationname = organizationname;
    }

    public String getReferencevalue() {
        return referencevalue;
    }

    public void setReferencevalue(String referencevalue) {
        this.referencevalue = referencevalue;
    }

    public String getSearchkey() {
        return searchkey;
    }

    public void setSearchkey(String searchkey) {
        this.searchkey = searchkey;
    }

    public String getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(String subscribe) {
        this.subscribe = subscribe;
    }

    public int getSubscribetype() {
        return subscribetype;
    }

    public void setSubscribetype(int subscribetype) {
        this.subscribetype = subscribetype;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
