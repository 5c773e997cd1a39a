/*
 * Holds one call-signalling message sent in a group. It exposes read-only getters and a toString
 * that prints all four fields, each in quotes.
 */
package com.zalrivan.gart.teacher.chat;

/**
 * 群里的通话信令消息。actionType："1" 发起通话，"2" 取消，"3" 接听，"4" 拒绝，"5" 无人接听；
 * data 为 JSON 字符串，通话结束时带 call_end。
 */
public class CustomGroupMessage {
    /**
     * A String, so compare codes with equals; for example, "3".equals(actionType) matches an
     * answered call.
     */
    private String actionType;
    private String inviter;
    private String groupID;
    /**
     * Not parsed here. It stays a raw JSON String, so finding call_end means parsing it first.
     */
    private String data;

    public String getActionType() {
        return actionType;
    }

    public String getInviter() {
        return inviter;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "CustomGroupMessage{" +
                "actionType='" + actionType + '\'' +
                ", inviter='" + inviter + '\'' +
                ", groupID='" + groupID + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
