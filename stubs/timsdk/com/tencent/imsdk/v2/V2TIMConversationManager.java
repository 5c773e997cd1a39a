/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk): the logged-in user's conversation list. The app asks for no
 * page of it, so no conversations are kept and a page holds none.
 */
package com.tencent.imsdk.v2;

public class V2TIMConversationManager {

    V2TIMConversationManager() {
    }

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        if (V2TIMManager.getInstance().loginUser == null) {
            V2TIMManager.error(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMManager.success(callback, new V2TIMConversationResult());
    }
}
