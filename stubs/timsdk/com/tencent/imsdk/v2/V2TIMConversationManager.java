/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk): the logged-in user's conversations, built from the messages
 * V2TIMManager keeps, the one with the newest message first.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMConversationManager {

    V2TIMConversationManager() {
    }

    /** count conversations from position nextSeq (0 for the first page). */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        String user = im.loginUser;
        if (user == null) {
            V2TIMManager.error(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        Map<String, V2TIMConversation> conversations = new LinkedHashMap<>();
        for (int i = im.messages.size() - 1; i >= 0; i--) {
            V2TIMMessage message = im.messages.get(i);
            String id = V2TIMManager.conversationID(message, user);
            if (im.inView(message, user) && !conversations.containsKey(id)) {
                conversations.put(id, new V2TIMConversation(id, message, im.unreadCount(user, id)));
            }
        }
        List<V2TIMConversation> all = new ArrayList<>(conversations.values());
        int from = (int) Math.min(nextSeq, all.size());
        int to = Math.min(from + count, all.size());
        V2TIMManager.success(callback, new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to, to == all.size()));
    }
}
