/*
 * Holds one page of comments about the teacher in the shared page layout: search echoes the
 * paging, total and pages give the counts, and rows holds the comments. Each row carries the
 * commenter's nickname and head image, the text, a time, a star score and two "Y" flags. It also
 * carries businesstype, businessid and businessname, which name what the comment is about. It
 * extends BaseBean and holds no logic.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.util.List;

/**
 * One page of comments on the teacher and the teacher's courses.
 */
public class TeacherInfoEvaluateBean extends BaseBean {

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
     * One comment. selected "Y" means it is picked for display and complaintflag "Y" that a
     * complaint was filed; businesstype and businessid name the commented course or service.
     */
    public static class RowsBean {

        private String commentid;
        private String nickname;
        private String headerimg;
        private String content;
        /**
         * A long that defaults to 0 when the value is missing.
         */
        private long createdtimestamp;
        /**
         * A double, so half stars such as 4.5 keep their fraction. Any rounding for display is
         * left to the caller.
         */
        private double star;
        /**
         * A String flag, not a boolean. Compare it as "Y".equals(selected), which also gives false
         * for null instead of throwing.
         */
        private String selected;
        /**
         * Follows the same "Y" convention as selected. Test it with "Y".equals so a null value
         * does not throw.
         */
        private String complaintflag;
        /**
         * An int that defaults to 0 when the value is missing.
         */
        private int businesstype;
        private String businessid;
        private String businessname;

        public String getCommentid() {
            return commentid;
        }

        public void setCommentid(String commentid) {
            this.commentid = commentid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeaderimg() {
            return headerimg;
        }

        public void setHeaderimg(String headerimg) {
            this.headerimg = headerimg;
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

        public double getStar() {
            return star;
        }

        public void setStar(double star) {
            this.star = star;
        }

        public String getSelected() {
            return selected;
        }

        public void setSelected(String selected) {
            this.selected = selected;
        }

        public String getComplaintflag() {
            return complaintflag;
        }

        public void setComplaintflag(String complaintflag) {
            this.complaintflag = complaintflag;
        }

        public int getBusinesstype() {
            return businesstype;
        }

        public void setBusinesstype(int businesstype) {
            this.businesstype = businesstype;
        }

        public String getBusinessid() {
            return businessid;
        }

        public void setBusinessid(String businessid) {
            this.businessid = businessid;
        }

        public String getBusinessname() {
            return businessname;
        }

        public void setBusinessname(String businessname) {
            this.businessname = businessname;
        }
    }
}
