/*
 * Starts third-party login. QQ login creates a new Tencent instance on each call and asks for
 * scope "all". WeChat login sends an authorization request through the app-wide IWXAPI held by
 * ZalriVanApp. Both results arrive asynchronously: QQ's go to the given IUiListener, and nothing
 * in this class receives the WeChat response.
 */
package com.zalrivan.gart.teacher.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrivan.gart.teacher.ZalriVanApp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class LoginUtil {
    private static LoginUtil logUtil;
    private IWXAPI wxapi;
    private Tencent tencent;

    public static LoginUtil getInstance(){
        if (logUtil == null)
            logUtil = new LoginUtil();
        return logUtil;
    }


    /**
     * QQ登录
     * @param mActivity
     * @param iUiListener
     */
    public void loginByQQ(Activity mActivity, IUiListener iUiListener){
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID",mActivity.getApplicationContext());
        tencent.login(mActivity,"all",iUiListener);
    }


    /**
     * 微信登录
     */
    public void loginByWechat(){
        wxapi = ZalriVanApp.getInstance().iwxapi;
        // Without the WeChat app installed, no request is sent and the user only sees a short
        // toast.
        if (!wxapi.isWXAppInstalled()){
            ToastUtils.showShort("您的设备未安装微信客户端");
        }else {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            wxapi.sendReq(req);
        }
    }


}
