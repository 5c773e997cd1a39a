/*
 * GET calls whose full address is supplied at call time. Replies are parsed straight into beans,
 * with no HttpResponse wrapper.
 */
package com.zalrivan.gart.teacher.net.api;

import com.zalrivan.gart.teacher.ui.other.bean.WechatTokenBean;
import com.zalrivan.gart.teacher.ui.other.bean.WechatUserInfoBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface WechatApi {
    @GET
    Observable<WechatTokenBean> getWechatToken(@Url String url);
    @GET
    Observable<WechatUserInfoBean> getWechatUserInfo(@Url String url);
}
