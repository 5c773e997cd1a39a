/*
 * Single endpoint that requests an SMS verification code and returns a VcodeBean.
 */
package com.zalrivan.gart.teacher.net.api;

import com.zalrivan.gart.teacher.bean.VcodeBean;
import com.zalrivan.gart.teacher.bean.VcodeRequestBean;
import com.zalrivan.gart.teacher.net.response.HttpResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Uses the same path as MineApi.myWalletSendCode, which parses the reply as CommonBean instead.
 */
public interface SignApi {
    /** 获取验证码 */
    @POST("api/crm/customer/sendSmsCode")
    Observable<HttpResponse<VcodeBean>> sendVCode(@Body VcodeRequestBean info);
}
