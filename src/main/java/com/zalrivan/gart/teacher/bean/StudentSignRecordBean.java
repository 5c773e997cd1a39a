/*
 * Holds one page of a student's sign-in records in the common page layout: search with pageNum and
 * pageSize, total, pages and the rows themselves. Each row describes one lesson and the student's
 * attendance state for it. It extends BaseBean and carries no logic.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.util.List;

/**
 * One page of a student's sign-in records.
 */
public class StudentSignRecordBean extends BaseBean {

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
     * One lesson. state 1002 is signed in, 1006 on leave and 1012 absent.
     */
    public static class RowsBean {

        /**
         * An int that stays 0 if never set.
         */
        private int signnum;
        private String classname;
        private String adjcoursename;
        /**
         * An int, so compare it with the codes on RowsBean; for example, state == 1006 marks
         * leave. Other values are stored unchanged. StudentListQuestBean sends state as a String,
         * so a code read here must be turned into text before it is reused there.
         */
        private int state;

        public int getSignnum() {
            return signnum;
        }

        public void setSignnum(int signnum) {
            this.signnum = signnum;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public String getAdjcoursename() {
            return adjcoursename;
        }

        public void setAdjcoursename(String adjcoursename) {
            this.adjcoursename = adjcoursename;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
