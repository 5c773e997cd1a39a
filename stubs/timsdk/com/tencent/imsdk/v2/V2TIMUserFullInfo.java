/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk): the profile set with V2TIMManager.setSelfInfo. Only the fields
 * set are changed.
 */
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    String nickName;
    String faceUrl;

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}
