/*
 * Holds one page of an online course's students in the same shape as StudentListBean: search
 * echoes pageNum and pageSize, total and pages give the counts, and rows holds the students of the
 * page. Unlike StudentListBean, its rows carry no status or sign-up id and report a study
 * percentage instead. It extends BaseBean and, like the other page beans, has no logic of its own.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.util.List;

/**
 * One page of the students of an online course.
 */
public class StudentListNewBean extends BaseBean {

    private SearchBean search;
    private int total;
    private int pages;
    /**
     * Null until set, so check it before iterating.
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
     * One student and how much of the course, in percent, they have studied.
     */
    public static class RowsBean {

        private String customerid;
        private String customername;
        private String headerimg;
        /**
         * A long, so values past the int range fit. It defaults to 0 if never set.
         */
        private long createdtimestamp;
        /**
         * An int, so a fractional percentage cannot be stored. The value is kept as given, with no
         * check that it lies between 0 and 100.
         */
        private int coursestudypercent;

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

        public String getHeaderimg() {
            return headerimg;
        }

        public void setHeaderimg(String headerimg) {
            this.headerimg = headerimg;
        }

        public long getCreatedtimestamp() {
            return createdtimestamp;
        }

        public void setCreatedtimestamp(long createdtimestamp) {
            this.createdtimestamp = createdtimestamp;
        }

        public int getCoursestudypercent() {
            return coursestudypercent;
        }

        public void setCoursestudypercent(int coursestudypercent) {
            this.coursestudypercent = coursestudypercent;
        }
    }
}
