/*
 * Holds one page of address results: the paging values echoed back in search, the overall counts
 * total and pages, and the rows of that page. Each getter returns what its setter stored, with no
 * checks or conversion. An int that was never set reads 0 and an object that was never set reads
 * null. Of the three classes here, only RowsBean implements Serializable; the outer bean and
 * SearchBean do not.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the teacher's service addresses.
 */
public class OfflineAddressBean extends BaseBean {

    /**
     * Null until set, and getSearch then returns null, so reading pageNum or pageSize through it
     * needs a null check first.
     */
    private SearchBean search;
    private int total;
    private int pages;
    /**
     * The list reference is stored and returned as is, not copied, so a caller that adds to or
     * clears the returned list changes this bean's rows; it is null until set.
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

        /**
         * Both values stay 0 until set, so a bean that never received them reports page 0 with
         * size 0.
         */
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
     * One address. Serializable, since it travels in Intents to the edit screen. locationx is the
     * longitude and locationy the latitude, both as text.
     */
    public static class RowsBean implements Serializable {

        private String addressid;
        private String address;
        private String street;
        /**
         * Held as text rather than numbers, so any map or distance use has to parse them first,
         * and a null or non-numeric value makes that parse fail.
         */
        private String locationx;
        private String locationy;
        private String receivername;
        private String telphone;

        public String getAddressid() {
            return addressid;
        }

        public void setAddressid(String addressid) {
            this.addressid = addressid;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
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

        public String getReceivername() {
            return receivername;
        }

        public void setReceivername(String receivername) {
            this.receivername = receivername;
        }

        public String getTelphone() {
            return telphone;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }
    }
}
