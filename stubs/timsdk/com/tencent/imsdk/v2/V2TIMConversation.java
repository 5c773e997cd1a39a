/* Stand-in for the Tencent IM SDK (com.tencent.imsdk): one conversation of the logged-in user, built from its messages. */
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private final String conversationID;
    private final V2TIMMessage lastMessage;
    private final int unreadCount;

    V2TIMConversation(String conversationID, V2TIMMessage lastMessage, int unreadCount) {
        this.conversationID = conversationID;
        this.lastMessage = lastMessage;
        this.unreadCount = unreadCount;
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return lastMessage.groupID != null ? V2TIM_GROUP : V2TIM_C2C;
    }

    /** The peer of a one-to-one conversation; null for a group. */
    public String getUserID() {
        return lastMessage.groupID != null ? null : conversationID.substring("c2c_".length());
    }

    public String getGroupID() {
        return lastMessage.groupID;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
