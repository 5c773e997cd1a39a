/*
 * Rebuilds every outgoing request with shared headers: token, platform, app and OS versions,
 * device id, a fresh random nonce, the current time, the last known coordinates and the network
 * type. The values are read fresh on each request, so a new token or location applies at once.
 */
package com.zalrivan.gart.teacher.net.intercept;

import android.os.Build;

import com.blankj.utilcode.util.DeviceUtils;
import com.zalrivan.gart.teacher.ZalriVanApp;
import com.zalrivan.gart.teacher.appmanager.AppDataManager;
import com.zalrivan.gart.teacher.appmanager.AppManager;
import com.zalrivan.gart.teacher.bean.LocationInfoBean;
import com.zalrivan.gart.teacher.net.HttpConfig;

import java.io.IOException;
import java.util.UUID;

import deal.ArtAop;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给每个请求加上公共请求头。未登录时 Authorization 为空串。
 * accessKey、accessSecret、签名和 referer 在app里没有取值，不发送。
 */
public class OkHttpIntercept implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Read once so the TIMESTAMP and TIMEMAP headers carry the same millisecond value.
        String time = String.valueOf(System.currentTimeMillis());
        LocationInfoBean locationInfo = AppDataManager.getLocationInfo();
        // header() replaces any same-named header already on the request instead of adding a
        // second one; a new UUID is drawn on each call.
        Request request = chain.request().newBuilder()
                .header(HttpConfig.AUTHORZATION, AppDataManager.getToken())
                .header(HttpConfig.PLATFORM, "android")
                .header(HttpConfig.VERSION, AppManager.getAppVersionName())
                .header(HttpConfig.DEVICE_VERSION, Build.VERSION.RELEASE)
                .header(HttpConfig.UUID, DeviceUtils.getUniqueDeviceId())
                .header(HttpConfig.NONCE, UUID.randomUUID().toString())
                .header(HttpConfig.TIMESTAMP, time)
                .header(HttpConfig.TIMEMAP, time)
                .header(HttpConfig.LOCATIONX, String.valueOf(locationInfo.getLongitude()))
                .header(HttpConfig.LOCATIONY, String.valueOf(locationInfo.getLatitude()))
                .header(HttpConfig.NETWORKTYPE, String.valueOf(ArtAop.getNetworkType(ZalriVanApp.getInstance())))
                .build();
        // Any interceptor later in the chain sees the rebuilt request with these headers.
        return chain.proceed(request);
    }
}
