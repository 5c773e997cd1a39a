/*
 * Page reply for booking orders, shaped like the face-to-face order page: the BaseBean result, the
 * paging used, the total and pages counts, and the rows. Its RowsBean carries two timing layouts,
 * the text pair appointmenttimecopy/endtimecopy and the millisecond appointmentdate with
 * appointmenttime, plus two address fields, so a reader picks one set per row. referencevalue and
 * prebookorderid have getters but no setters, so code outside RowsBean can read them but never
 * change them.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.util.List;

/**
 * One page of face-to-face booking orders offered to the teacher.
 */
public class HomeOnlineBean extends BaseBean {

    private SearchBean search;
    private int total;
    private int pages;
    /**
     * No initializer, so rows is null rather than empty until set.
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
     * One booking. appointmenttimecopy and endtimecopy, when set, carry start and end as
     * "yyyy-MM-dd HH:mm:ss" text and the address is then in adress; otherwise appointmentdate (ms)
     * and appointmenttime give the time and address the place.
     */
    public static class RowsBean {

        private String referencevalue;
        private String prebookorderid;
        private String headerimg;
        private String customername;
        /**
         * An int code, 0 when never set.
         */
        private int prebooktype;
        /**
         * Milliseconds, 0 when never set.
         */
        private long appointmentdate;
        private String appointmenttime;
        /**
         * In the "yyyy-MM-dd HH:mm:ss" text, the HH:mm part is substring(11, 16), for this start
         * and for the end in endtimecopy.
         */
        private String appointmenttimecopy;
        private String endtimecopy;
        /**
         * address and adress differ by one letter and go with different layouts: adress with the
         * copy times, address with appointmentdate, so getAddress and getAdress are easy to swap
         * by mistake.
         */
        private String address;
        private String adress;
        /**
         * Milliseconds like appointmentdate, 0 when never set.
         */
        private long overTime;

        public String getReferencevalue() {
            return referencevalue;
        }

        public String getPrebookorderid() {
            return prebookorderid;
        }

        public String getHeaderimg() {
            return headerimg;
        }

        public void setHeaderimg(String headerimg) {
            this.headerimg = headerimg;
        }

        public String getCustomername() {
            return customername;
        }

        public void setCustomername(String customername) {
            this.customername = customername;
        }

        public int getPrebooktype() {
            return prebooktype;
        }

        public void setPrebooktype(int prebooktype) {
            this.prebooktype = prebooktype;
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

        public String getAppointmenttimecopy() {
            return appointmenttimecopy;
        }

        public void setAppointmenttimecopy(String appointmenttimecopy) {
            this.appointmenttimecopy = appointmenttimecopy;
        }

        public String getEndtimecopy() {
            return endtimecopy;
        }

        public void setEndtimecopy(String endtimecopy) {
            this.endtimecopy = endtimecopy;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAdress() {
            return adress;
        }

        public void setAdress(String adress) {
            this.adress = adress;
        }

        public long getOverTime() {
            return overTime;
        }

        public void setOverTime(long overTime) {
            this.overTime = overTime;
        }
    }
}
