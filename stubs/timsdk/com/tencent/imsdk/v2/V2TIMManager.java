/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), whose native code cannot load here: an IM kept in this
 * process. Login takes the user signature as given (the backend's im/userSig made it); messages, group members
 * and profiles live in memory. A message reaches the listeners when its receiver is the logged-in user,
 * so a chat with oneself loops back. Callbacks run on the main thread, as the SDK's do.
 */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SVR_GROUP_PERMISSION_DENY = 10007;
    static final int ERR_SVR_GROUP_ALLREADY_MEMBER = 10013;
    static final int ERR_SVR_MSG_REVOKE_TIME_LIMIT = 20016;

    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();

    String loginUser;
    /** Every message sent in this process, oldest first. */
    final List<V2TIMMessage> messages = new ArrayList<>();
    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    private final Map<String, Set<String>> groupMembers = new HashMap<>();
    final List<V2TIMAdvancedMsgListener> advancedListeners = new CopyOnWriteArrayList<>();

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            error(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        loginUser = userID;
        success(callback);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        success(callback);
    }

    public int getLoginStatus() {
        return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (loginUser == null) {
            error(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMUserFullInfo self = profile(loginUser);
        if (info.nickName != null) {
            self.nickName = info.nickName;
        }
        if (info.faceUrl != null) {
            self.faceUrl = info.faceUrl;
        }
        success(callback);
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = messageManager.createTextMessage(text);
        messageManager.send(message, userID, null, callback);
        return message.msgID;
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = messageManager.createTextMessage(text);
        messageManager.send(message, null, groupID, callback);
        return message.msgID;
    }

    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = messageManager.createCustomMessage(customData);
        messageManager.send(message, null, groupID, callback);
        return message.msgID;
    }

    /** A group is made by its first member joining. */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (loginUser == null) {
            error(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        Set<String> members = groupMembers.get(groupID);
        if (members == null) {
            members = new HashSet<>();
            groupMembers.put(groupID, members);
        }
        if (!members.add(loginUser)) {
            error(callback, ERR_SVR_GROUP_ALLREADY_MEMBER, "already a group member");
            return;
        }
        success(callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        if (loginUser == null) {
            error(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (!isMember(groupID, loginUser)) {
            error(callback, ERR_SVR_GROUP_PERMISSION_DENY, "not a group member");
            return;
        }
        groupMembers.get(groupID).remove(loginUser);
        success(callback);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
    }

    boolean isMember(String groupID, String user) {
        Set<String> members = groupMembers.get(groupID);
        return members != null && members.contains(user);
    }

    V2TIMUserFullInfo profile(String user) {
        V2TIMUserFullInfo info = profiles.get(user);
        if (info == null) {
            info = new V2TIMUserFullInfo();
            profiles.put(user, info);
        }
        return info;
    }

    /** Whether the user sees the message: one-to-one as sender or receiver, in a group as a member. */
    boolean inView(V2TIMMessage message, String user) {
        return message.groupID != null ? isMember(message.groupID, user) : user.equals(message.sender) || user.equals(message.userID);
    }

    /** The ID of the conversation the message is in, as the user sees it. */
    static String conversationID(V2TIMMessage message, String user) {
        if (message.groupID != null) {
            return "group_" + message.groupID;
        }
        return "c2c_" + (user.equals(message.sender) ? message.userID : message.sender);
    }

    /**
     * Hands a sent one-to-one message to the listeners when the logged-in user receives it. A group message is always
     * sent by the logged-in user, and no one gets their own messages back.
     */
    void deliver(V2TIMMessage message) {
        if (message.groupID != null || !message.userID.equals(loginUser)) {
            return;
        }
        for (V2TIMAdvancedMsgListener listener : advancedListeners) {
            listener.onRecvNewMessage(message);
        }
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void success(V2TIMCallback callback) {
        post(callback::onSuccess);
    }

    static <T> void success(V2TIMValueCallback<T> callback, T value) {
        post(() -> callback.onSuccess(value));
    }

    static void error(V2TIMCallback callback, int code, String desc) {
        post(() -> callback.onError(code, desc));
    }

    static void error(V2TIMValueCallback<?> callback, int code, String desc) {
        post(() -> callback.onError(code, desc));
    }
}
