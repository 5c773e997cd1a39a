/* Stand-in for the Tencent IM chat UI kit (com.tencent.qcloud.tim.uikit): builds kit messages. */
package com.tencent.qcloud.tim.uikit.modules.message;

public class MessageInfoUtil {

    public static MessageInfo buildCustomFaceMessage(int groupId, String faceName) {
        return new MessageInfo();
    }

    public static MessageInfo buildVideoMessage(String imgPath, String videoPath, int width, int height, long duration) {
        return new MessageInfo();
    }
}
