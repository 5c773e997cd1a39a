/*
 * Holds a list of order rows, each a flat record of ids, names, counters, timestamps and one
 * amount, plus a nested detail record with its own copy of many of the same order fields and the
 * money totals. Values go in through the setters and come back unchanged through the getters,
 * because no method computes, validates or converts anything. Any field never set reads as the
 * Java default: 0, 0.0 or null. Both nested types are static, so each can be created on its own
 * without an enclosing OrderListBean instance.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the rows field on top of BaseBean; whatever BaseBean contributes is inherited as is.
 */
public class OrderListBean extends BaseBean {
    /**
     * Null until setRows is called, so code that iterates the rows must check for null first; a
     * null list and an empty list are different states.
     */
    private List<RowsBean> rows;

    /**
     * Returns the stored list object itself, not a copy, so adding or removing rows through the
     * returned list changes this bean's contents.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here too; passing null clears the rows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One order row. It implements Serializable and holds an OrderdtoBean, which is Serializable
     * as well; without that, writing a row whose orderdto is non-null with Java serialization
     * would throw NotSerializableException.
     */
    public static class RowsBean implements Serializable{
        /**
         * Several names here (adjcourseevenid, businessstatus, createdby, customerid, orderid,
         * ordertype and the created/last-modified fields) reappear in OrderdtoBean as separate
         * fields, so the row and its orderdto each keep their own value and setting one never
         * updates the other.
         */
        private String adjcourseevenid;
        /**
         * The int fields of this row default to 0 when never set, so through these getters a
         * stored 0 cannot be told apart from a missing value.
         */
        private int businessstatus;
        private int businesstype;
        /**
         * ordertype, businesstype and businessstatus are independent ints; no method checks that a
         * combination of them is valid.
         */
        private int ordertype;
        /**
         * createdby and lastmodifiedby are int ids stored beside separate name strings; id and
         * name are set by different setters, so keeping them consistent is up to the caller.
         */
        private int createdby;
        private String createdbyname;
        /**
         * Timestamps are long, so values beyond the int range, such as 3000000000, fit without
         * overflow.
         */
        private long createdtimestamp;
        private String customerid;
        private String customerworkid;
        private String image;
        /**
         * Held as an int, unlike orderid and customerid, which are Strings, so it cannot carry
         * letters or leading zeros.
         */
        private int itemid;
        private int lastmodifiedby;
        private String lastmodifiedbyname;
        private long lastmodifiedtimestamp;
        /**
         * The lclass, mclass and sclass code and name fields are six independent strings; no
         * method ties a code to a name, so changing one leaves the others as they were.
         */
        private String lclasscode;
        private String lclassname;
        /**
         * locknumber, sellnumber and usenumber are three separate counters; nothing here checks
         * that they add up, stay in order or stay non-negative.
         */
        private int locknumber;
        private String mclasscode;
        private String mclassname;
        /**
         * The only amount kept at row level; the detailed totals live in OrderdtoBean, and nothing
         * keeps this value in step with them.
         */
        private double orderamount;
        private String orderbusinessid;
        /**
         * Stays null unless set, so callers must check it before reading any detail field.
         */
        private OrderdtoBean orderdto;
        private String orderid;
        private String sclasscode;
        private String sclassname;
        private int sellnumber;
        private String teacherid;
        private String teachername;
        private int usenumber;

        /**
         * Reads the row's own ordertype, which can differ from orderdto's ordertype when the two
         * are set to different values.
         */
        public int getOrdertype() {
            return ordertype;
        }

        public void setOrdertype(int ordertype) {
            this.ordertype = ordertype;
        }

        public String getAdjcourseevenid() {
            return adjcourseevenid;
        }

        public void setAdjcourseevenid(String adjcourseevenid) {
            this.adjcourseevenid = adjcourseevenid;
        }

        public int getBusinessstatus() {
            return businessstatus;
        }

        public void setBusinessstatus(int businessstatus) {
            this.businessstatus = businessstatus;
        }

        public int getBusinesstype() {
            return businesstype;
        }

