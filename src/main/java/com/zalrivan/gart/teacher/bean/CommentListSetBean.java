package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

/**
 * Result of setting a comment's selected flag; selected is the flag the server now holds ("Y" or
 * "N").
 */
public class CommentListSetBean extends BaseBean {

    private String selected;

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
