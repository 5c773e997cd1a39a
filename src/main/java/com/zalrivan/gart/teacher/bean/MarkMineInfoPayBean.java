/*
 * Holds one order record and its nested payment record for JSON binding. Each field carries a Gson
 * @SerializedName key spelled the same as the field name, and each getter and setter reads or
 * assigns its field directly, with no checks, conversion or derived values. The order reaches its
 * payment data through the payment field. PaymentDTO repeats some of the same keys, such as
 * orderid, customerid and paymentstatus, at a nested level. No call order is needed, and each
 * instance keeps its state in its own fields.
 */
package com.zalrivan.gart.teacher.bean;

import com.google.gson.annotations.SerializedName;
import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.io.Serializable;

/**
 * Fields mix boxed types (Double, Integer, Long) with primitive double. When Gson binds a JSON
 * object that lacks a key, a boxed field stays null and a primitive field stays 0.0. Only the
 * boxed fields can therefore tell an absent value apart from a real zero.
 */
public class MarkMineInfoPayBean extends BaseBean {

    /**
     * cash is a boxed Double, so getCash returns null when the key was missing. Assigning that
     * result to a primitive double unboxes it and throws NullPointerException.
     */
    @SerializedName("cash")
    private Double cash;
    @SerializedName("createdby")
    private Integer createdby;
    @SerializedName("createdbyname")
    private String createdbyname;
    /**
     * createdtimestamp, lastmodifiedtimestamp and orderdate are Long and are stored as given.
     * Nothing in this class converts, formats or compares them, and each of them can be null.
     */
    @SerializedName("createdtimestamp")
    private Long createdtimestamp;
    @SerializedName("customerid")
    private String customerid;
    @SerializedName("invoiceprint")
    private Integer invoiceprint;
    @SerializedName("lastmodifiedby")
    private Integer lastmodifiedby;
    @SerializedName("lastmodifiedbyname")
    private String lastmodifiedbyname;
    @SerializedName("lastmodifiedtimestamp")
    private Long lastmodifiedtimestamp;
    @SerializedName("orderdate")
    private Long orderdate;
    @SerializedName("orderid")
    private String orderid;
    @SerializedName("orderimg")
    private String orderimg;
    @SerializedName("orderstate")
    private Integer orderstate;
    @SerializedName("ordertype")
    private Integer ordertype;
    /**
     * payment holds the nested PaymentDTO bound from the payment key, and it is null when that key
     * is absent. A null check is needed before reading any of its fields through getPayment.
     */
    @SerializedName("payment")
    private PaymentDTO payment;
    /**
     * paymentstatus exists both here and inside PaymentDTO. The two are bound from separate keys
     * at different nesting levels, and nothing in this class keeps them equal.
     */
    @SerializedName("paymentstatus")
    private Integer paymentstatus;
    @SerializedName("payway")
    private Integer payway;
    @SerializedName("platform")
    private String platform;
    @SerializedName("productname")
    private String productname;
    @SerializedName("seconds")
    private Integer seconds;
    @SerializedName("sourceinformation")
    private Integer sourceinformation;
    /**
     * totalactualprice, totaldiscount and totalpromotionalamount are primitive double, unlike cash
     * and totalorderamount. Their getters never return null and read 0.0 when the key is absent.
     */
    @SerializedName("totalactualprice")
    private double totalactualprice;
    /**
     * totaldeliverycharges, totalservicefee, totaltax and totalpoints are bound as Integer. Gson
     * rejects a JSON value with a fraction, such as 1.5, for these fields and throws
     * JsonSyntaxException rather than rounding it to 1 or 2.
     */
    @SerializedName("totaldeliverycharges")
    private Integer totaldeliverycharges;
    @SerializedName("totaldiscount")
    private double totaldiscount;
    @SerializedName("totalorderamount")
    private Double totalorderamount;
    @SerializedName("totalpoints")
    private Integer totalpoints;
    @SerializedName("totalpromotionalamount")
    private double totalpromotionalamount;
    @SerializedName("totalservicefee")
    private Integer totalservicefee;
    @SerializedName("totaltax")
    private Integer totaltax;

    public Double getCash() {
        return cash;
    }

    public void setCash(Double cash) {
        this.cash = cash;
    }

