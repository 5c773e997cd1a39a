package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.util.List;

/**
 * One page of leave applications.
 */
public class LeaveRecordBean extends BaseBean {

    private SearchBean search;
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
     * One application. leavestatus 1004 is pending, 1006 approved and 1008 refused; leaveapplytime
     * is in milliseconds.
     */
    public static class RowsBean {

        private String custadjcoursedetailsid;
        private String customername;
        private String classname;
        private String remarks;
        private long leaveapplytime;
        private int leavestatus;

        public String getCustadjcoursedetailsid() {
            return custadjcoursedetailsid;
        }

        public void setCustadjcoursedetailsid(String custadjcoursedetailsid) {
            this.custadjcoursedetailsid = custadjcoursedetailsid;
        }

        public String getCustomername() {
            return customername;
        }

        public void setCustomername(String customername) {
            this.customername = customername;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public long getLeaveapplytime() {
            return leaveapplytime;
        }

        public void setLeaveapplytime(long leaveapplytime) {
            this.leaveapplytime = leaveapplytime;
        }

        public int getLeavestatus() {
            return leavestatus;
        }

        public void setLeavestatus(int leavestatus) {
            this.leavestatus = leavestatus;
        }
    }
}
