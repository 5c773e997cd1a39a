/* Stand-in for the Tencent IM chat UI kit (com.tencent.qcloud.tim.uikit): builds kit messages on the IM message manager. */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMManager;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {

    /** A custom face travels as a custom message whose data is "group index:face name". */
    public static MessageInfo buildCustomFaceMessage(int groupId, String faceName) {
        byte[] data = (groupId + ":" + faceName).getBytes(StandardCharsets.UTF_8);
        return new MessageInfo(V2TIMManager.getMessageManager().createCustomMessage(data), 0, 0);
    }

    /** duration in milliseconds, as the camera gives it; the IM message takes seconds. */
    public static MessageInfo buildVideoMessage(String imgPath, String videoPath, int width, int height, long duration) {
        return new MessageInfo(V2TIMManager.getMessageManager().createVideoMessage(videoPath, "mp4", (int) (duration / 1000), imgPath),
                width, height);
    }
}
