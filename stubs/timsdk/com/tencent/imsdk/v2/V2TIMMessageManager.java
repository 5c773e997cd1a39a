/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk): makes, sends, pages, marks read and revokes the messages that
 * V2TIMManager keeps in memory. A file message is sent only when its file exists; nothing is uploaded.
 */
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps all messages in one shared list on V2TIMManager, so a send made here is what the history
 * calls read back later. Each create method builds a message with a single element. send checks,
 * in order, that a user is logged in, that exactly one of receiver and groupID is given, that the
 * user is in the group, and that any file exists. A failed check marks the message as failed and
 * posts the error. A passing send fills in the sender fields, appends the message, and then posts
 * progress, success and delivery together. History pages walk that list backwards from lastMsg.
 */
public class V2TIMMessageManager {
    /** Messages older than this (seconds) can no longer be revoked. */
    private static final long REVOKE_TIME_LIMIT = 120;

    V2TIMMessageManager() {
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        message.textElem = new V2TIMTextElem(text);
        return message;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        message.customElem = new V2TIMCustomElem(data);
        return message;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
        message.imageElem = new V2TIMImageElem(imagePath);
        return message;
    }

    /** duration in seconds */
    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND);
        message.soundElem = new V2TIMSoundElem(soundPath, duration);
        return message;
    }

    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO);
        message.videoElem = new V2TIMVideoElem(videoFilePath, type, duration, snapshotPath);
        return message;
    }

    /**
     * Sends to one user (receiver) or to a group (groupID). Priority, online-only and offline push (none here) make
     * no difference in one process.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              Object offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        send(message, receiver, groupID, callback);
        return message.msgID;
    }

    @SuppressWarnings("unchecked")
    void send(V2TIMMessage message, String receiver, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        boolean toGroup = !TextUtils.isEmpty(groupID);
        String file = message.filePath();
        int code = 0;
        String desc = null;
        if (im.loginUser == null) {
            code = V2TIMManager.ERR_SDK_NOT_LOGGED_IN;
            desc = "not logged in";
        } else if (toGroup == !TextUtils.isEmpty(receiver)) {
            code = V2TIMManager.ERR_INVALID_PARAMETERS;
            desc = "give either a receiver or a groupID";
        } else if (toGroup && !im.isMember(groupID, im.loginUser)) {
            code = V2TIMManager.ERR_SVR_GROUP_PERMISSION_DENY;
            desc = "not a group member";
        } else if (file != null && !new File(file).isFile()) {
            code = V2TIMManager.ERR_INVALID_PARAMETERS;
            desc = "file not found: " + file;
        }
        if (code != 0) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            V2TIMManager.error(callback, code, desc);
            return;
        }
        V2TIMUserFullInfo self = im.profile(im.loginUser);
        message.sender = im.loginUser;
        message.userID = toGroup ? null : receiver;
        message.groupID = toGroup ? groupID : null;
        message.nickName = self.nickName;
        message.faceUrl = self.faceUrl;
        message.timestamp = System.currentTimeMillis() / 1000;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        im.messages.add(message);
        V2TIMManager.post(() -> {
            if (callback instanceof V2TIMSendCallback) {
                ((V2TIMSendCallback<V2TIMMessage>) callback).onProgress(100);
            }
            callback.onSuccess(message);
            im.deliver(message);
        });
    }

    /** Up to count messages with the user, newest first, older than lastMsg (null: from the newest). */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("c2c_" + userID, count, lastMsg, callback);
    }

    /** Up to count messages of the group, newest first, older than lastMsg (null: from the newest). */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        if (im.loginUser != null && !im.isMember(groupID, im.loginUser)) {
            V2TIMManager.error(callback, V2TIMManager.ERR_SVR_GROUP_PERMISSION_DENY, "not a group member");
            return;
        }
        history("group_" + groupID, count, lastMsg, callback);
    }

    private void history(String conversationID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        if (im.loginUser == null) {
            V2TIMManager.error(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMMessage> page = new ArrayList<>();
        int from = lastMsg == null ? im.messages.size() : im.messages.indexOf(lastMsg);
        for (int i = from - 1; i >= 0 && page.size() < count; i--) {
            V2TIMMessage message = im.messages.get(i);
            if (im.inView(message, im.loginUser) && V2TIMManager.conversationID(message, im.loginUser).equals(conversationID)) {
                page.add(message);
            }
        }
        V2TIMManager.success(callback, page);
    }

    /** Sends the user a read receipt of the chat with them. */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        if (im.loginUser == null) {
            V2TIMManager.error(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMManager.success(callback);
        if (userID.equals(im.loginUser)) {
            List<V2TIMMessageReceipt> receipts = Collections.singletonList(new V2TIMMessageReceipt());
            V2TIMManager.post(() -> {
                for (V2TIMAdvancedMsgListener listener : im.advancedListeners) {
                    listener.onRecvC2CReadReceipt(receipts);
                }
            });
        }
    }

    /** Revokes a sent message younger than two minutes; the receiver, when logged in, is told. */
    public void revokeMessage(V2TIMMessage msg, V2TIMCallback callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        if (im.loginUser == null) {
            V2TIMManager.error(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (System.currentTimeMillis() / 1000 - msg.timestamp > REVOKE_TIME_LIMIT) {
            V2TIMManager.error(callback, V2TIMManager.ERR_SVR_MSG_REVOKE_TIME_LIMIT, "message older than two minutes");
            return;
        }
        msg.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
        V2TIMManager.success(callback);
        if (msg.groupID == null && msg.userID.equals(im.loginUser)) {
            V2TIMManager.post(() -> {
                for (V2TIMAdvancedMsgListener listener : im.advancedListeners) {
                    listener.onRecvMessageRevoked(msg.msgID);
                }
            });
        }
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManager.getInstance().advancedListeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManager.getInstance().advancedListeners.remove(listener);
    }
}
