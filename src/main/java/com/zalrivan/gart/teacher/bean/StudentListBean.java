/*
 * Holds one page of offline-course sign-ups as the server returns it: the paging values echoed
 * back in search, the total and page counts, and the rows of that page. It extends BaseBean, so it
 * also carries whatever BaseBean holds. The nested types hold plain values with no logic. Callers
 * read rows and compare each row's status with the codes listed on RowsBean.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.util.List;

/**
 * One page of sign-ups for an offline course.
 */
public class StudentListBean extends BaseBean {

    private SearchBean search;
    /**
     * Taken as reported. Nothing here keeps total or pages consistent with the size of rows.
     */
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
     * One sign-up. status 1000 is unpaid, 1002 pending, 1004 admitted and 1006 refused.
     */
    public static class RowsBean {

        private String customerid;
        /**
         * Kept beside customerid. StudentListQuestBean has a field of the same name, so a row's
         * value can be copied straight into a follow-up request.
         */
        private String customeradjcourseid;
        private String customername;
        private String headerimg;
        /**
         * A long, so it holds values past the int range. No unit is fixed by this class.
         */
        private long createdtimestamp;
        /**
         * An int, so the codes on RowsBean compare with ==. For example, status == 1004 picks out
         * an admitted sign-up. Any other value is stored unchanged.
         */
        private int status;

        public String getCustomerid() {
            return customerid;
        }

        public void setCustomerid(String customerid) {
            this.customerid = customerid;
        }

        public String getCustomeradjcourseid() {
            return customeradjcourseid;
        }

        public void setCustomeradjcourseid(String customeradjcourseid) {
            this.customeradjcourseid = customeradjcourseid;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
