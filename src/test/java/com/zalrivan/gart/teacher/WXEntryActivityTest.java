package com.zalrivan.gart.teacher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zalrivan.gart.teacher.ui.mine.activity.AccountSettingActivity;
import com.zalrivan.gart.teacher.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** WeChat's answer to a login the app asked for, as WeChat hands it to the app's WXEntryActivity. */
public class WXEntryActivityTest extends JobTest {

    @Before
    public void loggedIn() {
        login();
    }

    /** What WeChat sends back: the response in a message to the app's entry screen, with the SDK's checksum. */
    private static Intent fromWeChat(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return nextStarted();
    }

    @Test
    public void aCancelledLoginIsToldToTheScreenThatAskedAndTheEntryCloses() {
        // the account settings wait for the WeChat login they started to bind WeChat
        open(AccountSettingActivity.class, null);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Intent intent = fromWeChat(resp);
        assertStarts(WXEntryActivity.class, intent);

        Activity entry = open(WXEntryActivity.class, intent);
        waitUntil(() -> "取消授权".equals(toast()));
        assertTrue(entry.isFinishing());
    }
}
