/*
 * Holds one order's data as a mutable, serializable value object with no logic of its own: every
 * field is set and read through a plain getter and setter pair. The order itself carries totals,
 * status codes and audit fields, while one nested PaymentBean, a list of nested DetailsBean line
 * items and a list of RefundBean entries hang off it. Nothing here computes, validates or
 * cross-checks values. Totals, line items and the fields repeated across the nested types stay
 * consistent only if whoever fills the object keeps them so. No call order is required: unset
 * primitives read back as zero and unset references as null.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Setters accept any value and store it unchanged, including null for references and negative
 * numbers for amounts. Getters hand back exactly what was stored. No serialVersionUID is declared,
 * so Java serialization derives one from the class's shape. Adding, removing or retyping a field
 * changes that value, and objects written before the change cannot be read back after it.
 */
public class OrderDetailsBean extends BaseBean implements Serializable {

    /**
     * Identifiers in this class are kept as text, so no numeric range or format applies, and null
     * is the only sign that one was never set.
     */
    private String customeradjcourseid;
    private String adjcourseevenid;
    private String customername;
    private String orderid;
    /**
     * Time values are raw long numbers, and this class fixes no unit or zone for them. Zero is
     * both the default and a value that can be stored, so it cannot tell "unset" apart from a real
     * value.
     */
    private long orderdate;
    /**
     * Status and type fields are bare int codes with no enum and no range check. Any int is
     * accepted, and the meaning of each value lives outside this class.
     */
    private int orderstate;
    private int ordertype;
    /**
     * The payment object has its own paytime field, and the two are separate. Setting this one
     * leaves PaymentBean.paytime unchanged, and the reverse also holds.
     */
    private long paytime;
    private String orderimg;
    /**
     * PaymentBean also has a paymentstatus field. The two copies are never synchronised, so a
     * reader must pick which one it trusts.
     */
    private int paymentstatus;
    /**
     * Each order-level total is stored on its own. None is derived from another total or summed
     * from the details list, so changing a line item's orderamount leaves this value as it was.
     */
    private double totalorderamount;
    private double totalcommissionmount;
    private double totaltax;
    private double totaldeliverycharges;
    private double totaldiscount;
    /**
     * Held as a double, while each line's bonuspoint is an int. Nothing sums the line values into
     * this field.
     */
    private double totalpoints;
    private double totalactualprice;
    private double totalpromotionalamount;
    private double totalservicefee;
    private double totalrecievedamount;
    private int payway;
    private int invoiceprint;
    private int worktype;
    private int sourceinformation;
    private int businessstatus;
    private int refundstatus;
    /**
     * The numeric creator id and its display name are independent fields, so updating one does not
     * update the other. The same applies to the last-modified pair.
     */
    private int createdby;
    private String createdbyname;
    private long createdtimestamp;
    private int lastmodifiedby;
    private String lastmodifiedbyname;
    private long lastmodifiedtimestamp;
    /**
     * This field and the other adjCourse fields use mixed case, and their accessors follow it.
     * Property introspection therefore sees adjCourseStartDate, not an all-lowercase name like
     * most properties here.
     */
    private long adjCourseStartDate;
    /**
     * The only time value kept as text. Nothing here parses it or checks it against the long start
     * and end dates beside it.
     */
    private String eventtime;
    /**
     * No check keeps the end at or after the start; both values are stored exactly as given.
     */
    private long adjCourseEndDate;
    private String adjCourseAddress;
    /**
     * A single payment record, null until set. Code that reads nested payment values must check
     * for null first, because getPayment returns the field as stored.
     */
    private PaymentBean payment;
    /**
     * The line items. setDetails keeps the passed list reference as is, without copying it, so
     * later changes the caller makes to that list appear in this order. A null list stays null and
     * is not turned into an empty one.
     */
    private List<DetailsBean> details;
    private String customerworkid;
    /**
     * Shares its list reference with the caller, just as details does. For an order to serialize
     * with a non-empty list here, the list and every RefundBean in it must be serializable;
     * otherwise writing fails with NotSerializableException.
     */
    private List<RefundBean> refunddetailslogs;
    private long businessendtime;
    private int appraise;
    /**
     * Seconds and minute are two separate ints, and nothing normalises them. A seconds value of 75
     * stays 75 and does not carry one into minute.
     */
    private int seconds;
    private int minute;
    /**
     * DetailsBean has its own teacherid per line. Nothing ties this order-level value to those, so
     * lines may hold a different id.
     */
    private String teacherid;
    private String productname;
    private String customerid;
    /**
     * Accessor names follow the field names. Under JavaBean introspection, getCustomeradjcourseid
     * exposes a property named customeradjcourseid, so renaming either the field or the accessor
     * changes what name-based code sees.
     */
    public String getCustomeradjcourseid() {
        return customeradjcourseid;
    }

