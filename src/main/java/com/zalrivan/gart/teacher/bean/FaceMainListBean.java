/*
 * Page reply for face-to-face orders: the BaseBean result, the paging the query used in search,
 * total and pages as counts, and the rows themselves. The nested classes are static, so each can
 * be built without an outer instance. Nothing here checks that rows fits pageSize or that the
 * counts agree.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.util.List;

/**
 * One page of face-to-face orders for the teacher.
 */
public class FaceMainListBean extends BaseBean {

    private SearchBean search;
    /**
     * total and pages come as they are; nothing here works out one from the other.
     */
    private int total;
    private int pages;
    /**
     * No initializer, so rows is null, not an empty list, until set; check it before iterating.
     */
    private List<RowsBean> rows;

    public SearchBean getSearch() {
        return search;
    }

    public void setSearch(SearchBean search) {
        this.search = search;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Paging values the query was run with.
     */
    public static class SearchBean {

        private int pageNum;
        private int pageSize;

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    /**
     * One order. appointmentdate and overTime are millisecond timestamps; appointmenttime is
     * "yyyy-MM-dd HH:mm:ss" text whose HH:mm is the end of the lesson.
     */
    public static class RowsBean {

        /**
         * orderid is text, while the three codes below are ints, which read 0 when never set.
         */
        private String orderid;
        private int businesstype;
        private int businessstatus;
        private int servicetype;
        private String customername;
        private String headerimg;
        /**
         * Spelled adress and read through getAdress; this class has no address field.
         */
        private String adress;
        /**
         * Milliseconds, so new Date(appointmentdate) gives the day; 0 when never set, which would
         * be the epoch.
         */
        private long appointmentdate;
        /**
         * In the "yyyy-MM-dd HH:mm:ss" layout, HH:mm sits at indexes 11 to 15, so substring(11,
         * 16) yields the lesson end.
         */
        private String appointmenttime;
        /**
         * Also milliseconds, kept apart from appointmentdate; 0 when never set.
         */
        private long overTime;

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public int getBusinesstype() {
            return businesstype;
        }

        public void setBusinesstype(int businesstype) {
            this.businesstype = businesstype;
        }

        public int getBusinessstatus() {
            return businessstatus;
        }

        public void setBusinessstatus(int businessstatus) {
            this.businessstatus = businessstatus;
        }

        public int getServicetype() {
            return servicetype;
        }

        public void setServicetype(int servicetype) {
            this.servicetype = servicetype;
        }

        public String getCustomername() {
            return customername;
        }

        public void setCustomername(String customername) {
            this.customername = customername;
        }

        public String getHeaderimg() {
            return headerimg;
        }

        public void setHeaderimg(String headerimg) {
            this.headerimg = headerimg;
        }

        public String getAdress() {
            return adress;
        }

        public void setAdress(String adress) {
            this.adress = adress;
        }

        public long getAppointmentdate() {
            return appointmentdate;
        }

        public void setAppointmentdate(long appointmentdate) {
            this.appointmentdate = appointmentdate;
        }

        public String getAppointmenttime() {
            return appointmenttime;
        }

        public void setAppointmenttime(String appointmenttime) {
            this.appointmenttime = appointmenttime;
        }

        public long getOverTime() {
            return overTime;
        }

        public void setOverTime(long overTime) {
            this.overTime = overTime;
        }
    }
}
