/*
 * Applies fixed text sizes, an avatar radius and the unread-dot setting to the list inside a
 * ConversationLayout.
 */
package com.zalrivan.gart.teacher.chat;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

public class ConversationLayoutHelper {
    /**
     * getConversationList is used without a null check, so call this only once the layout holds
     * its list.
     */
    public static void customizeConversation(ConversationLayout layout) {
        ConversationListLayout listLayout = layout.getConversationList();
        //会话列表 item 中不同类型顶部文字大小
        listLayout.setItemTopTextSize(16);
        //会话列表 item 中不同类型底部文字大小
        listLayout.setItemBottomTextSize(12);
        //会话列表 item 中不同类型时间文字大小
        listLayout.setItemDateTextSize(10);
        //会话列表 item 中头像圆角的半径
        listLayout.setItemAvatarRadius(360);
        //会话列表开启红点
        listLayout.disableItemUnreadDot(false);
    }
}
