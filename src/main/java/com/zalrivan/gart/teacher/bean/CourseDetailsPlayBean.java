/*
 * Describes one playable lesson video read from JSON, with every field bound through an explicit
 * SerializedName key. Numeric fields use boxed Integer and Double, so a key that is missing or
 * null leaves the field null instead of 0. This lets callers tell a value that was not sent from
 * zero, but forces a null check before unboxing. Getters and setters only store and return values.
 */
package com.zalrivan.gart.teacher.bean;

import com.google.gson.annotations.SerializedName;
import com.zalrivan.gart.teacher.base.bean.BaseBean;

public class CourseDetailsPlayBean extends BaseBean {

    /**
     * Each SerializedName string equals its field name, so the JSON key stays fixed even if the
     * Java field is renamed; only editing the annotation string changes the binding.
     */
    @SerializedName("businessid")
    private String businessid;
    @SerializedName("businesstype")
    private Integer businesstype;
    @SerializedName("chapterid")
    private String chapterid;
    @SerializedName("courseid")
    private String courseid;
    @SerializedName("coversrc")
    private String coversrc;
    /**
     * Integer, so assigning getLength() to an int throws NullPointerException when the payload
     * lacked length. The same applies to businesstype, musiccount, seqencing, status and
     * videotype.
     */
    @SerializedName("length")
    private Integer length;
    @SerializedName("lessonid")
    private String lessonid;
    @SerializedName("musiccount")
    private Integer musiccount;
    @SerializedName("osscode")
    private String osscode;
    @SerializedName("seqencing")
    private Integer seqencing;
    /**
     * size is a Double, so an absent value is null rather than 0.0; this class does not define its
     * unit.
     */
    @SerializedName("size")
    private Double size;
    @SerializedName("soundtrack")
    private String soundtrack;
    @SerializedName("status")
    private Integer status;
    /**
     * Null when the payload has no subtitle source, so callers must check it before loading
     * subtitles.
     */
    @SerializedName("subtitlesrc")
    private String subtitlesrc;
    @SerializedName("videoid")
    private String videoid;
    @SerializedName("videolow")
    private String videolow;
    /**
     * videoloweee, videomideee and videosrchdeee are separate keys from videolow, videomid and
     * videosrchd. Each pair is stored independently, and nothing here chooses between them or
     * falls back when one is null.
     */
    @SerializedName("videoloweee")
    private String videoloweee;
    @SerializedName("videomid")
    private String videomid;
    @SerializedName("videomideee")
    private String videomideee;
    @SerializedName("videosrchd")
    private String videosrchd;
    @SerializedName("videosrchdeee")
    private String videosrchdeee;
    @SerializedName("videotype")
    private Integer videotype;

    public String getBusinessid() {
        return businessid;
    }

    public void setBusinessid(String businessid) {
        this.businessid = businessid;
    }

    public Integer getBusinesstype() {
        return businesstype;
    }

    public void setBusinesstype(Integer businesstype) {
        this.businesstype = businesstype;
    }

    public String getChapterid() {
        return chapterid;
    }

    public void setChapterid(String chapterid) {
        this.chapterid = chapterid;
    }

    public String getCourseid() {
        return courseid;
    }

    public void setCourseid(String courseid) {
        this.courseid = courseid;
    }

    public String getCoversrc() {
        return coversrc;
    }

    public void setCoversrc(String coversrc) {
        this.coversrc = coversrc;
    }

    public Integer getLength() {
        return length;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    public String getLessonid() {
        return lessonid;
    }

    public void setLessonid(String lessonid) {
        this.lessonid = lessonid;
    }

    public Integer getMusiccount() {
        return musiccount;
    }

    public void setMusiccount(Integer musiccount) {
        this.musiccount = musiccount;
    }

    public String getOsscode() {
        return osscode;
    }

    public void setOsscode(String osscode) {
        this.osscode = osscode;
    }

    public Integer getSeqencing() {
        return seqencing;
    }

    public void setSeqencing(Integer seqencing) {
        this.seqencing = seqencing;
    }

    public Double getSize() {
        return size;
    }

    public void setSize(Double size) {
        this.size = size;
    }

    public String getSoundtrack() {
        return soundtrack;
    }

    public void setSoundtrack(String soundtrack) {
        this.soundtrack = soundtrack;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getSubtitlesrc() {
        return subtitlesrc;
    }

    public void setSubtitlesrc(String subtitlesrc) {
        this.subtitlesrc = subtitlesrc;
    }

    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public String getVideolow() {
        return videolow;
    }

    public void setVideolow(String videolow) {
        this.videolow = videolow;
    }

    public String getVideoloweee() {
        return videoloweee;
    }

    public void setVideoloweee(String videoloweee) {
        this.videoloweee = videoloweee;
    }

    public String getVideomid() {
        return videomid;
    }

    public void setVideomid(String videomid) {
        this.videomid = videomid;
    }

    public String getVideomideee() {
        return videomideee;
    }

    public void setVideomideee(String videomideee) {
        this.videomideee = videomideee;
    }

    public String getVideosrchd() {
        return videosrchd;
    }

    public void setVideosrchd(String videosrchd) {
        this.videosrchd = videosrchd;
    }

    public String getVideosrchdeee() {
        return videosrchdeee;
    }

    public void setVideosrchdeee(String videosrchdeee) {
        this.videosrchdeee = videosrchdeee;
    }

    public Integer getVideotype() {
        return videotype;
    }

    public void setVideotype(Integer videotype) {
        this.videotype = videotype;
    }
}
