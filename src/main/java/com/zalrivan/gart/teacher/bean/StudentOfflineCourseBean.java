/*
 * Holds one page of a student's courses, with search, total, pages and rows in the same layout as
 * the other page beans. A single row type, RowsDto, serves offline sign-ups, online purchases and
 * blacklist entries. Each row has only the fields of its kind filled, and the rest keep their
 * defaults of null or 0. Online rows nest a CoursedtoDto with the course's lesson counts. The
 * blacklist fields on RowsDto have getters but no setters, so only code that writes those fields
 * directly can fill them.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.util.List;

/**
 * One page of a student's courses; offline rows are sign-ups, online rows purchases.
 */
public class StudentOfflineCourseBean extends BaseBean {

    private SearchBean search;
    private int total;
    private int pages;
    /**
     * Null until set, so check it before iterating.
     */
    private List<RowsDto> rows;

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

    public List<RowsDto> getRows() {
        return rows;
    }

    public void setRows(List<RowsDto> rows) {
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
     * One course. Offline rows fill the adjcourse fields and the attendance counts; online rows
     * fill businessid, businessname and coursedto. Blacklist rows fill the student's trainee and
     * customer ids, nickname, head and the time they were blacklisted.
     */
    public static class RowsDto {

        private String adjcourseid;
        private String adjcoursename;
        private String image;
        private String teachername;
        private String levelcn;
        private int learning;
        /**
         * Kept as given, with no range check.
         */
        private int courseprogress;
        /**
         * The three attendance counts are ints that stay 0 on online and blacklist rows, so a 0
         * here does not distinguish a real zero from an unfilled field.
         */
        private int successNum;
        private int missNum;
        private int leaveNum;
        private int status;
        private String businessid;
        private String businessname;
        /**
         * Null on rows that are not online courses, so check it for null before reading it.
         */
        private CoursedtoDto coursedto;
        /**
         * traineesid and customerid are both kept. StudentOnlineCourseQuestBean is keyed by
         * traineesid and StudentofflinecourseListQuestbean by customerid, so a blacklist row can
         * supply the key for either request.
         */
        private String traineesid;
        private String customerid;
        private String nickname;
        private String headerimg;
        /**
         * A long that stays 0 on rows that are not blacklist rows.
         */
        private long lastmodifiedtimestamp;

        public String getAdjcourseid() {
            return adjcourseid;
        }

        public void setAdjcourseid(String adjcourseid) {
            this.adjcourseid = adjcourseid;
        }

        public String getAdjcoursename() {
            return adjcoursename;
        }

        public void setAdjcoursename(String adjcoursename) {
            this.adjcoursename = adjcoursename;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTeachername() {
            return teachername;
        }

        public void setTeachername(String teachername) {
            this.teachername = teachername;
        }

        public String getLevelcn() {
            return levelcn;
        }

        public void setLevelcn(String levelcn) {
            this.levelcn = levelcn;
        }

        public int getLearning() {
            return learning;
        }

        public void setLearning(int learning) {
            this.learning = learning;
        }

        public int getCourseprogress() {
            return courseprogress;
        }

        public void setCourseprogress(int courseprogress) {
            this.courseprogress = courseprogress;
        }

        public int getSuccessNum() {
            return successNum;
        }

        public void setSuccessNum(int successNum) {
            this.successNum = successNum;
        }

        public int getMissNum() {
            return missNum;
        }

        public void setMissNum(int missNum) {
            this.missNum = missNum;
        }

        public int getLeaveNum() {
            return leaveNum;
        }

        public void setLeaveNum(int leaveNum) {
            this.leaveNum = leaveNum;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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

        public CoursedtoDto getCoursedto() {
            return coursedto;
        }

        public void setCoursedto(CoursedtoDto coursedto) {
            this.coursedto = coursedto;
        }

        /**
         * Read-only, like the four getters after it. No setter exists for these fields.
         */
        public String getTraineesid() {
            return traineesid;
        }

        public String getCustomerid() {
            return customerid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeaderimg() {
            return headerimg;
        }

        public long getLastmodifiedtimestamp() {
            return lastmodifiedtimestamp;
        }
    }

    /**
     * The online course: its cover, its lesson count and the lessons studied.
     */
    public static class CoursedtoDto {

        /**
         * Holds plain ints with no derived values. A caller that turns them into a share must
         * guard against a videocount of 0. For example, with integer math, 3 studied of 12 gives 3
         * * 100 / 12 = 25 percent, and 1 of 3 truncates to 33.
         */
        private String image;
        private int videocount;
        private int studycount;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getVideocount() {
            return videocount;
        }

        public void setVideocount(int videocount) {
            this.videocount = videocount;
        }

        public int getStudycount() {
            return studycount;
        }

        public void setStudycount(int studycount) {
            this.studycount = studycount;
        }
    }
}
