/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk): one message with one element (text, custom, image, sound or
 * video). Made by V2TIMMessageManager; sending fills in the sender, the receiver or group, the time (seconds) and the
 * status.
 */
package com.tencent.imsdk.v2;

import java.util.UUID;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;

    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_NORMAL = 2;

    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    final int elemType;
    final String msgID = UUID.randomUUID().toString();
    String sender;
    /** The receiver of a one-to-one message; null for a group message. */
    String userID;
    String groupID;
    String nickName;
    String faceUrl;
    long timestamp;
    int status = V2TIM_MSG_STATUS_SENDING;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMImageElem imageElem;
    V2TIMSoundElem soundElem;
    V2TIMVideoElem videoElem;

    V2TIMMessage(int elemType) {
        this.elemType = elemType;
    }

    /** The file an image, sound or video message carries; null for the others. */
    String filePath() {
        switch (elemType) {
            case V2TIM_ELEM_TYPE_IMAGE:
                return imageElem.getPath();
            case V2TIM_ELEM_TYPE_SOUND:
                return soundElem.getPath();
            case V2TIM_ELEM_TYPE_VIDEO:
                return videoElem.getVideoPath();
            default:
                return null;
        }
    }

    public String getMsgID() {
        return msgID;
    }

    /** The other user of a one-to-one message, as the logged-in user sees it; null for a group message. */
    public String getUserID() {
        return groupID != null ? null : isSelf() ? userID : sender;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getStatus() {
        return status;
    }

    /** True when the logged-in user sent it. */
    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().loginUser);
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public V2TIMSoundElem getSoundElem() {
        return soundElem;
    }

    public V2TIMVideoElem getVideoElem() {
        return videoElem;
    }
}
