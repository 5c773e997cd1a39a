/*
 * Carries a lesson id and an optional trysee String for a request; since there is no no-arg
 * constructor, the id must be supplied when the object is built.
 */
package com.zalrivan.gart.teacher.bean;

/**
 * <p>描述：转换课程ID为视频信息</p>
 */
public class VideoByLessonIdQuestBean {
    private String lessonid;//课ID
    private String trysee;//是否试看提示

    public String getTrysee() {
        return trysee;
    }

    public void setTrysee(String trysee) {
        this.trysee = trysee;
    }

    /**
     * Leaves trysee null.
     */
    public VideoByLessonIdQuestBean(String lessonid) {
        this.lessonid = lessonid;
    }

    public VideoByLessonIdQuestBean(String lessonid, String trysee) {
        this.lessonid = lessonid;
        this.trysee = trysee;
    }

    public String getLessonid() {
        return lessonid;
    }

    public void setLessonid(String lessonid) {
        this.lessonid = lessonid;
    }
}
