package com.zalrivan.gart.teacher.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A chat row for the multi-type adapters: the view type given at construction and the message it
 * shows. Odd types are the user's own messages and even ones the other side's (1/2 text, 3/4 image,
 * 5/6 sound, 7/8 video, 9/16 order card, 17/18 group invite).
 */
public class LiveC2CMuiltpleBean implements MultiItemEntity {

    private int itemType;
    private LiveC2CBean liveCommentBean;

    public LiveC2CMuiltpleBean(int itemType, LiveC2CBean liveCommentBean) {
        this.itemType = itemType;
        this.liveCommentBean = liveCommentBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public LiveC2CBean getLiveCommentBean() {
        return liveCommentBean;
    }
}
