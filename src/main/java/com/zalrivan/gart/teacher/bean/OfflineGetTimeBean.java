/*
 * Carries one appointment-time record read from JSON by Gson. The SerializedName annotations fix
 * the JSON keys independently of the Java field names.
 */
package com.zalrivan.gart.teacher.bean;

import com.google.gson.annotations.SerializedName;
import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.util.List;

public class OfflineGetTimeBean extends BaseBean {
    /**
     * A boxed Long, so it stays null when unset or absent from the JSON instead of reading as 0.
     */
    @SerializedName("appointmentdate")
    private Long appointmentdate;
    @SerializedName("businessid")
    private String businessid;
    @SerializedName("customerid")
    private String customerid;
    /**
     * Read from the key appointmenttimeList, not domaindata, so renaming the field leaves parsing
     * unchanged. The list stays null when that key is absent.
     */
    @SerializedName("appointmenttimeList")
    private List<GetTimeBean.DomaindataDTO> domaindata;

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

    public List<GetTimeBean.DomaindataDTO> getDomaindata() {
        return domaindata;
    }

    public void setDomaindata(List<GetTimeBean.DomaindataDTO> domaindata) {
        this.domaindata = domaindata;
    }

}
