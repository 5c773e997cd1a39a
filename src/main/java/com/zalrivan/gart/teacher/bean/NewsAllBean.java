/*
 * Holds one page of a listed result: total and pages describe the result as a whole, search echoes
 * the paging the query ran with, and rows holds this page's entries. Each RowsBean carries either
 * a message or a complaint in the same shape, and the fields a row's kind does not use stay null
 * or 0. CommentBean only hangs off a complaint row. The class holds no logic and copies nothing,
 * so every value is exactly what was set.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.util.List;

/**
 * One page of messages, and also the page shape of the complaint list.
 */
public class NewsAllBean extends BaseBean {

    /**
     * Null when never set, so a reader cannot assume the echoed paging is present.
     */
    private SearchBean search;
    /**
     * total and pages are stored as given; nothing in this class relates them to rows.size() or to
     * each other.
     */
    private int total;
    private int pages;
    /**
     * Null when never set, so a caller that loops over the rows must check it first.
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
         * Both are primitives, so they read 0 rather than null when never set.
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
     * One message. status 1000 is unread and 1001 read; messagetype picks the screen it opens, with
     * businessid, referencevalue, customeradjcourseid or custadjcoursedetailsid as its key.
     * Complaint rows carry customercomplaintid and the comment complained about.
     */
    public static class RowsBean {

        private String customermessageid;
        /**
         * An int, so a row that never had a type set reads 0 rather than null.
         */
        private int messagetype;
        /**
         * Reads 0 when unset, which matches neither 1000 nor 1001, so a check for one of them
         * alone sorts such a row with the other.
         */
        private int status;
        private String title;
        private String content;
        /**
         * A long that reads 0 when unset.
         */
        private long createdtimestamp;
        private String businessid;
        private String referencevalue;
        private String customeradjcourseid;
        private String custadjcoursedetailsid;
        /**
         * Both this id and comment stay null on a row that never set them, such as a plain
         * message, so code that reads a row as a complaint must check them before use.
         */
        private String customercomplaintid;
        /**
         * Holds the nested CommentBean reference as set, not a copy.
         */
        private CommentBean comment;

        public String getCustomermessageid() {
            return customermessageid;
        }

        public void setCustomermessageid(String customermessageid) {
            this.customermessageid = customermessageid;
        }

        public int getMessagetype() {
            return messagetype;
        }

        public void setMessagetype(int messagetype) {
            this.messagetype = messagetype;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreatedtimestamp() {
            return createdtimestamp;
        }

        public void setCreatedtimestamp(long createdtimestamp) {
            this.createdtimestamp = createdtimestamp;
        }

        public String getBusinessid() {
            return businessid;
        }

        public void setBusinessid(String businessid) {
            this.businessid = businessid;
        }

        public String getReferencevalue() {
            return referencevalue;
        }

        public void setReferencevalue(String referencevalue) {
            this.referencevalue = referencevalue;
        }

        public String getCustomeradjcourseid() {
            return customeradjcourseid;
        }

        public void setCustomeradjcourseid(String customeradjcourseid) {
            this.customeradjcourseid = customeradjcourseid;
        }

        public String getCustadjcoursedetailsid() {
            return custadjcoursedetailsid;
        }

        public void setCustadjcoursedetailsid(String custadjcoursedetailsid) {
            this.custadjcoursedetailsid = custadjcoursedetailsid;
        }

        public String getCustomercomplaintid() {
            return customercomplaintid;
        }

        public void setCustomercomplaintid(String customercomplaintid) {
            this.customercomplaintid = customercomplaintid;
        }

        public CommentBean getComment() {
            return comment;
        }

        public void setComment(CommentBean comment) {
            this.comment = comment;
        }
    }

    /**
     * The comment a complaint is about.
     */
    public static class CommentBean {

        /**
         * Plain stored values with no checks; nickname and content stay null when unset.
         */
        private String nickname;
        private String content;
        /**
         * A long that reads 0 when never set.
         */
        private long createdtimestamp;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreatedtimestamp() {
            return createdtimestamp;
        }

        public void setCreatedtimestamp(long createdtimestamp) {
            this.createdtimestamp = createdtimestamp;
        }
    }
}
