/*
 * Adds nothing to NormalDecoration; the four arguments are passed unchanged to its constructor.
 */
package com.zalrivan.gart.teacher.weigets.decoretion;

/**
 * 每一项四周相同的间距（dp），同 NormalDecoration
 */
public class HomeHotCursorDecoration extends NormalDecoration {

    public HomeHotCursorDecoration(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }
}
