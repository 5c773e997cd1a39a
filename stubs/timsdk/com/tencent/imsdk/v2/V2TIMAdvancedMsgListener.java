/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk): the listener of new messages, read receipts and revokes that
 * reach the logged-in user. Every callback runs on the main thread.
 */
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMAdvancedMsgListener {

    public void onRecvNewMessage(V2TIMMessage msg) {
    }

    public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
    }

    public void onRecvMessageRevoked(String msgID) {
    }
}
