/*
 * Wraps a list of offline course rows, each of which also carries a local selection flag. The
 * outer class holds only rows, with no total or page count, and its accessors store and return the
 * list unchanged. Only the nested RowsBean declares Serializable here, and its fields are Strings
 * and primitives, so a single row can go through Java serialization on its own.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class OfflineCourseGetListBean extends BaseBean  {
    /**
     * Null until set. The getter returns the held list itself, not a copy, so selecting rows
     * through it changes this bean's contents.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Compared with OffLineCourseListBean.RowsBean, this row lacks address, courseprogress,
     * evennumber, image, name, teacherid and evenstatus. It adds availableFlag and isSelected.
     */
    public static class RowsBean implements Serializable {
        /**
         * A String flag kept apart from the int availablecount. Nothing here keeps the two
         * consistent, and any text or null is accepted.
         */
        private String availableFlag;

        public String getAvailableFlag() {
            return availableFlag;
        }

        public void setAvailableFlag(String availableFlag) {
            this.availableFlag = availableFlag;
        }

        private String adjcourseevenid;
        /**
         * Defaults to false until setSelected runs. Because the accessors are isSelected and
         * setSelected, JavaBeans tools see a property named selected, while field-based
         * serialization sees the name isSelected.
         */
        private boolean isSelected;
        private String adjcourseid;
        private int availablecount;
        /**
         * The creator int id and createdbyname are stored separately with no consistency check, as
         * are lastmodifiedby and lastmodifiedbyname.
         */
        private int createdby;
        private String createdbyname;
        private long createdtimestamp;
        /**
         * A double price, matching OffLineCourseListBean.RowsBean but not the int used by
         * OffLineCourseDetailsBean.
         */
        private double evenprice;
        private int evensignupnum;
        /**
         * Event timestamps are independent longs defaulting to 0, and eventtime is separate free
         * text.
         */
        private long eventdatetime;
        private long eventenddate;
        private long eventstartdate;
        private String eventtime;
        private String infomessage;
        private int lastmodifiedby;
        private String lastmodifiedbyname;
        private long lastmodifiedtimestamp;
        private int learning;
        private int plancount;
        private String productid;
        /**
         * Kept as a String, so any text or null passes through unchanged.
         */
        private String valid;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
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

        public int getAvailablecount() {
            return availablecount;
        }

        public void setAvailablecount(int availablecount) {
            this.availablecount = availablecount;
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

        public double getEvenprice() {
            return evenprice;
        }

        public void setEvenprice(double evenprice) {
            this.evenprice = evenprice;
        }

        public int getEvensignupnum() {
            return evensignupnum;
        }

        public void setEvensignupnum(int evensignupnum) {
            this.evensignupnum = evensignupnum;
        }

        public long getEventdatetime() {
            return eventdatetime;
        }

        public void setEventdatetime(long eventdatetime) {
            this.eventdatetime = eventdatetime;
        }

        public long getEventenddate() {
            return eventenddate;
        }

        public void setEventenddate(long eventenddate) {
            this.eventenddate = eventenddate;
        }

        public long getEventstartdate() {
            return eventstartdate;
        }

        public void setEventstartdate(long eventstartdate) {
            this.eventstartdate = eventstartdate;
        }

        public String getEventtime() {
            return eventtime;
        }

        public void setEventtime(String eventtime) {
            this.eventtime = eventtime;
        }

        public String getInfomessage() {
            return infomessage;
        }

        public void setInfomessage(String infomessage) {
            this.infomessage = infomessage;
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

        public int getPlancount() {
            return plancount;
        }

        public void setPlancount(int plancount) {
            this.plancount = plancount;
        }

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public String getValid() {
            return valid;
        }

        public void setValid(String valid) {
            this.valid = valid;
        }
    }
}