    public void setCustomeradjcourseid(String customeradjcourseid) {
        this.customeradjcourseid = customeradjcourseid;
    }

    public String getAdjcourseevenid() {
        return adjcourseevenid;
    }

    public void setAdjcourseevenid(String adjcourseevenid) {
        this.adjcourseevenid = adjcourseevenid;
    }
    public String getCustomerworkid() {
        return customerworkid;
    }

    public void setCustomerworkid(String customerworkid) {
        this.customerworkid = customerworkid;
    }

    /**
     * Returns the stored list itself, not a copy, so callers can change the order's refund entries
     * in place. The result is null if the list was never set.
     */
    public List<RefundBean> getRefunddetailslogs() {
        return refunddetailslogs;
    }

    public void setRefunddetailslogs(List<RefundBean> refunddetailslogs) {
        this.refunddetailslogs = refunddetailslogs;
    }

    public long getBusinessendtime() {
        return businessendtime;
    }

    /**
     * Stored as given. Nothing compares it with orderdate or the other time fields, so an end time
     * earlier than the order date is accepted.
     */
    public void setBusinessendtime(long businessendtime) {
        this.businessendtime = businessendtime;
    }

    public long getAdjCourseStartDate() {
        return adjCourseStartDate;
    }

    public void setAdjCourseStartDate(long adjCourseStartDate) {
        this.adjCourseStartDate = adjCourseStartDate;
    }

    public long getAdjCourseEndDate() {
        return adjCourseEndDate;
    }

    public void setAdjCourseEndDate(long adjCourseEndDate) {
        this.adjCourseEndDate = adjCourseEndDate;
    }

    public String getAdjCourseAddress() {
        return adjCourseAddress;
    }

    public void setAdjCourseAddress(String adjCourseAddress) {
        this.adjCourseAddress = adjCourseAddress;
    }

    /**
     * Returns the text exactly as stored. Any formatting or parsing is the caller's job.
     */
    public String getEventtime() {
        return eventtime;
    }

    public void setEventtime(String eventtime) {
        this.eventtime = eventtime;
    }

    public int getWorktype() {
        return worktype;
    }

    public void setWorktype(int worktype) {
        this.worktype = worktype;
    }

    /**
     * An int code like the status fields. Zero is returned both when the value was set to zero and
     * when it was never set.
     */
    public int getAppraise() {
        return appraise;
    }

    public void setAppraise(int appraise) {
        this.appraise = appraise;
    }

    public int getBusinessstatus() {
        return businessstatus;
    }

