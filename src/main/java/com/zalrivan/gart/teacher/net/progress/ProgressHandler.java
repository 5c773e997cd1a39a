/*
 * Wraps a request with a loader shown on subscribe and closed on any end.
 */
package com.zalrivan.gart.teacher.net.progress;

import android.app.Activity;

import io.reactivex.ObservableTransformer;

/**
 * 请求期间显示加载框，放在 threadChange 之后
 */
public class ProgressHandler {

    /**
     * @param isBlock true 为阻塞的加载框，请求结束前返回键关不掉；false 时返回键可关闭加载框，请求照常进行
     */
    public static <T> ObservableTransformer<T, T> applyProgressBar(Activity activity, boolean isBlock) {
        // doFinally also runs on dispose. After threadChange's observeOn, it runs on the main
        // thread, where dialogs can be dismissed.
        return upstream -> upstream
                .doOnSubscribe(disposable -> LatteLoader.startLoading(activity, !isBlock))
                .doFinally(LatteLoader::stopLoading);
    }
}
