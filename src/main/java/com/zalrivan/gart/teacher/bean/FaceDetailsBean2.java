/*
 * Holds one order's details as a flat set of private fields plus two nested parts: a single
 * PrebookpaymentDTOBean with payment amounts, modes, status and times, and a list of RefundBean
 * entries. Every member is a plain getter or setter over one field, with no validation, defaulting
 * or derived values. Whatever fills the object decides its contents, and setters can be called in
 * any order with the same result. The outer class and the nested payment class both implement
 * Serializable, so a whole instance can be written out as long as the RefundBean elements and the
 * list holding them can be serialized too.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the serialization runtime computes one from the class
 * structure. Adding, removing or retyping a field changes that number, and instances serialized
 * before the change then fail to deserialize with InvalidClassException.
 */
public class FaceDetailsBean2 extends BaseBean implements Serializable {


    /**
     * actualDuration : 2
     * adress : string
     * appointmenttime : 0
     * classduration : string
     * contacts : string
     * contactstel : string
     * createdby : 0
     * createdbyname : string
     * createdtimestamp : 0
     * currentDate : 0
     * customerid : string
     * customername : string
     * description : string
     * endtime : 0
     * lastmodifiedby : 0
     * lastmodifiedbyname : string
     * lastmodifiedtimestamp : 0
     * lclasscode : string
     * lclassname : string
     * locationx : string
     * locationy : string
     * mclasscode : string
     * mclassname : string
     * orderid : string
     * prebookorderid : string
     * prebookpaymentDTO : {"balanceamount":0,"createdby":0,"createdbyname":"string","createdtimestamp":0,"customerid":"string","lastmodifiedby":0,"lastmodifiedbyname":"string","lastmodifiedtimestamp":0,"paymentamount":0,"paymentmode":0,"paymentstatus":0,"paytime":0,"prebookorderid":"string","prebookpaymentid":"string","recievedamount":0,"subpaymode":0,"tradetime":0,"transactionid":"string"}
     * prebooktype : 0
     * refunddetailslogs : [{"extension":"string","orderid":"string","paymentamount":0,"productname":"string","remark":"string","taxcode":"string","unitprice":0}]
     * roomnumber : string
     * sclasscode : string
     * sclassname : string
     * serviceprice : 0
     * signtime : 0
     * state : 0
     * teachertype : 0
     */

    private int actualDuration;
    private String adress;
    /**
     * appointmenttime and the other time fields are long because a 13-digit value such as
     * 1579508818761 is above int's maximum of 2147483647. Narrowing any of them to int would drop
     * the high bits and give a wrong number.
     */
    private long appointmenttime;
    /**
     * classduration is a String while actualDuration is an int, and nothing here converts or
     * compares the two. A caller that needs them together must parse classduration itself.
     */
    private String classduration;
    private String contacts;
    private String contactstel;
    /**
     * createdby and createdbyname, like the lastmodifiedby pair below, are stored separately and
     * no setter touches the other. A caller that changes the id has to set the matching name as
     * well.
     */
    private int createdby;
    private String createdbyname;
    private long createdtimestamp;
    private long currentDate;
    private String customerid;
    private String customername;
    private String description;
    private long endtime;
    private String headerimg;
    private int lastmodifiedby;
    private String lastmodifiedbyname;
    private long lastmodifiedtimestamp;
    private String lclasscode;
    private String lclassname;
    /**
     * locationx and locationy are Strings, so any numeric use needs parsing by the caller.
     * Double.parseDouble throws NumberFormatException on an empty or non-numeric value and
     * NullPointerException on null.
     */
    private String locationx;
    private String locationy;
    private String mclasscode;
    private String mclassname;
    private String orderid;
    /**
     * This prebookorderid and the one inside prebookpaymentDTO are independent copies, as are the
     * two customerid fields. Nothing checks that they agree.
     */
    private String prebookorderid;
    /**
     * Null until setPrebookpaymentDTO is called, so a chained read such as
     * getPrebookpaymentDTO().getPaymentamount() needs a null check first.
     */
    private PrebookpaymentDTOBean prebookpaymentDTO;
    private int prebooktype;
    private String roomnumber;
    private String sclasscode;
    private String sclassname;
    /**
     * serviceprice is a double, so a value like 0.1 is kept as the nearest binary fraction. Adding
     * amounts can give results such as 0.30000000000000004 for 0.1 + 0.2.
     */
    private double serviceprice;
    private long signtime;
    /**
     * state, prebooktype and teachertype are raw int codes with no constants or range checks here.
     * A field never set reads as 0, which cannot be told apart from one explicitly set to 0.
     */
    private int state;
    private int teachertype;
    /**
     * Null until set. When set, it holds the exact list object passed in, so later changes a
     * caller makes to that list show through getRefunddetailslogs.
     */
    private List<RefundBean> refunddetailslogs;
    //课程结束时间
   private  long overTime;

