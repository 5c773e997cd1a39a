/*
 * Holds the stored certification: name, card number and expiry as text, plus one entry per
 * uploaded image. Values are kept as given, and the list is stored and returned by reference, not
 * copied. Nothing here orders the list, so finding the front, back or handheld image means
 * matching businesstype, not relying on position.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.util.List;

/**
 * The teacher's certification as stored: name, identity card number, expiry and the uploaded
 * images.
 */
public class RealNameResultBean extends BaseBean {

    private String certificationname;
    private String cardid;
    /**
     * Plain text, not a date, so any expiry check has to parse it first and handle a null or badly
     * formed value.
     */
    private String expiredate;
    private List<ListBean> list;

    public String getCertificationname() {
        return certificationname;
    }

    public void setCertificationname(String certificationname) {
        this.certificationname = certificationname;
    }

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public String getExpiredate() {
        return expiredate;
    }

    public void setExpiredate(String expiredate) {
        this.expiredate = expiredate;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One uploaded image; businesstype 4000, 4001 and 4002 are the identity card front, back and
     * the handheld photo.
     */
    public static class ListBean {

        /**
         * An int, so an entry without a type reads 0, which is none of 4000, 4001 or 4002.
         */
        private int businesstype;
        private String resourceurl;

        public int getBusinesstype() {
            return businesstype;
        }

        public void setBusinesstype(int businesstype) {
            this.businesstype = businesstype;
        }

        public String getResourceurl() {
            return resourceurl;
        }

        public void setResourceurl(String resourceurl) {
            this.resourceurl = resourceurl;
        }
    }
}