    public Integer getCreatedby() {
        return createdby;
    }

    public void setCreatedby(Integer createdby) {
        this.createdby = createdby;
    }

    public String getCreatedbyname() {
        return createdbyname;
    }

    public void setCreatedbyname(String createdbyname) {
        this.createdbyname = createdbyname;
    }

    public Long getCreatedtimestamp() {
        return createdtimestamp;
    }

    public void setCreatedtimestamp(Long createdtimestamp) {
        this.createdtimestamp = createdtimestamp;
    }

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public Integer getInvoiceprint() {
        return invoiceprint;
    }

    public void setInvoiceprint(Integer invoiceprint) {
        this.invoiceprint = invoiceprint;
    }

    public Integer getLastmodifiedby() {
        return lastmodifiedby;
    }

    public void setLastmodifiedby(Integer lastmodifiedby) {
        this.lastmodifiedby = lastmodifiedby;
    }

    public String getLastmodifiedbyname() {
        return lastmodifiedbyname;
    }

    public void setLastmodifiedbyname(String lastmodifiedbyname) {
        this.lastmodifiedbyname = lastmodifiedbyname;
    }

    public Long getLastmodifiedtimestamp() {
        return lastmodifiedtimestamp;
    }

    public void setLastmodifiedtimestamp(Long lastmodifiedtimestamp) {
        this.lastmodifiedtimestamp = lastmodifiedtimestamp;
    }

    public Long getOrderdate() {
        return orderdate;
    }

