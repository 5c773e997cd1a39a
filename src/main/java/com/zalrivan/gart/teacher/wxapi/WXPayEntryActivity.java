/*
 * Receives WeChat pay results and forwards each outcome to the WechatPayUtil singleton, closing
 * itself afterwards. It reuses the IWXAPI held by the application object, so that object must be
 * set up before this activity starts. onNewIntent re-dispatches when an existing instance is
 * brought back with a new result.
 */
package com.zalrivan.gart.teacher.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalrivan.gart.teacher.ZalriVanApp;
import com.zalrivan.gart.teacher.utils.WechatPayUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI iwxapi;
    private WechatPayUtil wechatPayUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iwxapi = ZalriVanApp.getInstance().iwxapi;
        iwxapi.handleIntent(getIntent(),this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the result now being handled.
        setIntent(intent);
        iwxapi.handleIntent(intent,this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The singleton is fetched on every response rather than in onCreate.
        wechatPayUtil = WechatPayUtil.getInstance();
        // Only pay responses are mapped to callbacks; error codes other than these three close
        // without notifying wechatPayUtil.
        if(baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
            switch (baseResp.errCode){
                case BaseResp.ErrCode.ERR_COMM:
                    wechatPayUtil.onWeChatPayFail();
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    wechatPayUtil.onWechatPayCancel();
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    wechatPayUtil.onPayWechatSuccess();
                    finish();
                    break;
                default:
                    finish();
                    break;
            }
        }
        // Runs after the switch as well, so every response, pay or not, closes the activity.
        finish();
    }
}
