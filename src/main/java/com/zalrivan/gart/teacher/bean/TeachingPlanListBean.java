/*
 * Holds a teaching plan list result: an int total and a list of RowsBean rows, each row a flat
 * record of ids, a class name, a start date, an event time and audit fields. The outer bean only
 * stores what it is given, and total is kept apart from rows rather than computed from
 * rows.size(). RowsBean implements Serializable on its own.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class TeachingPlanListBean extends BaseBean {

    /**
     * Stored as given; for example total reads 0 while rows holds three entries if only setRows
     * was called, so callers set both.
     */
    private int total;
    /**
     * Null until setRows is called; getRows returns this list itself, so changes made through the
     * returned list show in the bean.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested class, so rows can be created without an outer TeachingPlanListBean instance.
     */
    public static class RowsBean implements Serializable {

        /**
         * The three adj ids are separate strings; nothing here checks that they refer to one
         * another.
         */
        private String adjcourseevenclassid;
        private String adjcourseevenid;
        private String adjcourseid;
        private String classname;
        /**
         * classstartdate is a long while eventtime is a String, so the two times are read and
         * compared in different forms.
         */
        private long classstartdate;
        private int createdby;
        private String createdbyname;
        private long createdtimestamp;
        private String eventtime;
        private int lastmodifiedby;
        private String lastmodifiedbyname;
        private long lastmodifiedtimestamp;
        /**
         * learning and status are primitives, so a row on which these setters are never called
         * reads 0, the same as an explicit 0.
         */
        private int learning;
        private int status;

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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
