/*
 * Holds one page of a listing as plain data: the criteria it was searched with, total and page
 * counts, and the rows themselves, the criteria and rows each in a nested type. Nothing here
 * computes or checks values. Every getter returns the field as last set, and until a setter runs
 * the numbers are 0 while search and rows are null. The outer class and both nested classes
 * implement Serializable, so the whole object graph can go through Java serialization, provided
 * the List passed to setRows is itself a serializable implementation.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class WorkDayListBean extends BaseBean implements Serializable {

    /**
     * Criteria returned with the result; it is null until setSearch is called, so callers must
     * check before reading from it.
     */
    private SearchBean search;
    /**
     * Nothing here ties total or pages to the size of rows; both hold whatever value was set.
     */
    private int total;
    private int pages;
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

    /**
     * Stores the caller's list reference itself, not a copy, so later changes to that list are
     * seen through getRows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static, so it can be created and serialized without an enclosing WorkDayListBean; it must
     * stay Serializable, or serializing the outer bean throws NotSerializableException once search
     * is set.
     */
    public static class SearchBean implements Serializable {

        private String teachercustomerid;
        private String businessid;
        private int businesstype;
        /**
         * pageSize is independent of the outer pages field; neither one is derived from the other
         * here.
         */
        private int pageSize;

        public String getTeachercustomerid() {
            return teachercustomerid;
        }

        public void setTeachercustomerid(String teachercustomerid) {
            this.teachercustomerid = teachercustomerid;
        }

        public String getBusinessid() {
            return businessid;
        }

        public void setBusinessid(String businessid) {
            this.businessid = businessid;
        }

        public int getBusinesstype() {
            return businesstype;
        }

        public void setBusinesstype(int businesstype) {
            this.businesstype = businesstype;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    /**
     * One entry of rows; like SearchBean it is static and Serializable, and every field is a
     * primitive or a String, so it serializes with no further work.
     */
    public static class RowsBean implements Serializable {

        private String teacherid;
        private String businessid;
        private int businesstype;
        private int weektype;
        /**
         * Stored as given: nothing here checks that endtime is not before starttime, and no unit
         * is applied to either value.
         */
        private long starttime;
        private long endtime;
        /**
         * createdby and lastmodifiedby are ints, unlike the String ids teacherid, businessid and
         * weekworkid, so values cannot move between them without conversion.
         */
        private int createdby;
        private String createdbyname;
        private int lastmodifiedby;
        private String lastmodifiedbyname;
        private String weekworkid;
        private int status;
        private long createdtimestamp;
        private long lastmodifiedtimestamp;

        public String getTeacherid() {
            return teacherid;
        }

        public void setTeacherid(String teacherid) {
            this.teacherid = teacherid;
        }

        public String getBusinessid() {
            return businessid;
        }

        public void setBusinessid(String businessid) {
            this.businessid = businessid;
        }

        public int getBusinesstype() {
            return businesstype;
        }

        public void setBusinesstype(int businesstype) {
            this.businesstype = businesstype;
        }

        public int getWeektype() {
            return weektype;
        }

        public void setWeektype(int weektype) {
            this.weektype = weektype;
        }

        public long getStarttime() {
            return starttime;
        }

        public void setStarttime(long starttime) {
            this.starttime = starttime;
        }

        public long getEndtime() {
            return endtime;
        }

        public void setEndtime(long endtime) {
            this.endtime = endtime;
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

        public String getWeekworkid() {
            return weekworkid;
        }

        public void setWeekworkid(String weekworkid) {
            this.weekworkid = weekworkid;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getCreatedtimestamp() {
            return createdtimestamp;
        }

        public void setCreatedtimestamp(long createdtimestamp) {
            this.createdtimestamp = createdtimestamp;
        }

        public long getLastmodifiedtimestamp() {
            return lastmodifiedtimestamp;
        }

        public void setLastmodifiedtimestamp(long lastmodifiedtimestamp) {
            this.lastmodifiedtimestamp = lastmodifiedtimestamp;
        }
    }
}
