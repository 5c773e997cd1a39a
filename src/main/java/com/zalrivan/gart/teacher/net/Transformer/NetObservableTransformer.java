/*
 * Provides one reusable transformer for compose(). Subscription work moves to RxJava's io
 * scheduler, and every downstream signal is delivered on the Android main thread.
 */
package com.zalrivan.gart.teacher.net.Transformer;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换：在io线程请求，结果回到主线程
 */
public class NetObservableTransformer {

    public static <T> ObservableTransformer<T, T> threadChange() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
