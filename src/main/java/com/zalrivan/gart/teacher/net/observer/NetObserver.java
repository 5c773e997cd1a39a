/*
 * Base Observer for network calls. Any error is funnelled through handleException into one
 * ResponeThrowable, then onError(ResponeThrowable) closes loaders and toasts the message.
 * Subclasses supply onNext. The Activity is optional and only suppresses the toast once that page
 * is finishing.
 */
package com.zalrivan.gart.teacher.net.observer;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;
import com.zalrivan.gart.teacher.net.exception.ResponeThrowable;
import com.zalrivan.gart.teacher.net.progress.LatteLoader;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * 请求结果的回调，子类只需实现 onNext。
 * 失败统一走 onError(ResponeThrowable)：关闭加载框并提示 message；要在失败后做别的事，重写它并先调 super。
 */
public abstract class NetObserver<T> implements Observer<T> {
    /**
     * 发起请求的页面，页面已在关闭时不再提示
     */
    private Activity mActivity;

    /**
     * Without an Activity, mActivity stays null and error toasts are always shown.
     */
    public NetObserver() {
    }

    public NetObserver(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        // Routes the raw Rx error to the typed overload so subclasses override just one place.
        onError(handleException(e));
    }

    public void onError(ResponeThrowable responeThrowable) {
        // Closes every open loader, including those started by other requests.
        LatteLoader.stopLoading();
        if (mActivity == null || !mActivity.isFinishing()) {
            ToastUtils.showShort(responeThrowable.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * 接口错误原样交出，其它异常按类型给出提示文字
     */
    private static ResponeThrowable handleException(Throwable e) {
        // Checked first so server error codes and messages from ResponseHande pass through intact;
        // the later checks give fixed texts.
        if (e instanceof ResponeThrowable) {
            return (ResponeThrowable) e;
        }
        if (e instanceof HttpException) {
            return new ResponeThrowable(e, ((HttpException) e).code(), "网络错误");
        }
        if (e instanceof IOException) {
            return new ResponeThrowable(e, ResponeThrowable.UNKNOWN, "网络连接失败，请检查网络");
        }
        if (e instanceof JsonParseException) {
            return new ResponeThrowable(e, ResponeThrowable.UNKNOWN, "数据解析错误");
        }
        return new ResponeThrowable(e, ResponeThrowable.UNKNOWN, "未知错误");
    }
}
