/*
 * Models a paged result: a total count, a SearchBean with the paging request and its
 * rtncode/rtnmsg status, and a list of RowsBean groups, each holding its own list of DataBean
 * records. Data flows one way, from the outer object through rows to each row's data list, and no
 * class computes anything. Every accessor is a plain get or set with no checks, and setters keep
 * the list reference they are given. Gson's @SerializedName appears only on the two status fields.
 * The outer class and all three nested classes implement Serializable, so Java serialization of
 * the whole tree also needs the List objects inside it to be serializable.
 */
package com.zalrivan.gart.teacher.bean;

import com.google.gson.annotations.SerializedName;
import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CourseSignRecordBean extends BaseBean implements Serializable {

    /**
     * Set on its own, apart from rows, so nothing in this class keeps it equal to rows.size();
     * read it as the reported count, not the number of rows held.
     */
    private int total;
    /**
     * Null until set; it holds the echo of the query (adjcourseevenid, pageNum, pageSize) plus the
     * status code and message.
     */
    private SearchBean search;
    /**
     * The getter returns the stored reference itself, so a caller that adds to or clears the
     * returned list changes this object's rows; it is null if never set.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public SearchBean getSearch() {
        return search;
    }

    public void setSearch(SearchBean search) {
        this.search = search;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Carries the paging parameters together with a status pair, rtncode and rtnmsg, which are
     * mapped from JSON under names different from their Java names.
     */
    public static class SearchBean implements Serializable{
        private String adjcourseevenid;
        /**
         * Paging values are plain ints with no range check here, so 0 or a negative number passes
         * through unchanged.
         */
        private int pageNum;
        private int pageSize;

        public String getAdjcourseevenid() {
            return adjcourseevenid;
        }

        public void setAdjcourseevenid(String adjcourseevenid) {
            this.adjcourseevenid = adjcourseevenid;
        }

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

        /**
         * These accessors use the Java name rtncodeX, while the JSON key, set by the annotation on
         * the field below, is rtncode.
         */
        public int getRtncodeX() {
            return rtncodeX;
        }

        public void setRtncodeX(int rtncodeX) {
            this.rtncodeX = rtncodeX;
        }

        public String getRtnmsgX() {
            return rtnmsgX;
        }

        public void setRtnmsgX(String rtnmsgX) {
            this.rtnmsgX = rtnmsgX;
        }

        /**
         * Tells Gson to read and write this field under the key "rtncode"; without the annotation
         * Gson would look for "rtncodeX" and leave the field at 0.
         */
        @SerializedName("rtncode")
        private int rtncodeX;
        /**
         * Same mapping for the message: the JSON key "rtnmsg" fills rtnmsgX, which stays null when
         * the key is absent.
         */
        @SerializedName("rtnmsg")
        private String rtnmsgX;
    }

    /**
     * One group of records, labelled by adjcoursename, organizationname and adjcourseevenclassid,
     * with its records in data.
     */
    public static class RowsBean implements Serializable{

        private String adjcoursename;
        private String organizationname;
        private String adjcourseevenclassid;
        /**
         * Kept as a String, so any numeric use needs the caller to parse it and to handle null or
         * non-numeric text.
         */
        private String number;
        /**
         * Null when never set; like rows above, the getter hands out the same list that this
         * object holds.
         */
        private List<DataBean> data;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getAdjcoursename() {
            return adjcoursename;
        }

        public void setAdjcoursename(String adjcoursename) {
            this.adjcoursename = adjcoursename;
        }

        public String getOrganizationname() {
            return organizationname;
        }

        public void setOrganizationname(String organizationname) {
            this.organizationname = organizationname;
        }

        public String getAdjcourseevenclassid() {
            return adjcourseevenclassid;
        }

        public void setAdjcourseevenclassid(String adjcourseevenclassid) {
            this.adjcourseevenclassid = adjcourseevenclassid;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One record in a group, carrying ids, names, three code/name pairs (lclass, mclass,
         * sclass), timestamps, a sign count, a state and leave details, all as independent fields
         * with no cross-checks.
         */
        public static class DataBean implements Serializable{

            private int businesstype;
            private String adjcourseevenid;
            private String adjcourseid;
            private String adjcoursename;
            private String businessid;
            private String captcha;
            private String classroom;
            /**
             * createdby and lastmodifiedby are ints while other ids here are Strings, so Gson
             * fails to parse a JSON value for them that is not numeric.
             */
            private int createdby;
            private String createdbyname;
            /**
             * The timestamp fields are longs, so values above 2,147,483,647, the int maximum,
             * still fit.
             */
            private long createdtimestamp;
            private String custadjcoursedetailsid;
            private String customercourseid;
            private String customerid;
            private String customername;
            private String headerimg;
            private int lastmodifiedby;
            private String lastmodifiedbyname;
            private long lastmodifiedtimestamp;
            private String lclasscode;
            private String lclassname;
            private String mclasscode;
            private String mclassname;
            private String remarks;
            private String sclasscode;
            private String sclassname;
            private int signnum;
            /**
             * schooltime and schooltimeinfo are two separate fields; nothing here keeps the long
             * and the String describing the same moment.
             */
            private long schooltime;
            private String schooltimeinfo;
            /**
             * A bare int with no constants defined in this class, so its meaning lives wherever
             * callers compare it; an unset state reads 0.
             */
            private int state;
            private String teacherid;
            private String teachername;

            /**
             * These accessors appear before their fields, which are declared further down; Gson
             * matches fields by name, so their place in the source does not affect mapping.
             */
            public long getLeaveapplytime() {
                return leaveapplytime;
            }

            public void setLeaveapplytime(long leaveapplytime) {
                this.leaveapplytime = leaveapplytime;
            }

            public long getSigntime() {
                return signtime;
            }

            public void setSigntime(long signtime) {
                this.signtime = signtime;
            }

            /**
             * Both stay 0 when the source omits them, so a caller cannot tell "not set" from a
             * real value of 0 using this field alone.
             */
            private long leaveapplytime;
            private long signtime;
            public int getLeavestatus() {
                return leavestatus;
            }

            public void setLeavestatus(int leavestatus) {
                this.leavestatus = leavestatus;
            }

            /**
             * Like state, a bare int with no values defined here; it defaults to 0.
             */
            private int leavestatus;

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

            public String getAdjcoursename() {
                return adjcoursename;
            }

            public void setAdjcoursename(String adjcoursename) {
                this.adjcoursename = adjcoursename;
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

            public String getCaptcha() {
                return captcha;
            }

            public void setCaptcha(String captcha) {
                this.captcha = captcha;
            }

            public String getClassroom() {
                return classroom;
            }

            public void setClassroom(String classroom) {
                this.classroom = classroom;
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

            public String getCustadjcoursedetailsid() {
                return custadjcoursedetailsid;
            }

            public void setCustadjcoursedetailsid(String custadjcoursedetailsid) {
                this.custadjcoursedetailsid = custadjcoursedetailsid;
            }

            public String getCustomercourseid() {
                return customercourseid;
            }

            public void setCustomercourseid(String customercourseid) {
                this.customercourseid = customercourseid;
            }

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

            public String getLclasscode() {
                return lclasscode;
            }

            public void setLclasscode(String lclasscode) {
                this.lclasscode = lclasscode;
            }

            public String getLclassname() {
                return lclassname;
            }

            public void setLclassname(String lclassname) {
                this.lclassname = lclassname;
            }

            public String getMclasscode() {
                return mclasscode;
            }

            public void setMclasscode(String mclasscode) {
                this.mclasscode = mclasscode;
            }

            public String getMclassname() {
                return mclassname;
            }

            public void setMclassname(String mclassname) {
                this.mclassname = mclassname;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getSclasscode() {
                return sclasscode;
            }

            public void setSclasscode(String sclasscode) {
                this.sclasscode = sclasscode;
            }

            public String getSclassname() {
                return sclassname;
            }

            public void setSclassname(String sclassname) {
                this.sclassname = sclassname;
            }

            public int getSignnum() {
                return signnum;
            }

            public void setSignnum(int signnum) {
                this.signnum = signnum;
            }

            public long getSchooltime() {
                return schooltime;
            }

            public void setSchooltime(long schooltime) {
                this.schooltime = schooltime;
            }

            public String getSchooltimeinfo() {
                return schooltimeinfo;
            }

            public void setSchooltimeinfo(String schooltimeinfo) {
                this.schooltimeinfo = schooltimeinfo;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getTeacherid() {
                return teacherid;
            }

            public void setTeacherid(String teacherid) {
                this.teacherid = teacherid;
            }

            public String getTeachername() {
                return teachername;
            }

            public void setTeachername(String teachername) {
                this.teachername = teachername;
            }
        }
    }
}
