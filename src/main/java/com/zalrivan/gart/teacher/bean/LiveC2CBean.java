package com.zalrivan.gart.teacher.bean;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.imsdk.v2.V2TIMVideoElem;
import com.zalrivan.gart.teacher.chat.CustomGroupMessage;
import com.zalrivan.gart.teacher.chat.CustomHelloMessage;

/**
 * One chat message as the chat lists show it. time is the IM timestamp in seconds; status is the IM
 * message status, 6 meaning recalled. The element fields hold whichever of sound, video or custom
 * content the message carries.
 */
public class LiveC2CBean {

    private boolean administrator;
    private long time;
    private String imgUrl;
    private String name;
    private String msg;
    private int status;
    private String msgId;
    private String contentImgUrl;
    private int width;
    private int height;
    private V2TIMMessage v2TIMMessage;
    private V2TIMSoundElem soundElem;
    private V2TIMVideoElem videoElem;
    private CustomHelloMessage customElem;
    private CustomGroupMessage groupmElem;

    public boolean isAdministrator() {
        return administrator;
    }

    public void setAdministrator(boolean administrator) {
        this.administrator = administrator;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getContentImgUrl() {
        return contentImgUrl;
    }

    public void setContentImgUrl(String contentImgUrl) {
        this.contentImgUrl = contentImgUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public void setV2TIMMessage(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    public V2TIMSoundElem getSoundElem() {
        return soundElem;
    }

    public void setSoundElem(V2TIMSoundElem soundElem) {
        this.soundElem = soundElem;
    }

    public V2TIMVideoElem getVideoElem() {
        return videoElem;
    }

    public void setVideoElem(V2TIMVideoElem videoElem) {
        this.videoElem = videoElem;
    }

    public CustomHelloMessage getCustomElem() {
        return customElem;
    }

    public void setCustomElem(CustomHelloMessage customElem) {
        this.customElem = customElem;
    }

    public CustomGroupMessage getGroupmElem() {
        return groupmElem;
    }

    public void setGroupmElem(CustomGroupMessage groupmElem) {
        this.groupmElem = groupmElem;
    }
}
