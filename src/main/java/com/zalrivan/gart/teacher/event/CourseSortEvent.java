/*
 * Reports the current lesson's chapter and lesson positions after the list has been reordered.
 * Both values are set only in the constructor.
 */
package com.zalrivan.gart.teacher.event;

/**
 * 课程目录排序后，当前课时的新位置
 */
public class CourseSortEvent {
    private int selectParent;
    private int selectChild;

    public CourseSortEvent(int selectParent, int selectChild) {
        this.selectParent = selectParent;
        this.selectChild = selectChild;
    }

    public int getSelectParent() {
        return selectParent;
    }

    public int getSelectChild() {
        return selectChild;
    }
}
