/*
 * Logs each HTTP exchange when built with isDebug true; otherwise it passes requests straight
 * through. Instances are made only through Builder, whose flag defaults to false.
 */
package com.zalrivan.gart.teacher.net.intercept;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * 请求日志：isDebug 时打印请求地址、请求体、返回码、耗时和返回内容。请求头不打印，token 不进日志。
 */
public class OkHttpInterceptNews implements Interceptor {
    private static final String TAG = "OkHttp";
    private boolean isDebug;

    private OkHttpInterceptNews(Builder builder) {
        this.isDebug = builder.isDebug;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // With logging off, the request is forwarded untouched and no body is read.
        if (!isDebug) {
            return chain.proceed(request);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("--> ").append(request.method()).append(' ').append(request.url());
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            // Writes the body into a separate buffer so it can be logged; the body is decoded as
            // UTF-8 whatever its content type.
            request.body().writeTo(buffer);
            sb.append('\n').append(buffer.readUtf8());
        }
        Log.d(TAG, sb.toString());

        // Timing covers only chain.proceed, not the request logging above.
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Log.e(TAG, "<-- HTTP FAILED: " + request.url() + " " + e);
            // Rethrown after logging so callers' error handling sees the same exception.
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        Log.d(TAG, "<-- " + response.code() + ' ' + request.url() + " (" + tookMs + "ms)\n"
                + response.peekBody(1024 * 1024).string());
        return response;
    }

    public static class Builder {
        private boolean isDebug;

        public Builder isDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        public OkHttpInterceptNews build() {
            return new OkHttpInterceptNews(this);
        }
    }
}