        public void setBusinesstype(int businesstype) {
            this.businesstype = businesstype;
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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getItemid() {
            return itemid;
        }

        public void setItemid(int itemid) {
            this.itemid = itemid;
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

        public int getLocknumber() {
            return locknumber;
        }

        public void setLocknumber(int locknumber) {
            this.locknumber = locknumber;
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

        public double getOrderamount() {
            return orderamount;
        }

        /**
         * Stores the value as given; negative amounts, NaN and infinities are all accepted because
         * no range is checked.
         */
        public void setOrderamount(double orderamount) {
            this.orderamount = orderamount;
        }

        public String getOrderbusinessid() {
            return orderbusinessid;
        }

        public void setOrderbusinessid(String orderbusinessid) {
            this.orderbusinessid = orderbusinessid;
        }

        /**
         * Returns the stored detail object itself, so edits made through it change this row's
         * order details.
         */
        public OrderdtoBean getOrderdto() {
            return orderdto;
        }

        public void setOrderdto(OrderdtoBean orderdto) {
            this.orderdto = orderdto;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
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

        public int getSellnumber() {
            return sellnumber;
        }

        public void setSellnumber(int sellnumber) {
            this.sellnumber = sellnumber;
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

        public int getUsenumber() {
            return usenumber;
        }

        public void setUsenumber(int usenumber) {
            this.usenumber = usenumber;
        }

        /**
         * Detailed order record with appointment times, rating, payment state and method, and the
         * money totals. Like RowsBean it is a plain holder with no checks, and it must remain
         * Serializable for RowsBean to serialize with a non-null orderdto.
         */
        public static class OrderdtoBean implements Serializable{
            private String adjcourseevenid;
            private String customeradjcourseid;
            private String adjCourseAddress;
            /**
             * A String, unlike the long-valued time fields, so it is kept exactly as given and
             * never converted to a number here.
             */
            private String eventtime;
            private String headerimg;

            /**
             * appointmentdate and appointmenttime are two separate longs; nothing here combines
             * them into one instant or checks one against the other.
             */
            private long appointmentdate;//预约日期
            private long appointmenttime;//预约时间
            private int appraise;//顾客评价
            private int businessstatus;
            private int createdby;
            private String createdbyname;
            private long createdtimestamp;
            private String customerid;
            private String customername;
            /**
             * An int flag like appraise and learning; when never set it reads as 0.
             */
            private int invoiceprint;
            private int lastmodifiedby;
            private String lastmodifiedbyname;
            private long lastmodifiedtimestamp;
            private int learning;//是否学习过
            private long orderdate;//订单日期
            private String orderid;//订单号
            private String orderimg;//订单图片
            /**
             * orderstate, paymentstatus and businessstatus are three independent ints; setting one
             * never changes another, and no combination is rejected.
             */
            private int orderstate;//订单状态
            private int ordertype;//订单类型
            private int paymentstatus;//支付状态
            private long paytime;//支付时间
            private int payway;//支付方式
            private String productname;//商品名称
            private int seconds;//时长
            private int sourceinformation;//订单来源
            /**
             * Every total below is its own field: none is derived from the others, so a caller
             * that changes one total must update any related total itself.
             */
            private double totalactualprice;//订单实际金额
            private double totaldeliverycharges;//物流费用
            /**
             * totaldiscount and totaltax are int while the other totals are double, so they hold
             * only whole numbers: 3 fits, 2.5 does not.
             */
            private int totaldiscount;//总折扣
            private double totalorderamount;//订单总金额
            private double totalpoints;//总积分
            private double totalpromotionalamount;//总促销金额
            private double totalrecievedamount;//已收金额
            private double totalservicefee;//服务费
            private int totaltax;//总税金
            /**
             * adjCourseStartDate and adjCourseEndDate are separate longs; no check keeps the start
             * at or before the end.
             */
            private long adjCourseStartDate;
            private long adjCourseEndDate;
            private String customerworkid;
            private int worktype;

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

            public int getWorktype() {
                return worktype;
            }

            public void setWorktype(int worktype) {
                this.worktype = worktype;
            }

            public String getHeaderimg() {
                return headerimg;
            }

            public void setHeaderimg(String headerimg) {
                this.headerimg = headerimg;
            }

            public String getAdjCourseAddress() {
                return adjCourseAddress;
            }

            public void setAdjCourseAddress(String adjCourseAddress) {
                this.adjCourseAddress = adjCourseAddress;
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

            public String getEventtime() {
                return eventtime;
            }

            public void setEventtime(String eventtime) {
                this.eventtime = eventtime;
            }

            public long getAppointmentdate() {
                return appointmentdate;
            }

            public void setAppointmentdate(long appointmentdate) {
                this.appointmentdate = appointmentdate;
            }

            public long getAppointmenttime() {
                return appointmenttime;
            }

            public void setAppointmenttime(long appointmenttime) {
                this.appointmenttime = appointmenttime;
            }

            public String getCustomername() {
                return customername;
            }

            public void setCustomername(String customername) {
                this.customername = customername;
            }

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
             * Returned as an int flag rather than a boolean; the value is whatever was last set,
             * or 0 if never set.
             */
            public int getLearning() {
                return learning;
            }

            public void setLearning(int learning) {
                this.learning = learning;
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

            public double getTotalactualprice() {
                return totalactualprice;
            }

            public void setTotalactualprice(double totalactualprice) {
                this.totalactualprice = totalactualprice;
            }

            public double getTotaldeliverycharges() {
                return totaldeliverycharges;
            }

            public void setTotaldeliverycharges(double totaldeliverycharges) {
                this.totaldeliverycharges = totaldeliverycharges;
            }

            public int getTotaldiscount() {
                return totaldiscount;
            }

            public void setTotaldiscount(int totaldiscount) {
                this.totaldiscount = totaldiscount;
            }

            /**
             * Returns the stored total as set; it is not recomputed from totalactualprice,
             * totaldeliverycharges, totalservicefee or any other total.
             */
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
             * Read independently of totalactualprice; nothing here computes a balance, so a caller
             * wanting one subtracts the two itself, e.g. 100.0 - 60.0 gives 40.0.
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

            public int getTotaltax() {
                return totaltax;
            }

            /**
             * Takes an int, so a caller holding a fractional tax must convert it first; the cast
             * (int) 2.7 gives 2 because Java truncates toward zero.
             */
            public void setTotaltax(int totaltax) {
                this.totaltax = totaltax;
            }
        }
    }
}
