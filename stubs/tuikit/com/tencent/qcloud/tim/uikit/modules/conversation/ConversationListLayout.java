/*
 * Stand-in for the Tencent IM chat UI kit (com.tencent.qcloud.tim.uikit): the conversation list of ConversationLayout
 * and the item styling set on it.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ConversationListLayout extends RecyclerView {
    int itemTopTextSize;
    int itemBottomTextSize;
    int itemDateTextSize;
    int itemAvatarRadius;
    boolean itemUnreadDotDisabled;

    public ConversationListLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setItemTopTextSize(int size) {
        itemTopTextSize = size;
    }

    public void setItemBottomTextSize(int size) {
        itemBottomTextSize = size;
    }

    public void setItemDateTextSize(int size) {
        itemDateTextSize = size;
    }

    public void setItemAvatarRadius(int radius) {
        itemAvatarRadius = radius;
    }

    public void disableItemUnreadDot(boolean flag) {
        itemUnreadDotDisabled = flag;
    }
}
