/*
 * A list wrapper: the outer bean extends BaseBean and holds rows, a list of RowsDto entries, each
 * a flat mutable record of one course row made of id strings, int counters and long dates. getRows
 * returns the stored list itself, so callers that read or edit rows act on this bean's data. In
 * this file only RowsDto declares Serializable. No method validates, sorts or derives anything,
 * and each accessor pair reads or writes only its own field.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class TeacherCourseListBean extends BaseBean {


    /**
     * rows starts null, not empty, so if setRows was never called getRows returns null and loops
     * need a null check first.
     */
    private List<RowsDto> rows;

    /**
     * Returns the same list object held in the field; removing an entry through it also removes it
     * from this bean.
     */
    public List<RowsDto> getRows() {
        return rows;
    }

    /**
     * Stores the caller's list reference without copying it; passing null makes getRows return
     * null again.
     */
    public void setRows(List<RowsDto> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so a RowsDto is created on its own without an outer instance and can be
     * placed in any rows list.
     */
    public static class RowsDto implements Serializable {

        private String address;
        private String adjcourseevenclassid;
        private String adjcourseevenid;
        private String adjcourseid;
        /**
         * businesstype, courseprogress, learning and status are plain ints with no range bounds;
         * each reads 0 until set, and any number is kept as given.
         */
        private int businesstype;
        private String classname;
        /**
         * classstartdate, evenstartdate and evenenddate are longs stored as given; nothing checks
         * that evenstartdate comes before evenenddate or that any of them is non-zero.
         */
        private long classstartdate;
        private int courseprogress;
        private int createdby;
        private String createdbyname;
        private long createdtimestamp;
        /**
         * customername and classname are free strings with no length or null check.
         */
        private String customername;
        private long evenenddate;
        private long evenstartdate;
        /**
         * eventime and eventtime are separate fields with their own accessors; writing one leaves
         * the other unchanged, so a reader must use the same field the writer set.
         */
        private String eventime;
        private String eventtime;
        private int lastmodifiedby;
        private String lastmodifiedbyname;
        private long lastmodifiedtimestamp;
        private int learning;
        /**
         * orderid is a plain string, null until set, with no check of its format.
         */
        private String orderid;
        /**
         * signnum and signnumber are likewise independent ints, each reading 0 until its own
         * setter runs; nothing keeps them equal.
         */
        private int signnum;
        private int signnumber;
        private int status;
        private String teacherid;

        /**
         * The accessors are not in field order, but each getter and setter pair still touches only
         * its own field.
         */
        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getCustomername() {
            return customername;
        }

        public void setCustomername(String customername) {
            this.customername = customername;
        }

        public int getSignnum() {
            return signnum;
        }

        public void setSignnum(int signnum) {
            this.signnum = signnum;
        }

        public int getSignnumber() {
            return signnumber;
        }

        public void setSignnumber(int signnumber) {
            this.signnumber = signnumber;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAdjcourseevenclassid() {
            return adjcourseevenclassid;
        }

        public void setAdjcourseevenclassid(String adjcourseevenclassid) {
            this.adjcourseevenclassid = adjcourseevenclassid;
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

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public long getClassstartdate() {
            return classstartdate;
        }

        public void setClassstartdate(long classstartdate) {
            this.classstartdate = classstartdate;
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


        public long getEvenenddate() {
            return evenenddate;
        }

        public void setEvenenddate(long evenenddate) {
            this.evenenddate = evenenddate;
        }

        public long getEvenstartdate() {
            return evenstartdate;
        }

        public void setEvenstartdate(long evenstartdate) {
            this.evenstartdate = evenstartdate;
        }

        /**
         * Returns only eventime; a value stored through setEventtime is not seen here.
         */
        public String getEventime() {
            return eventime;
        }

        public void setEventime(String eventime) {
            this.eventime = eventime;
        }

        /**
         * Returns only eventtime; a value stored through setEventime is not seen here.
         */
        public String getEventtime() {
            return eventtime;
        }

        public void setEventtime(String eventtime) {
            this.eventtime = eventtime;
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

        public int getBusinesstype() {
            return businesstype;
        }

        public void setBusinesstype(int businesstype) {
            this.businesstype = businesstype;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTeacherid() {
            return teacherid;
        }

        public void setTeacherid(String teacherid) {
            this.teacherid = teacherid;
        }
    }
}
