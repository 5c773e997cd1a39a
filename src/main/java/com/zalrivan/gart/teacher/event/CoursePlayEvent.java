/*
 * Carries a chosen lesson, its chapter and lesson indexes, and whether to start playback. All of
 * these are set once through one of two constructors, and there are no setters.
 */
package com.zalrivan.gart.teacher.event;

import com.zalrivan.gart.teacher.ui.other.bean.CourseListBean;

/**
 * 课程目录里选中的课时：selectParent 章节下标，selectChirld 课时下标，play 是否播放
 */
public class CoursePlayEvent {
    /**
     * Only the five-argument constructor sets this field.
     */
    private int type;
    private CourseListBean.ChaptersBean.LessonsBean lessonsBean;
    private int selectParent;
    private int selectChirld;
    private boolean play;

    public CoursePlayEvent(int type, CourseListBean.ChaptersBean.LessonsBean lessonsBean, int selectParent, int selectChirld, boolean play) {
        this.type = type;
        this.lessonsBean = lessonsBean;
        this.selectParent = selectParent;
        this.selectChirld = selectChirld;
        this.play = play;
    }

    /**
     * Leaves type at its default of 0, so receivers that read type see 0 for events built this
     * way.
     */
    public CoursePlayEvent(CourseListBean.ChaptersBean.LessonsBean lessonsBean, int selectParent, int selectChirld, boolean play) {
        this.lessonsBean = lessonsBean;
        this.selectParent = selectParent;
        this.selectChirld = selectChirld;
        this.play = play;
    }

    public int getType() {
        return type;
    }

    public CourseListBean.ChaptersBean.LessonsBean getLessonsBean() {
        return lessonsBean;
    }

    public int getSelectParent() {
        return selectParent;
    }

    public int getSelectChirld() {
        return selectChirld;
    }

    public boolean isPlay() {
        return play;
    }
}
