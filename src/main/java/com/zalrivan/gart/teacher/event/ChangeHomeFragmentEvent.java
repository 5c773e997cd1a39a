/*
 * Carries one int position, fixed in the constructor since no setter exists.
 */
package com.zalrivan.gart.teacher.event;

/**
 * 切换到首页，position 为首页里要显示的页
 */
public class ChangeHomeFragmentEvent {
    private int position;

    public ChangeHomeFragmentEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
