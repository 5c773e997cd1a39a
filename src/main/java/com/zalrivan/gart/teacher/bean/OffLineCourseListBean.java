/*
 * Models one page of offline course results. search echoes the paging and teacher filters, total
 * and pages give the counts, and rows holds the course entries. All three classes are mutable
 * beans whose accessors store and return values unchanged. The outer class and both nested static
 * classes declare Serializable. The whole page can therefore go through Java serialization as long
 * as the List held in rows is itself serializable, as ArrayList is.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class OffLineCourseListBean extends BaseBean implements Serializable {
    /**
     * Null until set, so callers reading the filters back must handle a missing search block.
     */
    private SearchBean search;
    /**
     * A count reported with the page, independent of rows.size(). A page holding 10 rows can carry
     * a total of 25.
     */
    private int total;
    /**
     * Stored exactly as given and never derived here. A total of 25 with a pageSize of 10 does not
     * set pages to 3 unless the caller does so.
     */
    private int pages;
    /**
     * Null until set, which is a different state from an empty list. The getter returns the held
     * list itself, not a copy, so changes made through it show up in this bean.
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
     * Paging and teacher filters. pageNum and pageSize are ints that default to 0, and nothing
     * here checks that they are positive or fixes whether numbering starts at 0 or 1.
     */
    public static class SearchBean implements Serializable {
        private int pageNum;
        private int pageSize;
        /**
         * Both teacher ids are carried as separate Strings, neither is required, and nothing links
         * one to the other.
         */
        private String teachercustomerid;
        private String teacherid;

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

        public String getTeachercustomerid() {
            return teachercustomerid;
        }

        public void setTeachercustomerid(String teachercustomerid) {
            this.teachercustomerid = teachercustomerid;
        }

        public String getTeacherid() {
            return teacherid;
        }

        public void setTeacherid(String teacherid) {
            this.teacherid = teacherid;
        }
    }

    /**
     * Same fields as OffLineCourseDetailsBean without teachercustomerid, and with evenprice as a
     * double. Values moved between the two must account for that difference.
     */
    public static class RowsBean implements Serializable {
        private String address;
        private String adjcourseevenid;
        private String adjcourseid;
        private int availablecount;
        private int courseprogress;
        /**
         * The int id and createdbyname are independent fields, so either can be set without the
         * other.
         */
        private int createdby;
        private String createdbyname;
        private long createdtimestamp;
        private int evennumber;
        /**
         * Held as a double here. Moving it into OffLineCourseDetailsBean needs a cast to int that
         * truncates, so 49.9 becomes 49.
         */
        private double evenprice;
        private int evensignupnum;
        /**
         * The three event timestamps are independent longs that default to 0, with no
         * start-before-end check.
         */
        private long eventdatetime;
        private long eventenddate;
        private long eventstartdate;
        private String eventtime;
        private String image;
        private String infomessage;
        private int lastmodifiedby;
        private String lastmodifiedbyname;
        private long lastmodifiedtimestamp;
        private int learning;
        private String name;
        private int plancount;
        private String productid;
        private String teacherid;
        /**
         * Free-form String rather than a boolean; any text or null is kept.
         */
        private String valid;
        /**
         * Primitive int, so it reads as 0 when the status was never set.
         */
        private int evenstatus;

        public int getEvenstatus() {
            return evenstatus;
        }

        public void setEvenstatus(int evenstatus) {
            this.evenstatus = evenstatus;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAdjcourseevenid() {
            return adjcourseevenid;
        }

        public void setAdjcourseevenid(String adjcourseevenid) {
            this.adjcourseevenid = adjcourseevenid;
        }

        public String getAdjcourseid() {
            return adjcourseid;
        }

        public void setAdjcourseid(String adjcourseid) {
            this.adjcourseid = adjcourseid;
        }

        public int getAvailablecount() {
            return availablecount;
        }

        public void setAvailablecount(int availablecount) {
            this.availablecount = availablecount;
        }

        public int getCourseprogress() {
            return courseprogress;
        }

        public void setCourseprogress(int courseprogress) {
            this.courseprogress = courseprogress;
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

        public int getEvennumber() {
            return evennumber;
        }

        public void setEvennumber(int evennumber) {
            this.evennumber = evennumber;
        }

        public double getEvenprice() {
            return evenprice;
        }

        public void setEvenprice(double evenprice) {
            this.evenprice = evenprice;
        }

        public int getEvensignupnum() {
            return evensignupnum;
        }

        public void setEvensignupnum(int evensignupnum) {
            this.evensignupnum = evensignupnum;
        }

        public long getEventdatetime() {
            return eventdatetime;
        }

        public void setEventdatetime(long eventdatetime) {
            this.eventdatetime = eventdatetime;
        }

        public long getEventenddate() {
            return eventenddate;
        }

        public void setEventenddate(long eventenddate) {
            this.eventenddate = eventenddate;
        }

        public long getEventstartdate() {
            return eventstartdate;
        }

        public void setEventstartdate(long eventstartdate) {
            this.eventstartdate = eventstartdate;
        }

        public String getEventtime() {
            return eventtime;
        }

        public void setEventtime(String eventtime) {
            this.eventtime = eventtime;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getInfomessage() {
            return infomessage;
        }

        public void setInfomessage(String infomessage) {
            this.infomessage = infomessage;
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

        public int getLearning() {
            return learning;
        }

        public void setLearning(int learning) {
            this.learning = learning;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPlancount() {
            return plancount;
        }

        public void setPlancount(int plancount) {
            this.plancount = plancount;
        }

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public String getTeacherid() {
            return teacherid;
        }

        public void setTeacherid(String teacherid) {
            this.teacherid = teacherid;
        }

        public String getValid() {
            return valid;
        }

        public void setValid(String valid) {
            this.valid = valid;
        }
    }
}
