/*
 * Wraps the Tencent IM SDK in a lazily created singleton that mostly forwards calls to
 * V2TIMManager and its message and conversation managers, with results delivered through the
 * caller's callback. Listeners added here must be removed through the matching remove method.
 * updateImProfile copies the current user's avatar and nickname from AppDataManager into the IM
 * profile and, on success, into the TUIKit general config.
 */
package com.zalrivan.gart.teacher.utils;

import android.text.TextUtils;

import com.zalrivan.gart.teacher.appmanager.AppDataManager;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversationManager;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.List;

public class TencentImUtils {
    private static TencentImUtils tencentImUtils;
    /**
     * The three manager references are taken once, when the single instance is built, and reused
     * by every later call.
     */
    public V2TIMManager v2TIMManager = V2TIMManager.getInstance();

    public V2TIMMessageManager messageManager = V2TIMManager.getMessageManager();

    private TencentImUtils() {
    }

    public V2TIMConversationManager v2TIMConversationManager = V2TIMManager.getConversationManager();

    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static TencentImUtils getInstance() {
        if (tencentImUtils == null) {
            tencentImUtils = new TencentImUtils();
        }
        return tencentImUtils;
    }

    //腾讯IM 登录
    public void login(String userName, String userSig, V2TIMCallback callback) {
        v2TIMManager.login(userName, userSig, callback);
    }

    //退出登录
    public void loginOut(V2TIMCallback callback) {
        v2TIMManager.logout(callback);
    }


    /**
     * 消息发送
     */
    public void sendC2CTextMessage(String content, String userName, V2TIMValueCallback<V2TIMMessage> callback) {
        v2TIMManager.sendC2CTextMessage(content, userName, callback);
    }

    /**
     * 群消息发送
     */
    public void sendGroupTextMessage(String content, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        v2TIMManager.sendGroupTextMessage(content, groupID, priority, callback);
    }
    /**
     * Forwards the raw byte payload and the int argument unchanged to the SDK's group
     * custom-message send.
     */
    public void sendGroupCustomMessage(byte[] content, String groupID,int value, V2TIMValueCallback<V2TIMMessage> callback) {
        v2TIMManager.sendGroupCustomMessage(content,groupID,value,callback);
    }

    /**
     *  获取用户聊天记录
     */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMessage, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        messageManager.getC2CHistoryMessageList(userID, count, lastMessage, callback);
    }

    /**
     * 获取群聊天记录
     */
    public void getGroupHistoryMessageList(String userID, int count, V2TIMMessage lastMessage, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        // Forwards the first argument to the SDK as the group ID.
        messageManager.getGroupHistoryMessageList(userID, count, lastMessage, callback);
    }

    /**
     * 加入群
     */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        v2TIMManager.joinGroup(groupID, message, callback);
    }

    /**
     * 退出群
     */
    public void quitGroup(String groupID, V2TIMCallback callback) {
        v2TIMManager.quitGroup(groupID, callback);
    }

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        v2TIMConversationManager.getConversationList(nextSeq, count, callback);
    }

    /**
     * 标记单聊消息已读
     */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        messageManager.markC2CMessageAsRead(userID, callback);
    }

    /** 注册监听*/
    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        v2TIMManager.addSimpleMsgListener(listener);
    }
    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        v2TIMManager.removeSimpleMsgListener(listener);
    }
    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        messageManager.addAdvancedMsgListener(listener);
    }
    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        messageManager.removeAdvancedMsgListener(listener);
    }

    //判断是否已登录
    public boolean isLogin() {
        // Reads the status from the SDK on each call instead of using the stored v2TIMManager;
        // only a status equal to 1 counts as logged in.
        boolean isLogin = V2TIMManager.getInstance().getLoginStatus() == 1;
        return isLogin;
    }

    public void updateImProfile(String content){
        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        //修改 IM 用户头像
        String imFaceUrl = AppDataManager.getUserInfo().getHeaderimg();
        String imNickName = AppDataManager. getUserInfo().getNickname();
        // An empty avatar URL is left off the request; the nickname is set unconditionally.
        if (!TextUtils.isEmpty(imFaceUrl)) {
            v2TIMUserFullInfo.setFaceUrl(imFaceUrl);
        }
        v2TIMUserFullInfo.setNickname(AppDataManager. getUserInfo().getNickname());
        // The TUIKit config is updated only in onSuccess, so a failed update leaves the UI kit's
        // cached avatar and nickname as they were.
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtil.e("IM设置头像成功");
                // Uses the values captured before the call, so later changes to the user info do
                // not affect what is stored here.
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(imFaceUrl);
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserNickname(imNickName);
            }

            @Override
            public void onError(int code, String desc) {
                // Failure is only logged; nothing is retried and the caller is not told.
                LogUtil.e("IM设置头像失败：" + code + "：原因：" + desc);
            }
        });
    }

}
