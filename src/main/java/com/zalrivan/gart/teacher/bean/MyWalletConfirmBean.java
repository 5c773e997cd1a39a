/*
 * Holds eight fields as a plain record: each getter returns its field and each setter assigns it,
 * with no validation or computed values.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

public class MyWalletConfirmBean extends BaseBean {

        private int createdby;
        private String createdbyname;
        private String customerbankid;
        private String customerid;
        private int lastmodifiedby;
        private String lastmodifiedbyname;
        /**
         * realrefundamount is an int and holds whole numbers only. Under Gson a JSON value such as
         * 12.5 fails to parse rather than being truncated to 12, and an absent key leaves it at 0.
         */
        private int realrefundamount;
        /**
         * refunddate is a long stored exactly as given. An absent key leaves it at 0, and nothing
         * in this class converts it.
         */
        private long refunddate;


    public long getRefunddate() {
        return refunddate;
    }

    public void setRefunddate(long refunddate) {
        this.refunddate = refunddate;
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

    public String getCustomerbankid() {
        return customerbankid;
    }

    public void setCustomerbankid(String customerbankid) {
        this.customerbankid = customerbankid;
    }

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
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

    public int getRealrefundamount() {
        return realrefundamount;
    }

    public void setRealrefundamount(int realrefundamount) {
        this.realrefundamount = realrefundamount;
    }
}
