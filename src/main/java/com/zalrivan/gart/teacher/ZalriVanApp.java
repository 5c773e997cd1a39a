/*
 * Application that keeps a static handle to itself and holds back third-party SDK setup until an
 * InitEvent arrives over EventBus. onCreate only records the instance and subscribes. initSdk then
 * builds the WeChat API and the Qiniu upload manager, which other code reads from the public
 * fields, and starts the downloader, the rich-text cache, push and the analytics SDK.
 */
package com.zalrivan.gart.teacher;

import android.app.Application;
import android.net.Uri;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.igexin.sdk.PushManager;
import com.liulishuo.filedownloader.FileDownloader;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.zalrivan.gart.teacher.event.InitEvent;
import com.zalrivan.gart.teacher.net.ServerConfig;
import com.zzhoujay.richtext.RichText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZalriVanApp extends Application {
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    /**
     * Set in onCreate, so getInstance returns null only before the Application has been created.
     */
    private static ZalriVanApp instance;

    /**
     * 微信（登录、分享、支付）和七牛上传，同意隐私协议前为 null
     */
    public IWXAPI iwxapi;
    public UploadManager uploadManager;

    public static ZalriVanApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 三方SDK等用户同意隐私协议后再初始化，StartActivity 会发 InitEvent
        EventBus.getDefault().register(this);
    }

    /**
     * 每次打开启动页都会发 InitEvent，只有第一次初始化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initSdk(InitEvent event) {
        // Unsubscribing before any SDK call means a later InitEvent does not retry when a call
        // further down fails.
        EventBus.getDefault().unregister(this);
        iwxapi = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true);
        iwxapi.registerApp(WECHAT_APP_ID);
        // 七牛上传地址默认由 SDK 决定；设置了文件服务器时传到那里
        String fileServer = SPUtils.getInstance().getString(ServerConfig.FILE_SERVER);
        uploadManager = StringUtils.isEmpty(fileServer) ? new UploadManager() : new UploadManager(new Configuration.Builder()
                .zone(new FixedZone(new String[]{Uri.parse(fileServer).getAuthority()})).useHttps(false).build());
        FileDownloader.setup(this);
        RichText.initCacheDir(this);
        PushManager.getInstance().initialize(this);
        UMConfigure.init(this, UMENG_APP_KEY, "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
