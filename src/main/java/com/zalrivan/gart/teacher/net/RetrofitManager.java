/*
 * Builds one shared Retrofit instance on first use and hands out API proxies from it. requestData
 * runs a Call asynchronously and routes the result to a DropInterface. The client trusts a
 * certificate read from app assets, runs two interceptors, and caps connect, read and write at
 * OUTTIME seconds. Success results are posted to the main looper through one static handler.
 */
package com.zalrivan.gart.teacher.net;

import android.os.Handler;
import android.os.Looper;

import com.zalrivan.gart.teacher.ZalriVanApp;
import com.zalrivan.gart.teacher.net.intercept.OkHttpIntercept;
import com.zalrivan.gart.teacher.net.intercept.OkHttpInterceptNews;
import com.zalrivan.gart.teacher.net.sslfactory.HttpsUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * HTTP请求
 */
public class RetrofitManager {
    /**
     * Cached after the first successful build. It stays null if the certificate asset cannot be
     * read, so the next getInstance call tries again.
     */
    private static Retrofit retrofit;
    private static final int OUTTIME = 10;   //超时时间

    private static Handler handler = new Handler(Looper.getMainLooper()); // 主线程Handler

    private static Retrofit getInstance() {
        if (retrofit == null) {
            try {
                // If opening the asset throws IOException, the whole build is skipped and the
                // method returns null.
                InputStream inputStream = ZalriVanApp.getInstance().getAssets().open("zalrivan.crt");
                HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory(inputStream);

                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        .addInterceptor(new OkHttpIntercept())
                        ;
                // HttpsUtils builds the socket factory and trust manager from the asset.
                // Interceptors run in the order they were added, so OkHttpIntercept sees each
                // request before OkHttpInterceptNews.
                builder.sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                        .addInterceptor(new OkHttpInterceptNews.Builder().isDebug(true).build());
                builder.connectTimeout(OUTTIME, TimeUnit.SECONDS)
                        .readTimeout(OUTTIME, TimeUnit.SECONDS)
                        .writeTimeout(OUTTIME, TimeUnit.SECONDS);

                OkHttpClient client = builder.build();
                // Relative @POST paths in the Api interfaces resolve under this base URL, while
                // paths that start with / keep only its scheme and host. The RxJava2 adapter built
                // by create() lets methods return Observable and runs the request on the
                // subscribing thread. Gson turns bean bodies and JSON replies into objects.
                retrofit = new Retrofit.Builder()
                        .baseUrl(ServerConfig.api("https://api.example:9999/gart-common-api/"))
                        .client(client)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                return retrofit;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return retrofit;
    }

    // 动态代理的泛型方法,传进Api接口的位字节码文件反射出方法并执行
    public static <T> T getServer(Class<T> server) {
        // This runs before the null check, so even a null argument triggers the one-time setup.
        Retrofit retrofit = getInstance();
        if (server == null) {
            throw new IllegalStateException();    //如果是空的就抛一个运行时异常
        }
        // Returns a proxy. Each method call on it builds a request from that method's annotations
        // and sends it through the shared client.
        return retrofit.create(server);
    }


    //异步执行请求，并把结果交给dropInterface
    public static <T> void requestData(Call<T> call, DropInterface<T> dropInterface) {
        // enqueue sends the request off the calling thread. A Call can be enqueued only once, so a
        // used one must be cloned before it is passed in again.
        call.enqueue(new Callback<T>() {
            // Also reached for HTTP 4xx and 5xx replies, where body() is null. The receiver must
            // therefore check the code passed along with it.
            public void onResponse(Call<T> call, final Response<T> response) {
                // 切换到主线程回调
                handler.post(new Runnable() {
                    public void run() {    // 异步将数据返回出去
                        dropInterface.onSucess(response.body(), response.message(), response.code());
                    }
                });
            }

            // This is not posted through the handler, so it runs on whichever thread Retrofit
            // delivers the callback on.
            public void onFailure(Call<T> call, Throwable throwable) {
                dropInterface.onFailure(call, throwable);    // 直接抛给上一层处理
            }

        });
    }



}
