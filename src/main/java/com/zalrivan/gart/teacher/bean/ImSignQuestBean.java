package com.zalrivan.gart.teacher.bean;

/**
 * Body of im/userSig: the customer whose IM signature is wanted.
 */
public class ImSignQuestBean {

    private String customerid;

    public ImSignQuestBean(String customerid) {
        this.customerid = customerid;
    }

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }
}