    public void setBusinessstatus(int businessstatus) {
        this.businessstatus = businessstatus;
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

    public String getCustomername() {
        return customername;
    }

    public void setCustomername(String customername) {
        this.customername = customername;
    }

    public int getInvoiceprint() {
        return invoiceprint;
    }

    public void setInvoiceprint(int invoiceprint) {
        this.invoiceprint = invoiceprint;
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

    /**
     * Returns the minute part alone. To get a total in seconds, a caller combines it with
     * getSeconds, for example minute 2 and seconds 5 give 125.
     */
    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public long getOrderdate() {
        return orderdate;
    }

    public void setOrderdate(long orderdate) {
        this.orderdate = orderdate;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getOrderimg() {
        return orderimg;
    }

    public void setOrderimg(String orderimg) {
        this.orderimg = orderimg;
    }

    public int getOrderstate() {
        return orderstate;
    }

    public void setOrderstate(int orderstate) {
        this.orderstate = orderstate;
    }

    public int getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(int ordertype) {
        this.ordertype = ordertype;
    }

    /**
     * May return null. Callers that chain into the payment, for example
     * getPayment().getPaymentamount(), throw NullPointerException when no payment was set.
     */
    public PaymentBean getPayment() {
        return payment;
    }

    public void setPayment(PaymentBean payment) {
        this.payment = payment;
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

    public int getPayway() {
        return payway;
    }

    public void setPayway(int payway) {
        this.payway = payway;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public int getRefundstatus() {
        return refundstatus;
    }

    public void setRefundstatus(int refundstatus) {
        this.refundstatus = refundstatus;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public int getSourceinformation() {
        return sourceinformation;
    }

    public void setSourceinformation(int sourceinformation) {
        this.sourceinformation = sourceinformation;
    }

    public String getTeacherid() {
        return teacherid;
    }

    public void setTeacherid(String teacherid) {
        this.teacherid = teacherid;
    }

    /**
     * Returns exactly what was last set, with no adjustment for discount, tax or fees. After
     * setTotalorderamount(100) and setTotaldiscount(20), this still returns 0 unless it was set
     * itself.
     */
    public double getTotalactualprice() {
        return totalactualprice;
    }

    public void setTotalactualprice(double totalactualprice) {
        this.totalactualprice = totalactualprice;
    }

    public double getTotalcommissionmount() {
        return totalcommissionmount;
    }

    public void setTotalcommissionmount(double totalcommissionmount) {
        this.totalcommissionmount = totalcommissionmount;
    }

    public double getTotaldeliverycharges() {
        return totaldeliverycharges;
    }

    public void setTotaldeliverycharges(double totaldeliverycharges) {
        this.totaldeliverycharges = totaldeliverycharges;
    }

    public double getTotaldiscount() {
        return totaldiscount;
    }

    public void setTotaldiscount(double totaldiscount) {
        this.totaldiscount = totaldiscount;
    }

    public double getTotalorderamount() {
        return totalorderamount;
    }

    public void setTotalorderamount(double totalorderamount) {
        this.totalorderamount = totalorderamount;
    }

    public double getTotalpoints() {
        return totalpoints;
    }

    public void setTotalpoints(double totalpoints) {
        this.totalpoints = totalpoints;
    }

    public double getTotalpromotionalamount() {
        return totalpromotionalamount;
    }

    public void setTotalpromotionalamount(double totalpromotionalamount) {
        this.totalpromotionalamount = totalpromotionalamount;
    }

    /**
     * The received total is not compared with PaymentBean.recievedamount, so the two can differ.
     */
    public double getTotalrecievedamount() {
        return totalrecievedamount;
    }

    public void setTotalrecievedamount(double totalrecievedamount) {
        this.totalrecievedamount = totalrecievedamount;
    }

    public double getTotalservicefee() {
        return totalservicefee;
    }

    public void setTotalservicefee(double totalservicefee) {
        this.totalservicefee = totalservicefee;
    }

    public double getTotaltax() {
        return totaltax;
    }

    public void setTotaltax(double totaltax) {
        this.totaltax = totaltax;
    }

    /**
     * Returns the stored list reference, so adding or removing items through it changes this order
     * directly. The result is null if nothing was set.
     */
    public List<DetailsBean> getDetails() {
        return details;
    }

    /**
     * Stores the reference without copying it or checking for null. Every element must be
     * serializable for the order to serialize.
     */
    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    /**
     * A static nested class, so it can be created without an enclosing order and holds no hidden
     * reference to one. Serializing a PaymentBean alone writes only its own fields. It must stay
     * Serializable, because the order holds one in a field and serializing an order with a
     * non-serializable payment would throw.
     */
    public static class PaymentBean implements Serializable {

        private String paymentid;
        /**
         * Repeats the order's customerid and orderid. Nothing fills them from the enclosing order,
         * so each copy has to be set on its own.
         */
        private String customerid;
        private String orderid;
        private int paymentmode;
        private long paytime;
        private int paymentstatus;
        /**
         * These three amounts are independent, and balanceamount is not computed from the other
         * two. With paymentamount 50 and recievedamount 30, the balance reads whatever was last
         * set, which is 0 by default.
         */
        private double paymentamount;
        private double recievedamount;
        private double balanceamount;
        /**
         * A second long time value kept next to paytime. The two are never compared or copied into
         * each other.
         */
        private long tradetime;
        private int createdby;
        private long createdtimestamp;
        private int lastmodifiedby;
        private long lastmodifiedtimestamp;
        private String createdbyname;
        private String lastmodifiedbyname;

        /**
         * Returns the stored balance with no recalculation from the paid and received amounts.
         */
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

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public double getPaymentamount() {
            return paymentamount;
        }

        public void setPaymentamount(double paymentamount) {
            this.paymentamount = paymentamount;
        }

        public String getPaymentid() {
            return paymentid;
        }

        public void setPaymentid(String paymentid) {
            this.paymentid = paymentid;
        }

        /**
         * An int code separate from the order-level payway. Setting one does not change the other.
         */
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

        public double getRecievedamount() {
            return recievedamount;
        }

        public void setRecievedamount(double recievedamount) {
            this.recievedamount = recievedamount;
        }

        public long getTradetime() {
            return tradetime;
        }

        public void setTradetime(long tradetime) {
            this.tradetime = tradetime;
        }
    }

    /**
     * A static nested class used as the element type of the details list. It holds no link to its
     * order beyond the orderid text it is given. It must stay Serializable, because serializing an
     * order writes each element of that list.
     */
    public static class DetailsBean implements Serializable {

        /**
         * The per-line orderid is not checked against the enclosing order's orderid. A list can
         * hold lines whose ids differ from the order they sit in.
         */
        private String orderid;
        private int itemid;
        private String productid;
        private String productname;
        private int productcategory;
        private int bonuspoint;
        private String customerid;
        /**
         * No line total is derived here. Quantity 3 at sellprice 10 does not set orderamount to
         * 30; orderamount and discountamount are whatever was last stored.
         */
        private int quantity;
        private double orderamount;
        private double discountamount;
        private int createdby;
        private String createdbyname;
        private long createdtimestamp;
        private int lastmodifiedby;
        private String lastmodifiedbyname;
        private long lastmodifiedtimestamp;
        private String skucode;
        /**
         * Kept apart from productsellprice further down. Neither value is copied into or checked
         * against the other.
         */
        private double sellprice;
        private int learning;
        private String image;
        /**
         * A status kept per line, separate from the order-level orderstate. Changing one leaves
         * the other untouched.
         */
        private int orderstatus;
        private String thirdskuid;
        private String teacherid;
        private String teachername;
        private String organizationname;
        /**
         * Percentages in this class are whole ints, so a rate of 6.5 cannot be held, and nothing
         * here converts them to fractions or applies them to amounts.
         */
        private int taxpercent;
        private String taxcode;
        private String taxname;
        private String referencevalue;
        private int royaltypercent;
        /**
         * A flag kept as text rather than a boolean, so readers compare strings. Null means the
         * value was never set.
         */
        private String ispromotionalproduct;
        /**
         * Stored as given. It is not computed from royaltypercent, platformcommission or any
         * price.
         */
        private double sharemoney;
        /**
         * The three code and name pairs below are stored side by side. A code and its name are not
         * linked, so each must be set on its own to stay matched.
         */
        private String sclasscode;
        private String sclassname;
        private String mclasscode;
        private String mclassname;
        private String lclasscode;
        private String lclassname;
        /**
         * These counts are plain ints with no lower bound, and zero is also the unset value.
         */
        private int coursecount;
        private int videocount;
        private int chaptercount;
        private double productsellprice;
        /**
         * An int like the other percentage-style fields. It is not applied to any amount in this
         * class.
         */
        private int platformcommission;
        private String suppliername;
        private String teachertitle;

        /**
         * Returns the per-line status only; the order-level value comes from getOrderstate on the
         * enclosing bean.
         */
        public int getOrderstatus() {
            return orderstatus;
        }

        public void setOrderstatus(int orderstatus) {
            this.orderstatus = orderstatus;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        /**
         * An int id, unlike the string ids elsewhere. Zero is returned when it was never set.
         */
        public int getItemid() {
            return itemid;
        }

        public void setItemid(int itemid) {
            this.itemid = itemid;
        }

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public int getProductcategory() {
            return productcategory;
        }

        public void setProductcategory(int productcategory) {
            this.productcategory = productcategory;
        }

        public int getBonuspoint() {
            return bonuspoint;
        }

        public void setBonuspoint(int bonuspoint) {
            this.bonuspoint = bonuspoint;
        }

        public String getCustomerid() {
            return customerid;
        }

        public void setCustomerid(String customerid) {
            this.customerid = customerid;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        /**
         * Returns the stored amount unchanged, with no multiplication of quantity by price.
         */
        public double getOrderamount() {
            return orderamount;
        }

        public void setOrderamount(double orderamount) {
            this.orderamount = orderamount;
        }

        public double getDiscountamount() {
            return discountamount;
        }

        public void setDiscountamount(double discountamount) {
            this.discountamount = discountamount;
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

        public String getSkucode() {
            return skucode;
        }

        public void setSkucode(String skucode) {
            this.skucode = skucode;
        }

        public double getSellprice() {
            return sellprice;
        }

        public void setSellprice(double sellprice) {
            this.sellprice = sellprice;
        }

        public int getLearning() {
            return learning;
        }

        public void setLearning(int learning) {
            this.learning = learning;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getThirdskuid() {
            return thirdskuid;
        }

        public void setThirdskuid(String thirdskuid) {
            this.thirdskuid = thirdskuid;
        }

        public String getTeacherid() {
            return teacherid;
        }

        public void setTeacherid(String teacherid) {
            this.teacherid = teacherid;
        }

        public String getTeachername() {
            return teachername;
        }

        public void setTeachername(String teachername) {
            this.teachername = teachername;
        }

        public String getOrganizationname() {
            return organizationname;
        }

        public void setOrganizationname(String organizationname) {
            this.organizationname = organizationname;
        }

        /**
         * Returns the whole-number percent as stored. A caller computing tax on orderamount 200 at
         * taxpercent 5 must divide by 100 itself to get 10.
         */
        public int getTaxpercent() {
            return taxpercent;
        }

        public void setTaxpercent(int taxpercent) {
            this.taxpercent = taxpercent;
        }

        public String getTaxcode() {
            return taxcode;
        }

        public void setTaxcode(String taxcode) {
            this.taxcode = taxcode;
        }

        public String getTaxname() {
            return taxname;
        }

        public void setTaxname(String taxname) {
            this.taxname = taxname;
        }

        public String getReferencevalue() {
            return referencevalue;
        }

        public void setReferencevalue(String referencevalue) {
            this.referencevalue = referencevalue;
        }

        public int getRoyaltypercent() {
            return royaltypercent;
        }

        public void setRoyaltypercent(int royaltypercent) {
            this.royaltypercent = royaltypercent;
        }

        /**
         * Returns the raw text, possibly null, so comparisons should be written to tolerate a null
         * value.
         */
        public String getIspromotionalproduct() {
            return ispromotionalproduct;
        }

        public void setIspromotionalproduct(String ispromotionalproduct) {
            this.ispromotionalproduct = ispromotionalproduct;
        }

        public double getSharemoney() {
            return sharemoney;
        }

        public void setSharemoney(double sharemoney) {
            this.sharemoney = sharemoney;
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

        public int getCoursecount() {
            return coursecount;
        }

        public void setCoursecount(int coursecount) {
            this.coursecount = coursecount;
        }

        public int getVideocount() {
            return videocount;
        }

        public void setVideocount(int videocount) {
            this.videocount = videocount;
        }

        public int getChaptercount() {
            return chaptercount;
        }

        public void setChaptercount(int chaptercount) {
            this.chaptercount = chaptercount;
        }

        /**
         * Returns productsellprice exactly as set. It may differ from getSellprice, because the
         * two are filled independently.
         */
        public double getProductsellprice() {
            return productsellprice;
        }

        public void setProductsellprice(double productsellprice) {
            this.productsellprice = productsellprice;
        }

        public int getPlatformcommission() {
            return platformcommission;
        }

        public void setPlatformcommission(int platformcommission) {
            this.platformcommission = platformcommission;
        }

        public String getSuppliername() {
            return suppliername;
        }

        public void setSuppliername(String suppliername) {
            this.suppliername = suppliername;
        }

        /**
         * Like the other accessors, this pair must keep its field-matching name, because JavaBean
         * introspection derives the teachertitle property name from it.
         */
        public String getTeachertitle() {
            return teachertitle;
        }

        public void setTeachertitle(String teachertitle) {
            this.teachertitle = teachertitle;
        }
    }


}
