/*
 * Immutable event payload: the constructor takes all four values and the getters return them
 * unchanged, with no checks or defaults.
 */
package com.zalrivan.gart.teacher.event;

/**
 * 课时学习进度：playPercent 已学百分比，isFinished "Y"/"N"
 */
public class CourseStatusEvent {
    private double playPercent;
    /**
     * This is a String, not a boolean, and nothing here limits it to "Y" or "N".
     */
    private String isFinished;
    private int selectParent;
    private int selectChild;

    public CourseStatusEvent(double playPercent, String isFinished, int selectParent, int selectChild) {
        this.playPercent = playPercent;
        this.isFinished = isFinished;
        this.selectParent = selectParent;
        this.selectChild = selectChild;
    }

    public double getPlayPercent() {
        return playPercent;
    }

    public String getIsFinished() {
        return isFinished;
    }

    public int getSelectParent() {
        return selectParent;
    }

    public int getSelectChild() {
        return selectChild;
    }
}
