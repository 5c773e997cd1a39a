/*
 * Carries an appointment date, two ids and a list of DomaindataDTO entries, and binds each field
 * to its JSON key through Gson's @SerializedName. The nested DTO keeps the text value selected
 * apart from a local boolean isSelected, and the two are read and written through different
 * accessor overloads.
 */
package com.zalrivan.gart.teacher.bean;

import com.google.gson.annotations.SerializedName;
import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class GetTimeBean extends BaseBean {
    /**
     * appointmentdate : 0
     * businessid : string
     * customerid : string
     * domaindata : [{"domaincode":0,"domainid":"string","domainname":"string","selected":"string","shortnamecn":"string","staus":0}]
     */

    @SerializedName("appointmentdate")
    private Long appointmentdate;
    @SerializedName("businessid")
    private String businessid;
    @SerializedName("customerid")
    private String customerid;
    /**
     * domaindata stays null, not an empty list, when the key is missing. Callers that iterate
     * getDomaindata() must check for null first.
     */
    @SerializedName("domaindata")
    private List<DomaindataDTO> domaindata;

    /**
     * Returns a boxed Long, which is null when the value was never set or was absent from the
     * data. Unboxing that null into a long throws NullPointerException.
     */
    public Long getAppointmentdate() {
        return appointmentdate;
    }

    public void setAppointmentdate(Long appointmentdate) {
        this.appointmentdate = appointmentdate;
    }

    public String getBusinessid() {
        return businessid;
    }

    public void setBusinessid(String businessid) {
        this.businessid = businessid;
    }

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the returned list
     * changes this bean.
     */
    public List<DomaindataDTO> getDomaindata() {
        return domaindata;
    }

    public void setDomaindata(List<DomaindataDTO> domaindata) {
        this.domaindata = domaindata;
    }

    /**
     * Implements Serializable on its own, independently of the enclosing class, so single entries
     * can go through Java serialization.
     */
    public static class DomaindataDTO  implements Serializable{
        /**
         * domaincode : 0
         * domainid : string
         * domainname : string
         * selected : string
         * shortnamecn : string
         * staus : 0
         */

        @SerializedName("domaincode")
        private Integer domaincode;
        @SerializedName("domainid")
        private String domainid;
        @SerializedName("domainname")
        private String domainname;
        @SerializedName("selected")
        private String selected;   public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        private boolean isSelected;
        @SerializedName("shortnamecn")
        private String shortnamecn;
        /**
         * domaincode and staus are boxed Integers, so they are null when the key is absent.
         * Assigning either one to an int then throws NullPointerException.
         */
        @SerializedName("staus")
        private Integer staus;

        public Integer getDomaincode() {
            return domaincode;
        }

        public void setDomaincode(Integer domaincode) {
            this.domaincode = domaincode;
        }

        public String getDomainid() {
            return domainid;
        }

        public void setDomainid(String domainid) {
            this.domainid = domainid;
        }

        public String getDomainname() {
            return domainname;
        }

        public void setDomainname(String domainname) {
            this.domainname = domainname;
        }

        public String getSelected() {
            return selected;
        }

        public void setSelected(String selected) {
            this.selected = selected;
        }

        public String getShortnamecn() {
            return shortnamecn;
        }

        public void setShortnamecn(String shortnamecn) {
            this.shortnamecn = shortnamecn;
        }

        public Integer getStaus() {
            return staus;
        }

        public void setStaus(Integer staus) {
            this.staus = staus;
        }
    }
}
