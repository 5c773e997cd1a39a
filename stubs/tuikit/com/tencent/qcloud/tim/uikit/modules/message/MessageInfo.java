/* Stand-in for the Tencent IM chat UI kit (com.tencent.qcloud.tim.uikit): a message of the kit, wrapping the IM message. */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {
    private final V2TIMMessage timMessage;
    private final int imgWidth;
    private final int imgHeight;

    MessageInfo(V2TIMMessage timMessage, int imgWidth, int imgHeight) {
        this.timMessage = timMessage;
        this.imgWidth = imgWidth;
        this.imgHeight = imgHeight;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }
}
