/*
 * Holds one page of list results: a SearchBean of query parameters, int total and pages counters,
 * and a list of RowsBean entries. Accessors store and return references directly, so the list and
 * nested objects are shared with callers. All three types implement Serializable, but default Java
 * serialization of a page also needs the runtime List implementation to be serializable, as
 * ArrayList is.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class WeekDayListBean extends BaseBean implements Serializable {

    /**
     * Null unless set. The dates inside it are longs, unlike the String dates in
     * WeekDayListQuestBean.
     */
    private SearchBean search;
    /**
     * total and pages are stored as given, and nothing ties them to rows.size(). For example, a
     * page of 10 rows can report total 35 and pages 4 without any check firing.
     */
    private int total;
    private int pages;
    /**
     * Null when never set, so iterate only after a null check; an empty list and a missing list
     * are different states here.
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

    /**
     * Returns the live list, not a copy: adding or removing through it changes this bean's rows.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested record of query parameters. It is Serializable so that the outer search field
     * can be written by default Java serialization.
     */
    public static class SearchBean implements Serializable {

        private int businesstype;
        private int pageSize;
        /**
         * queryDate and queryEndDate are raw longs that default to 0; no ordering between them is
         * enforced.
         */
        private long queryDate;
        private long queryEndDate;
        private String teachercustomerid;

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

        public long getQueryDate() {
            return queryDate;
        }

        public void setQueryDate(long queryDate) {
            this.queryDate = queryDate;
        }

        public long getQueryEndDate() {
            return queryEndDate;
        }

        public void setQueryEndDate(long queryEndDate) {
            this.queryEndDate = queryEndDate;
        }

        public String getTeachercustomerid() {
            return teachercustomerid;
        }

        public void setTeachercustomerid(String teachercustomerid) {
            this.teachercustomerid = teachercustomerid;
        }
    }

    /**
     * One list entry; it is static, so it can be constructed without an enclosing WeekDayListBean.
     */
    public static class RowsBean implements Serializable {

        private String businessid;
        private int businesstype;
        private int createdby;
        private String createdbyname;
        private long createdtimestamp;
        /**
         * holiday is a long kept beside the String holidayid; the two are set separately and not
         * cross-checked.
         */
        private long holiday;
        private String holidayid;
        private int lastmodifiedby;
        private String lastmodifiedbyname;
        private long lastmodifiedtimestamp;
        private String teacherid;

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

        public long getHoliday() {
            return holiday;
        }

        public void setHoliday(long holiday) {
            this.holiday = holiday;
        }

        public String getHolidayid() {
            return holidayid;
        }

        public void setHolidayid(String holidayid) {
            this.holidayid = holidayid;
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

        public String getTeacherid() {
            return teacherid;
        }

        public void setTeacherid(String teacherid) {
            this.teacherid = teacherid;
        }
    }
}
