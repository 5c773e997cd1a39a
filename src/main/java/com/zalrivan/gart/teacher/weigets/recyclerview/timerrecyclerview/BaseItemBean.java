/*
 * Plain holder of an int view type that stays 0 until setType is called.
 */
package com.zalrivan.gart.teacher.weigets.recyclerview.timerrecyclerview;

/**
 * 列表项数据，type 决定用哪个 VHFactory 创建 ViewHolder
 */
public class BaseItemBean {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
