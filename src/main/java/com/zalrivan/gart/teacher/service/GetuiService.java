/*
 * Receives push SDK callbacks as a GTIntentService, and every handler except onReceiveMessageData
 * has an empty body. Pass-through payloads are turned into text, logged under the
 * "GTIntentService" tag and parsed as JSON. The PHONE_TYPE field is then compared with "ANDROID",
 * and nothing follows from a match.
 */
package com.zalrivan.gart.teacher.service;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.json.JSONObject;

public class GetuiService extends GTIntentService {

    /**
     * 推送服务启动
     *
     * @param context
     */
    @Override
    public void onReceiveServicePid(Context context, int i) {

    }

    /**
     * clientid返回
     *
     * @param context
     * @param s
     */
    @Override
    public void onReceiveClientId(Context context, String s) {


    }

    /**
     * 透传消息接收
     *
     * @param context
     * @param gtTransmitMessage
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        // new String(byte[]) names no charset, so the payload is decoded with the platform default
        // charset.
        byte[] payload = gtTransmitMessage.getPayload();
        String data = new String(payload);
        Log.i("GTIntentService", "onReceiveMessageData: " + data);
        try {
            // A payload that is not JSON, or that has no PHONE_TYPE key (JSONObject.getString
            // throws when the key is absent), raises an exception here. The empty catch below
            // swallows it, so such messages are only logged.
            JSONObject jsonObject = new JSONObject(data);
            if ("ANDROID".equals(jsonObject.getString("PHONE_TYPE"))) {
            }
        } catch (Exception e) {

        }
    }

    /**
     * 通知到达
     *
     * @param context
     * @param gtNotificationMessage
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    /**
     * 通知点击事件
     *
     * @param context
     * @param gtNotificationMessage
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    /**
     * 在线状态
     *
     * @param context
     * @param b
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean b) {

    }

    /**
     * onReceiveCommandResult		指令下发的返回结果
     *
     * @param context
     * @param gtCmdMessage
     */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

}
