/*
 * Unwraps the server's HttpResponse envelope in an Rx chain. Success yields only the data, and
 * every other code becomes a ResponeThrowable carrying the server's code and message. Callers are
 * expected to compose rxResponseHelper after the request and subscribe with a NetObserver, which
 * turns that error into a toast.
 */
package com.zalrivan.gart.teacher.net.exception;

import com.zalrivan.gart.teacher.net.response.HttpResponse;
import com.zalrivan.gart.teacher.utils.ExpiredUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

/**
 * 拆开返回的外层
 */
public class ResponseHande {
    private static final int SUCCESS = 1;
    private static final int TOKEN_EXPIRED = 100504;  //token过期
    private static final int TOKEN_INVALID = 60044;   //token不合法

    /**
     * code 1 时把 data 交给下游；其它 code 作为 ResponeThrowable 交给 onError，token 过期或不合法时还会提示重新登录。
     * data 的 rtncode 不在这里判断，由页面自己看。
     */
    public static <T> ObservableTransformer<HttpResponse<T>, T> rxResponseHelper() {
        return upstream -> upstream.flatMap(new Function<HttpResponse<T>, ObservableSource<T>>() {
            @Override
            public ObservableSource<T> apply(HttpResponse<T> response) {
                if (response.getCode() == SUCCESS) {
                    // In RxJava 2 Observable.just rejects null, so a success response without data
                    // reaches onError as a NullPointerException rather than onNext.
                    return Observable.just(response.getData());
                }
                if (response.getCode() == TOKEN_EXPIRED || response.getCode() == TOKEN_INVALID) {
                    // The dialog call does not stop the chain; the error below is still emitted,
                    // so the subscriber's onError runs too.
                    ExpiredUtils.showDialog();
                }
                return Observable.error(new ResponeThrowable(response.getCode(), response.getMessage()));
            }
        });
    }
}
