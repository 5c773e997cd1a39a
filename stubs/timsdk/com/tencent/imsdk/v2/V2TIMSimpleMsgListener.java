/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk): the plain listener of one-to-one text messages that reach the
 * logged-in user, on the main thread.
 */
package com.tencent.imsdk.v2;

public abstract class V2TIMSimpleMsgListener {

    public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
    }
}
