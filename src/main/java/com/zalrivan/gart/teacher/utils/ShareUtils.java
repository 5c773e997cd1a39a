/*
 * Shares a web page link to WeChat, either to a chat or to Moments, through the app-wide IWXAPI
 * held by ZalriVanApp. shareWechatShare checks that WeChat is installed, loads the thumbnail with
 * Glide and then calls send. A failed image load still shares, only without a thumbnail. send
 * builds the web page message and the request, and picks the scene from the type string.
 */
package com.zalrivan.gart.teacher.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zalrivan.gart.teacher.ZalriVanApp;

/**
 * 微信分享网页
 */
public class ShareUtils {
    /**
     * 分享渠道：微信好友、朋友圈
     */
    public static final String WECHAT = "wechat";
    public static final String WECHAT_MOMENTS = "wechat_moments";

    /**
     * Edge length in pixels, used both for the Glide target and for the final scaled copy.
     */
    private static final int THUMB_SIZE = 150;
    private static ShareUtils shareUtils;

    public static ShareUtils getInstance() {
        if (shareUtils == null) {
            shareUtils = new ShareUtils();
        }
        return shareUtils;
    }

    /**
     * 先加载缩略图再分享，缩略图加载失败时不带图分享。结果由 WXEntryActivity 交给 WechatUtil。
     *
     * @param type WECHAT_MOMENTS 分享到朋友圈，其它分享给好友
     */
    public void shareWechatShare(String type, String title, String description, String imageUrl, String url) {
        IWXAPI iwxapi = ZalriVanApp.getInstance().iwxapi;
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showShort("您的设备未安装微信客户端");
            return;
        }
        // The application is Glide's context here, so the load is not bound to a screen's
        // lifecycle, and the share can still go out after the calling page closes.
        Glide.with(ZalriVanApp.getInstance()).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // createScaledBitmap forces exactly 150×150, because the loaded bitmap can differ
                // from the target size.
                send(iwxapi, type, title, description, Bitmap.createScaledBitmap(resource, THUMB_SIZE, THUMB_SIZE, true), url);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                send(iwxapi, type, title, description, null, url);
            }

            // Nothing is held past onResourceReady, so there is nothing to release here.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private void send(IWXAPI iwxapi, String type, String title, String description, Bitmap thumb, String url) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            msg.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time makes the transaction tag differ from one request to the next.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Any type other than WECHAT_MOMENTS, including WECHAT and null, is sent to a chat
        // session.
        req.scene = WECHAT_MOMENTS.equals(type) ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        iwxapi.sendReq(req);
    }
}
