/*
 * Receives callbacks from the WeChat OpenSDK and turns a granted login into a user profile that is
 * handed to the shared WechatUtil instance. onCreate passes the launching intent to the SDK, which
 * calls onReq or onResp on this handler. For an approved login, getAccessToken builds the
 * code-exchange URL and getAuth fetches it asynchronously, then parses the token and openid on the
 * UI thread. getWechatUserInfoBean then fetches and parses the profile. The activity shows no UI
 * of its own, and its login and share branches close it with finish() when they end.
 */
package com.zalrivan.gart.teacher.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.zalrivan.gart.teacher.ui.other.bean.WechatTokenBean;
import com.zalrivan.gart.teacher.ui.other.bean.WechatUserInfoBean;
import com.zalrivan.gart.teacher.utils.OkHttpUtils;
import com.zalrivan.gart.teacher.utils.WechatUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Compared against baseResp.getType() in onResp. Response types other than these two are
     * ignored and do not finish the activity.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    private static final int RETURN_MSG_TYPE_SHARE = 2;

    private IWXAPI iwxapi;
    /**
     * Shared singleton that receives every login and share outcome reported by this activity.
     */
    private WechatUtil wechatUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wechatUtil = WechatUtil.getInstance();
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // handleIntent reads the SDK payload from the launching intent and dispatches it to onReq
        // or onResp on this object. No onNewIntent override exists here, so only the intent that
        // created the activity is handled.
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Incoming requests from WeChat are not processed; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.getType()) {
            case RETURN_MSG_TYPE_LOGIN:
                // 授权登录
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        Log.e("am","===>用户拒绝授权");
                        wechatUtil.OnReject();
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        // A login response carries the one-time authorization code in
                        // SendAuth.Resp.code, which is exchanged below for an access token.
                        String code = ((SendAuth.Resp) baseResp).code;
                        // finish() is not called here; the network chain that starts here closes
                        // the activity once it succeeds or fails.
                        getAccessToken(code);
                        Log.e("am","===>获取accesstoken");
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        Log.e("am","===>用户取消");
                        wechatUtil.OnCancel();
                        finish();
                        break;
                    // Any other error code closes the activity without notifying wechatUtil.
                    default:
                        finish();
                        break;
                }
                break;
            case RETURN_MSG_TYPE_SHARE:
                // 分享回调
                switch (baseResp.errCode) {
                    // Only a successful share is reported; every other code falls through to the
                    // finish() below.
                    case BaseResp.ErrCode.ERR_OK:
                        wechatUtil.onShareSuccess();
                        break;
                }
                finish();
                break;
        }
    }

    private void getAccessToken(String code) {
        Log.e("am","===>getAccessToken");
        // OAuth2 code exchange: appid, secret and the received code, with
        // grant_type=authorization_code.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + "YOUR_WECHAT_APP_ID" + "&secret=" + "YOUR_WECHAT_APP_SECRET" + "&code=" + code + "&grant_type=authorization_code";
        getAuth(url);
    }

    private void getAuth(String url) {
        Log.e("am","===>getAuth");
        OkHttpUtils.getInstance().getDataAsynFromNet(url, new OkHttpUtils.MyNetCall() {
                    @Override
                    public void success(Call call, final Response response) throws IOException {
                        final String body;
                        try {
                            // The body is read fully on the callback's thread, so the Runnable
                            // only receives a plain string. A read error is reported through erro
                            // and closes the activity.
                            body = response.body().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                            wechatUtil.erro(e);
                            WXEntryActivity.this.finish();
                            return;
                        }
                        WXEntryActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Gson maps the token JSON onto WechatTokenBean; only access_token
                                // and openid are used to build the next request.
                                WechatTokenBean wechatTokenBean = new Gson()
                                        .fromJson(body, WechatTokenBean.class);
                                String access_token = wechatTokenBean.getAccess_token();
                                String openid = wechatTokenBean.getOpenid();
                                final String userInfoUrl = "https://api.weixin.qq.com/sns/userinfo?" +
                                        "access_token=" + access_token +
                                        "&openid=" + openid;
                                // the access token is kept out of the log
                                LogUtils.dTag("userInfoUrl", "https://api.weixin.qq.com/sns/userinfo?openid=" + openid);
                                // Chains the second request; the activity is finished only when
                                // that request completes or fails.
                                getWechatUserInfoBean(userInfoUrl);
                            }
                        });
                    }

                    @Override
                    public void failed(Call call, IOException e) {
                        // A failed token request is reported through erro and ends the login flow.
                        wechatUtil.erro(e);
                        WXEntryActivity.this.finish();
                    }
                }
        );
    }

    private void getWechatUserInfoBean(String url) {
        Log.e("am","===>getWechatUserInfoBean");
        OkHttpUtils.getInstance().getDataAsynFromNet(url, new OkHttpUtils.MyNetCall() {
            @Override
            public void success(Call call, final Response response) throws IOException {
                final String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("am","===>IOException");
                    wechatUtil.erro(e);
                    WXEntryActivity.this.finish();
                    return;
                }
                WXEntryActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The profile JSON is parsed on the UI thread. It is then passed to
                        // OnSuccess before the activity closes, so listeners get the result first.
                        WechatUserInfoBean wechatUserInfoBean = new Gson()
                                .fromJson(body, WechatUserInfoBean.class);
                        Log.e("am","===>wechatUtil.OnSuccess");
                        wechatUtil.OnSuccess(wechatUserInfoBean);
                        WXEntryActivity.this.finish();
                    }
                });
            }

            @Override
            public void failed(Call call, IOException e) {
                // A failed profile request is reported the same way as a failed token request.
                wechatUtil.erro(e);
                Log.e("am","===>failed");
                WXEntryActivity.this.finish();
            }
        });
    }
}
