/*
 * Wraps one lazily created OkHttpClient with 10-second connect and read timeouts, and offers an
 * asynchronous GET that forwards OkHttp's callback to a MyNetCall. Both callbacks arrive on
 * OkHttp's worker thread. The response is handed on unread, so the success handler is responsible
 * for reading its body and closing it.
 */
package com.zalrivan.gart.teacher.utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 后台接口以外的简单GET请求（微信授权、七牛上传凭证）。回调在子线程，更新界面要自己切回主线程。
 */
public class OkHttpUtils {
    private static OkHttpUtils okHttpUtils;
    private OkHttpClient client;

    private OkHttpUtils() {
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttpUtils getInstance() {
        if (okHttpUtils == null) {
            okHttpUtils = new OkHttpUtils();
        }
        return okHttpUtils;
    }

    /**
     * 异步GET，有返回（无论状态码）走 success，连不上走 failed
     */
    public void getDataAsynFromNet(String url, MyNetCall myNetCall) {
        // Request.Builder.url throws IllegalArgumentException for a string that is not an http or
        // https URL. A malformed url therefore fails here, on the caller's thread, and never
        // reaches failed.
        Request request = new Request.Builder().url(url).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                myNetCall.failed(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                myNetCall.success(call, response);
            }
        });
    }

    public interface MyNetCall {
        void success(Call call, Response response) throws IOException;

        void failed(Call call, IOException e);
    }
}
