/*
 * Models a course list as a total count plus a list of RowsBean, where each row is a flat record
 * of one course's ids, code-and-name pairs, counts, prices and display text. Every member is a
 * plain getter or setter, so neither class computes anything. Field names match the keys in the
 * sample comments, except learning, which the sample doesn't list. Numeric fields are primitives,
 * so any value the source omits reads back as 0 or 0.0 rather than null.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.util.List;

public class HomeCourseListBean extends BaseBean{
    /**
     * rows : [{"attribute":"string","businessid":"string","businesstype":0,"chaptercount":0,"courseid":"d0159096-f610-48f1-9fb4-bb5a1efd30c7","courselevel":0,"courselevelnm":"string","coursetype":0,"createdbyname":"string","evaluationcount":0,"image":"string","lastmodifiedbyname":"string","lclasscode":"string","lclassname":"string","lecturerid":"string","lessoncount":0,"likescount":0,"mclasscode":"string","mclassname":"string","name":"string","organizationname":"string","place":0,"platformname":"string","platformtype":0,"profile":"string","sclasscode":"string","sclassname":"string","score":0,"sellingprice":0,"seqencing":0,"showindexid":"string","status":0,"subtitle":"string","synthesizescore":0,"teachername":"string","title":"string","watchcout":0,"staringcount":100,"levencn":"string","reservecount":0}]
     * total : 1
     */

    private int total;
    /**
     * total is stored apart from rows, and nothing here checks that it equals rows.size(). For
     * example, a total of 1 paired with an empty or null rows list is accepted as is.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, which is null until setRows is called or the data supplies
     * rows. Changes made through the returned list change this bean.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * RowsBean is a static nested class, so a row can be created without an enclosing
     * HomeCourseListBean. Unlike the outer class, it extends nothing and doesn't implement
     * Serializable.
     */
    public static class RowsBean {
        /**
         * attribute : string
         * businessid : string
         * businesstype : 0
         * chaptercount : 0
         * courseid : d0159096-f610-48f1-9fb4-bb5a1efd30c7
         * courselevel : 0
         * courselevelnm : string
         * coursetype : 0
         * createdbyname : string
         * evaluationcount : 0
         * image : string
         * lastmodifiedbyname : string
         * lclasscode : string
         * lclassname : string
         * lecturerid : string
         * lessoncount : 0
         * likescount : 0
         * mclasscode : string
         * mclassname : string
         * name : string
         * organizationname : string
         * place : 0
         * platformname : string
         * platformtype : 0
         * profile : string
         * sclasscode : string
         * sclassname : string
         * score : 0
         * sellingprice : 0
         * seqencing : 0
         * showindexid : string
         * status : 0
         * subtitle : string
         * synthesizescore : 0
         * teachername : string
         * title : string
         * watchcout : 0
         * staringcount : 100
         * levencn : string
         * reservecount : 0
         */

        private String attribute;
        private String businessid;
        /**
         * businesstype, coursetype, courselevel and platformtype are bare ints. The codes they
         * hold aren't defined in this class, and an unset value can't be told from code 0.
         */
        private int businesstype;
        private int chaptercount;
        /**
         * courseid is a String, so any id format passes through unchanged.
         */
        private String courseid;
        private int courselevel;
        /**
         * courselevelnm is a String kept beside the int courselevel. Setting one never updates the
         * other.
         */
        private String courselevelnm;
        private int coursetype;
        private String createdbyname;
        private int evaluationcount;
        private String image;
        private String lastmodifiedbyname;
        /**
         * lclasscode/lclassname, mclasscode/mclassname and sclasscode/sclassname each come as
         * separate code and name fields with their own setters. Nothing keeps a code matched to
         * its name.
         */
        private String lclasscode;
        private String lclassname;
        private String lecturerid;
        private int lessoncount;
        private int likescount;
        private String mclasscode;
        private String mclassname;
        private String name;
        private String organizationname;
        private int place;
        private String platformname;
        private int platformtype;
        private String profile;
        private String sclasscode;
        private String sclassname;
        /**
         * score, sellingprice and staringcount are doubles, so fractional values are kept. Whole
         * values such as the sample's staringcount of 100 also fit and read back as 100.0.
         */
        private double score;
        private double sellingprice;
        private int seqencing;
        private String showindexid;
        private int status;
        private String subtitle;
        /**
         * synthesizescore is an int while score is a double, so a fractional value survives only
         * in score. Casting 4.6 to int for this field would store 4.
         */
        private int synthesizescore;
        private String teachername;
        private String title;
        private int watchcout;
        private double staringcount;
        private String levencn;
        /**
         * learning is declared on the same line as reservecount and has no entry in the sample.
         * Like the other ints, it reads 0 until set.
         */
        private int reservecount;  private int learning;

        /**
         * Returns learning, which defaults to 0, so a row with no learning value looks the same as
         * one with 0.
         */
        public int getLearning() {
            return learning;
        }

        public void setLearning(int learning) {
            this.learning = learning;
        }
        /**
         * Returns reservecount, which is 0 whenever the source omits it.
         */
        public int getReservecount() {
            return reservecount;
        }

        public void setReservecount(int reservecount) {
            this.reservecount = reservecount;
        }

        public String getLevencn() {
            return levencn;
        }

        public void setLevencn(String levencn) {
            this.levencn = levencn;
        }

        public String getCourseid() {
            return courseid;
        }

        public void setCourseid(String courseid) {
            this.courseid = courseid;
        }

        /**
         * Returns a double even though the sample shows 100. A caller that needs an int must cast,
         * which truncates: 99.7 becomes 99.
         */
        public double getStaringcount() {
            return staringcount;
        }

        public void setStaringcount(double staringcount) {
            this.staringcount = staringcount;
        }

        public int getCoursetype() {
            return coursetype;
        }

        public void setCoursetype(int coursetype) {
            this.coursetype = coursetype;
        }

        public String getAttribute() {
            return attribute;
        }

        public void setAttribute(String attribute) {
            this.attribute = attribute;
        }

        /**
         * Returns businessid exactly as stored, with null when absent.
         */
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

        public int getChaptercount() {
            return chaptercount;
        }

        public void setChaptercount(int chaptercount) {
            this.chaptercount = chaptercount;
        }



        /**
         * Returns the raw int courselevel. Its text counterpart comes only from getCourselevelnm.
         */
        public int getCourselevel() {
            return courselevel;
        }

        public void setCourselevel(int courselevel) {
            this.courselevel = courselevel;
        }

        public String getCourselevelnm() {
            return courselevelnm;
        }

        public void setCourselevelnm(String courselevelnm) {
            this.courselevelnm = courselevelnm;
        }

        public String getCreatedbyname() {
            return createdbyname;
        }

        public void setCreatedbyname(String createdbyname) {
            this.createdbyname = createdbyname;
        }

        /**
         * evaluationcount, likescount, lessoncount and chaptercount are independent counters. None
         * is derived from another or checked against the list.
         */
        public int getEvaluationcount() {
            return evaluationcount;
        }

        public void setEvaluationcount(int evaluationcount) {
            this.evaluationcount = evaluationcount;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLastmodifiedbyname() {
            return lastmodifiedbyname;
        }

        public void setLastmodifiedbyname(String lastmodifiedbyname) {
            this.lastmodifiedbyname = lastmodifiedbyname;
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

        public String getLecturerid() {
            return lecturerid;
        }

        public void setLecturerid(String lecturerid) {
            this.lecturerid = lecturerid;
        }

        public int getLessoncount() {
            return lessoncount;
        }

        public void setLessoncount(int lessoncount) {
            this.lessoncount = lessoncount;
        }

        public int getLikescount() {
            return likescount;
        }

        public void setLikescount(int likescount) {
            this.likescount = likescount;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrganizationname() {
            return organizationname;
        }

        public void setOrganizationname(String organizationname) {
            this.organizationname = organizationname;
        }

        /**
         * Returns place as a plain int with no range check, so negative values pass through.
         */
        public int getPlace() {
            return place;
        }

        public void setPlace(int place) {
            this.place = place;
        }

        public String getPlatformname() {
            return platformname;
        }

        public void setPlatformname(String platformname) {
            this.platformname = platformname;
        }

        public int getPlatformtype() {
            return platformtype;
        }

        public void setPlatformtype(int platformtype) {
            this.platformtype = platformtype;
        }

        public String getProfile() {
            return profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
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

        /**
         * Returns score as a double. A row without a score yields 0.0, the same as a real zero
         * score.
         */
        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        /**
         * Returns a binary double, so a price such as 0.1 is held approximately. Summing many rows
         * can drift in the last digits.
         */
        public double getSellingprice() {
            return sellingprice;
        }

        public void setSellingprice(double sellingprice) {
            this.sellingprice = sellingprice;
        }

        /**
         * Returns seqencing, an int with no ordering applied here. Sorting rows by it is left to
         * the caller.
         */
        public int getSeqencing() {
            return seqencing;
        }

        public void setSeqencing(int seqencing) {
            this.seqencing = seqencing;
        }

        public String getShowindexid() {
            return showindexid;
        }

        public void setShowindexid(String showindexid) {
            this.showindexid = showindexid;
        }

        /**
         * Returns status as a bare int whose codes aren't defined in this class.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public int getSynthesizescore() {
            return synthesizescore;
        }

        public void setSynthesizescore(int synthesizescore) {
            this.synthesizescore = synthesizescore;
        }

        public String getTeachername() {
            return teachername;
        }

        public void setTeachername(String teachername) {
            this.teachername = teachername;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns watchcout as stored. Nothing here increments it or ties it to any other count.
         */
        public int getWatchcout() {
            return watchcout;
        }

        public void setWatchcout(int watchcout) {
            this.watchcout = watchcout;
        }
    }
}