    public void setOrderdate(Long orderdate) {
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

    public Integer getOrderstate() {
        return orderstate;
    }

    public void setOrderstate(Integer orderstate) {
        this.orderstate = orderstate;
    }

    public Integer getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(Integer ordertype) {
        this.ordertype = ordertype;
    }

    /**
     * Returns the stored PaymentDTO reference itself, not a copy. A change made through its
     * setters is therefore seen by every holder of this bean.
     */
    public PaymentDTO getPayment() {
        return payment;
    }

    public void setPayment(PaymentDTO payment) {
        this.payment = payment;
    }

    public Integer getPaymentstatus() {
        return paymentstatus;
    }

    public void setPaymentstatus(Integer paymentstatus) {
        this.paymentstatus = paymentstatus;
    }

    public Integer getPayway() {
        return payway;
    }

    public void setPayway(Integer payway) {
        this.payway = payway;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public Integer getSeconds() {
        return seconds;
    }

    public void setSeconds(Integer seconds) {
        this.seconds = seconds;
    }

    public Integer getSourceinformation() {
        return sourceinformation;
    }

    public void setSourceinformation(Integer sourceinformation) {
        this.sourceinformation = sourceinformation;
    }

    public double getTotalactualprice() {
        return totalactualprice;
    }

    public void setTotalactualprice(double totalactualprice) {
        this.totalactualprice = totalactualprice;
    }

    public Integer getTotaldeliverycharges() {
        return totaldeliverycharges;
    }

    public void setTotaldeliverycharges(Integer totaldeliverycharges) {
        this.totaldeliverycharges = totaldeliverycharges;
    }

    public double getTotaldiscount() {
        return totaldiscount;
    }

    public void setTotaldiscount(double totaldiscount) {
        this.totaldiscount = totaldiscount;
    }

    public Double getTotalorderamount() {
        return totalorderamount;
    }

    public void setTotalorderamount(Double totalorderamount) {
        this.totalorderamount = totalorderamount;
    }

    public Integer getTotalpoints() {
        return totalpoints;
    }

    public void setTotalpoints(Integer totalpoints) {
        this.totalpoints = totalpoints;
    }

    public double getTotalpromotionalamount() {
        return totalpromotionalamount;
    }

    public void setTotalpromotionalamount(double totalpromotionalamount) {
        this.totalpromotionalamount = totalpromotionalamount;
    }

    public Integer getTotalservicefee() {
        return totalservicefee;
    }

    public void setTotalservicefee(Integer totalservicefee) {
        this.totalservicefee = totalservicefee;
    }

    public Integer getTotaltax() {
        return totaltax;
    }

    public void setTotaltax(Integer totaltax) {
        this.totaltax = totaltax;
    }

    /**
     * Declared static, so it can be created without an outer MarkMineInfoPayBean instance, and
     * Gson can build it directly. It implements Serializable on its own, and its fields are all
     * String, boxed numbers or double, so Java serialization of a PaymentDTO covers just these
     * fields.
     */
    public static class PaymentDTO implements Serializable {

        @SerializedName("balanceamount")
        private Double balanceamount;
        @SerializedName("createdby")
        private Integer createdby;
        @SerializedName("createdbyname")
        private String createdbyname;
        @SerializedName("createdtimestamp")
        private Long createdtimestamp;
        @SerializedName("customerid")
        private String customerid;
        @SerializedName("lastmodifiedby")
        private Integer lastmodifiedby;
        @SerializedName("lastmodifiedbyname")
        private String lastmodifiedbyname;
        @SerializedName("lastmodifiedtimestamp")
        private Long lastmodifiedtimestamp;
        /**
         * orderid and customerid here are bound separately from the outer fields of the same
         * names, and nothing checks that they match.
         */
        @SerializedName("orderid")
        private String orderid;
        @SerializedName("paymentamount")
        private Double paymentamount;
        @SerializedName("paymentid")
        private String paymentid;
        /**
         * paymentmode and subpaymode are kept as raw Integer codes, and this class gives them no
         * meaning.
         */
        @SerializedName("paymentmode")
        private Integer paymentmode;
        @SerializedName("paymentstatus")
        private Integer paymentstatus;
        /**
         * Gson matches keys by exact string, so the annotation value must stay as written for this
         * field to bind. recievedamount is a primitive double and reads 0.0 when absent, while
         * balanceamount and paymentamount can be null.
         */
        @SerializedName("recievedamount")
        private double recievedamount;
        @SerializedName("subpaymode")
        private Integer subpaymode;

        public Double getBalanceamount() {
            return balanceamount;
        }

        public void setBalanceamount(Double balanceamount) {
            this.balanceamount = balanceamount;
        }

        public Integer getCreatedby() {
            return createdby;
        }

        public void setCreatedby(Integer createdby) {
            this.createdby = createdby;
        }

        public String getCreatedbyname() {
            return createdbyname;
        }

        public void setCreatedbyname(String createdbyname) {
            this.createdbyname = createdbyname;
        }

        public Long getCreatedtimestamp() {
            return createdtimestamp;
        }

        public void setCreatedtimestamp(Long createdtimestamp) {
            this.createdtimestamp = createdtimestamp;
        }

        public String getCustomerid() {
            return customerid;
        }

        public void setCustomerid(String customerid) {
            this.customerid = customerid;
        }

        public Integer getLastmodifiedby() {
            return lastmodifiedby;
        }

        public void setLastmodifiedby(Integer lastmodifiedby) {
            this.lastmodifiedby = lastmodifiedby;
        }

        public String getLastmodifiedbyname() {
            return lastmodifiedbyname;
        }

        public void setLastmodifiedbyname(String lastmodifiedbyname) {
            this.lastmodifiedbyname = lastmodifiedbyname;
        }

        public Long getLastmodifiedtimestamp() {
            return lastmodifiedtimestamp;
        }

        public void setLastmodifiedtimestamp(Long lastmodifiedtimestamp) {
            this.lastmodifiedtimestamp = lastmodifiedtimestamp;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public Double getPaymentamount() {
            return paymentamount;
        }

        public void setPaymentamount(Double paymentamount) {
            this.paymentamount = paymentamount;
        }

        public String getPaymentid() {
            return paymentid;
        }

        public void setPaymentid(String paymentid) {
            this.paymentid = paymentid;
        }

        public Integer getPaymentmode() {
            return paymentmode;
        }

        public void setPaymentmode(Integer paymentmode) {
            this.paymentmode = paymentmode;
        }

        public Integer getPaymentstatus() {
            return paymentstatus;
        }

        public void setPaymentstatus(Integer paymentstatus) {
            this.paymentstatus = paymentstatus;
        }

        public double getRecievedamount() {
            return recievedamount;
        }

        public void setRecievedamount(double recievedamount) {
            this.recievedamount = recievedamount;
        }

        public Integer getSubpaymode() {
            return subpaymode;
        }

        public void setSubpaymode(Integer subpaymode) {
            this.subpaymode = subpaymode;
        }
    }
}