    public long getSigntime() {
        return signtime;
    }

    public void setSigntime(long signtime) {
        this.signtime = signtime;
    }

    /**
     * Returns the stored value only. It is not derived from endtime, appointmenttime or
     * classduration, and it stays 0 until setOverTime is called.
     */
    public long getOverTime() {
        return overTime;
    }

    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }

    public List<RefundBean> getRefunddetailslogs() {
        return refunddetailslogs;
    }

    /**
     * Stores the reference without copying or a null check. Passing null clears the field, and a
     * caller iterating getRefunddetailslogs afterwards must handle null, which differs from an
     * empty list.
     */
    public void setRefunddetailslogs(List<RefundBean> refunddetailslogs) {
        this.refunddetailslogs = refunddetailslogs;
    }

    public int getActualDuration() {
        return actualDuration;
    }

    public void setActualDuration(int actualDuration) {
        this.actualDuration = actualDuration;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public long getAppointmenttime() {
        return appointmenttime;
    }

    public void setAppointmenttime(long appointmenttime) {
        this.appointmenttime = appointmenttime;
    }

    public String getClassduration() {
        return classduration;
    }

    public void setClassduration(String classduration) {
        this.classduration = classduration;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContactstel() {
        return contactstel;
    }

    public void setContactstel(String contactstel) {
        this.contactstel = contactstel;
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

    public long getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(long currentDate) {
        this.currentDate = currentDate;
    }

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public String getCustomername() {
        return customername;
    }

    public void setCustomername(String customername) {
        this.customername = customername;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getEndtime() {
        return endtime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public String getHeaderimg() {
        return headerimg;
    }

    public void setHeaderimg(String headerimg) {
        this.headerimg = headerimg;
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

    public long getLastmodifiedtimestamp() {
        return lastmodifiedtimestamp;
    }

    public void setLastmodifiedtimestamp(long lastmodifiedtimestamp) {
        this.lastmodifiedtimestamp = lastmodifiedtimestamp;
    }

    public String getLclasscode() {
        return lclasscode;
    }

    public void setLclasscode(String lclasscode) {
        this.lclasscode = lclasscode;
    }

    public String getLclassname() {
        return lclassname;
    }

    public void setLclassname(String lclassname) {
        this.lclassname = lclassname;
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

    public String getMclasscode() {
        return mclasscode;
    }

    public void setMclasscode(String mclasscode) {
        this.mclasscode = mclasscode;
    }

    public String getMclassname() {
        return mclassname;
    }

    public void setMclassname(String mclassname) {
        this.mclassname = mclassname;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getPrebookorderid() {
        return prebookorderid;
    }

    public void setPrebookorderid(String prebookorderid) {
        this.prebookorderid = prebookorderid;
    }

    public PrebookpaymentDTOBean getPrebookpaymentDTO() {
        return prebookpaymentDTO;
    }

    /**
     * Replaces the whole nested payment object rather than merging into it. Values set on the
     * previous PrebookpaymentDTOBean are no longer reachable from this bean.
     */
    public void setPrebookpaymentDTO(PrebookpaymentDTOBean prebookpaymentDTO) {
        this.prebookpaymentDTO = prebookpaymentDTO;
    }

    public int getPrebooktype() {
        return prebooktype;
    }

    public void setPrebooktype(int prebooktype) {
        this.prebooktype = prebooktype;
    }

    public String getRoomnumber() {
        return roomnumber;
    }

    public void setRoomnumber(String roomnumber) {
        this.roomnumber = roomnumber;
    }

    public String getSclasscode() {
        return sclasscode;
    }

    public void setSclasscode(String sclasscode) {
        this.sclasscode = sclasscode;
    }

    public String getSclassname() {
        return sclassname;
    }

    public void setSclassname(String sclassname) {
        this.sclassname = sclassname;
    }

    public double getServiceprice() {
        return serviceprice;
    }

    public void setServiceprice(double serviceprice) {
        this.serviceprice = serviceprice;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getTeachertype() {
        return teachertype;
    }

    public void setTeachertype(int teachertype) {
        this.teachertype = teachertype;
    }

    /**
     * Static nested class, so it holds no hidden reference to a FaceDetailsBean2 and can be
     * created, serialized or passed on alone. Like the outer class, it declares no
     * serialVersionUID.
     */
    public static class PrebookpaymentDTOBean implements Serializable{
        /**
         * balanceamount : 0
         * createdby : 0
         * createdbyname : string
         * createdtimestamp : 0
         * customerid : string
         * lastmodifiedby : 0
         * lastmodifiedbyname : string
         * lastmodifiedtimestamp : 0
         * paymentamount : 0
         * paymentmode : 0
         * paymentstatus : 0
         * paytime : 0
         * prebookorderid : string
         * prebookpaymentid : string
         * recievedamount : 0
         * subpaymode : 0
         * tradetime : 0
         * transactionid : string
         */

        private double balanceamount;
        private int createdby;
        private String createdbyname;
        private long createdtimestamp;
        private String customerid;
        private int lastmodifiedby;
        private String lastmodifiedbyname;
        private long lastmodifiedtimestamp;
        /**
         * balanceamount, paymentamount and recievedamount are independent doubles, and none is
         * computed from the others. For example, setting paymentamount to 100 and recievedamount
         * to 60 leaves balanceamount at whatever it held before, or 0 if it was never set.
         */
        private double paymentamount;
        /**
         * paymentmode, paymentstatus and subpaymode are bare int codes. subpaymode is not checked
         * against paymentmode.
         */
        private int paymentmode;
        private int paymentstatus;
        /**
         * paytime and tradetime are separate longs, and neither is filled from the other.
         */
        private long paytime;
        private String prebookorderid;
        private String prebookpaymentid;
        private double recievedamount;
        private int subpaymode;
        private long tradetime;
        private String transactionid;

        public double getBalanceamount() {
            return balanceamount;
        }

        public void setBalanceamount(double balanceamount) {
            this.balanceamount = balanceamount;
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

        public long getLastmodifiedtimestamp() {
            return lastmodifiedtimestamp;
        }

        public void setLastmodifiedtimestamp(long lastmodifiedtimestamp) {
            this.lastmodifiedtimestamp = lastmodifiedtimestamp;
        }

        public double getPaymentamount() {
            return paymentamount;
        }

        public void setPaymentamount(double paymentamount) {
            this.paymentamount = paymentamount;
        }

        public int getPaymentmode() {
            return paymentmode;
        }

        public void setPaymentmode(int paymentmode) {
            this.paymentmode = paymentmode;
        }

        public int getPaymentstatus() {
            return paymentstatus;
        }

        public void setPaymentstatus(int paymentstatus) {
            this.paymentstatus = paymentstatus;
        }

        public long getPaytime() {
            return paytime;
        }

        public void setPaytime(long paytime) {
            this.paytime = paytime;
        }

        public String getPrebookorderid() {
            return prebookorderid;
        }

        public void setPrebookorderid(String prebookorderid) {
            this.prebookorderid = prebookorderid;
        }

        public String getPrebookpaymentid() {
            return prebookpaymentid;
        }

        public void setPrebookpaymentid(String prebookpaymentid) {
            this.prebookpaymentid = prebookpaymentid;
        }

        public double getRecievedamount() {
            return recievedamount;
        }

        public void setRecievedamount(double recievedamount) {
            this.recievedamount = recievedamount;
        }

        public int getSubpaymode() {
            return subpaymode;
        }

        public void setSubpaymode(int subpaymode) {
            this.subpaymode = subpaymode;
        }

        public long getTradetime() {
            return tradetime;
        }

        public void setTradetime(long tradetime) {
            this.tradetime = tradetime;
        }

        public String getTransactionid() {
            return transactionid;
        }

        /**
         * Like every setter in this class, it assigns the argument as given, so null is accepted
         * and later reads return null.
         */
        public void setTransactionid(String transactionid) {
            this.transactionid = transactionid;
        }
    }

}
