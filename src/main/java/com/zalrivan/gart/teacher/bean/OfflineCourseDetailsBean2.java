/*
 * Gathers what a course detail view needs in one flat bean. It holds the course itself (price,
 * counts, rating, share texts, schedule), its teacher (id, name, icon, title, course and fan
 * counts, subscription flag) and the organization that runs it (name, icon, hours, address and
 * location). It also holds the list of chapter names. Getters and setters only copy values in and
 * out, so any formatting of timestamps, parsing of coordinates or splitting of tags happens in the
 * code that reads the bean. A numeric field that was never set reads 0 and a text field that was
 * never set reads null.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.util.List;

/**
 * Details of an offline course with its teacher and organization. Dates are millisecond timestamps;
 * locations are text, x the longitude and y the latitude. collection and subscribe are "Y" when
 * set; tags is a comma separated list.
 */
public class OfflineCourseDetailsBean2 extends BaseBean {

    private String adjcourseevenid;
    private String name;
    private String image;
    /**
     * A double, so a price such as 99.9 keeps its fraction, but summing or comparing prices
     * carries the usual binary rounding of double.
     */
    private double price;
    /**
     * A whole count beside the fractional staringcount; this bean does not derive either one from
     * the other.
     */
    private int evaluationcount;
    /**
     * A double, so a rating such as 4.5 keeps its half step; an unset rating reads 0.0.
     */
    private double staringcount;
    private int learning;
    private int reservecount;
    /**
     * Text rather than a boolean, so a check has to compare strings; a null check must come before
     * or be avoided by comparing from the "Y" side.
     */
    private String collection;
    /**
     * Kept as one string; splitting on commas is left to the reader, which must also handle a null
     * value.
     */
    private String tags;
    /**
     * The three share fields travel together but are independent; any one of them can be null
     * while the others are set.
     */
    private String sharetitle;
    private String sharesummary;
    private String shareicon;
    private String memo;
    /**
     * starttimepoint/endtimepoint and starttime/endtime are two separate pairs of millisecond
     * values; nothing here relates one pair to the other. An unset one reads 0, which formats as
     * the epoch start.
     */
    private long starttimepoint;
    private long endtimepoint;
    private long starttime;
    private long endtime;
    /**
     * A separate text, not computed from the four timestamps above, so changing a timestamp does
     * not update it.
     */
    private String activitytimedes;
    private String address;
    /**
     * The course's own place. organizationLocationx and organizationLocationy below hold the
     * organization's place separately, so the two places may differ and a map needs to pick the
     * right pair.
     */
    private String locationx;
    private String locationy;
    private String teacherid;
    private String teachername;
    private String teachericonimg;
    private String teachertitle;
    /**
     * Counts for the teacher, not for this course; an unset count reads 0, the same as a real
     * count of 0.
     */
    private int coursecount;
    private int fanscount;
    /**
     * Like collection, a text flag, but it is about the teacher rather than the course.
     */
    private String subscribe;
    private String organizationname;
    private String organizationiconimg;
    /**
     * Free text, stored as given and never parsed into times here.
     */
    private String businesshours;
    private String organizationAddress;
    private String organizationLocationx;
    private String organizationLocationy;
    /**
     * Stored and returned by reference, not copied, and null until set, so an empty chapter
     * section and a missing one differ.
     */
    private List<ChaptersBean> chapters;

    public String getAdjcourseevenid() {
        return adjcourseevenid;
    }

    public void setAdjcourseevenid(String adjcourseevenid) {
        this.adjcourseevenid = adjcourseevenid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getEvaluationcount() {
        return evaluationcount;
    }

    public void setEvaluationcount(int evaluationcount) {
        this.evaluationcount = evaluationcount;
    }

    public double getStaringcount() {
        return staringcount;
    }

    public void setStaringcount(double staringcount) {
        this.staringcount = staringcount;
    }

    public int getLearning() {
        return learning;
    }

    public void setLearning(int learning) {
        this.learning = learning;
    }

    public int getReservecount() {
        return reservecount;
    }

    public void setReservecount(int reservecount) {
        this.reservecount = reservecount;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getSharetitle() {
        return sharetitle;
    }

    public void setSharetitle(String sharetitle) {
        this.sharetitle = sharetitle;
    }

    public String getSharesummary() {
        return sharesummary;
    }

    public void setSharesummary(String sharesummary) {
        this.sharesummary = sharesummary;
    }

    public String getShareicon() {
        return shareicon;
    }

    public void setShareicon(String shareicon) {
        this.shareicon = shareicon;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public long getStarttimepoint() {
        return starttimepoint;
    }

    public void setStarttimepoint(long starttimepoint) {
        this.starttimepoint = starttimepoint;
    }

    public long getEndtimepoint() {
        return endtimepoint;
    }

    public void setEndtimepoint(long endtimepoint) {
        this.endtimepoint = endtimepoint;
    }

    public long getStarttime() {
        return starttime;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public long getEndtime() {
        return endtime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public String getActivitytimedes() {
        return activitytimedes;
    }

    public void setActivitytimedes(String activitytimedes) {
        this.activitytimedes = activitytimedes;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocationx() {
        return locationx;
    }

    public void setLocationx(String locationx) {
        this.locationx = locationx;
    }

    public String getLocationy() {
        return locationy;
    }

    public void setLocationy(String locationy) {
        this.locationy = locationy;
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

    public String getTeachericonimg() {
        return teachericonimg;
    }

    public void setTeachericonimg(String teachericonimg) {
        this.teachericonimg = teachericonimg;
    }

    public String getTeachertitle() {
        return teachertitle;
    }

    public void setTeachertitle(String teachertitle) {
        this.teachertitle = teachertitle;
    }

    public int getCoursecount() {
        return coursecount;
    }

    public void setCoursecount(int coursecount) {
        this.coursecount = coursecount;
    }

    public int getFanscount() {
        return fanscount;
    }

    public void setFanscount(int fanscount) {
        this.fanscount = fanscount;
    }

    public String getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(String subscribe) {
        this.subscribe = subscribe;
    }

    public String getOrganizationname() {
        return organizationname;
    }

    public void setOrganizationname(String organizationname) {
        this.organizationname = organizationname;
    }

    public String getOrganizationiconimg() {
        return organizationiconimg;
    }

    public void setOrganizationiconimg(String organizationiconimg) {
        this.organizationiconimg = organizationiconimg;
    }

    public String getBusinesshours() {
        return businesshours;
    }

    public void setBusinesshours(String businesshours) {
        this.businesshours = businesshours;
    }

    public String getOrganizationAddress() {
        return organizationAddress;
    }

    public void setOrganizationAddress(String organizationAddress) {
        this.organizationAddress = organizationAddress;
    }

    public String getOrganizationLocationx() {
        return organizationLocationx;
    }

    public void setOrganizationLocationx(String organizationLocationx) {
        this.organizationLocationx = organizationLocationx;
    }

    public String getOrganizationLocationy() {
        return organizationLocationy;
    }

    public void setOrganizationLocationy(String organizationLocationy) {
        this.organizationLocationy = organizationLocationy;
    }

    public List<ChaptersBean> getChapters() {
        return chapters;
    }

    public void setChapters(List<ChaptersBean> chapters) {
        this.chapters = chapters;
    }

    /**
     * One chapter of the course.
     */
    public static class ChaptersBean {

        /**
         * The only field of a chapter; no id or position is carried, so chapter order is just the
         * order of the list.
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
