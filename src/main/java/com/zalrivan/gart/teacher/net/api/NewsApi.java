/*
 * POST endpoints for the message center: the full message list, home-page notices, marking a
 * message as read, and the home-page message count. Each returns a cold Observable of
 * HttpResponse.
 */
package com.zalrivan.gart.teacher.net.api;

import com.zalrivan.gart.teacher.bean.CommonBean;
import com.zalrivan.gart.teacher.bean.NewsAllBean;
import com.zalrivan.gart.teacher.bean.NewsBean;
import com.zalrivan.gart.teacher.bean.NewsNumBean;
import com.zalrivan.gart.teacher.net.response.HttpResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * All five methods take a raw RequestBody, so callers serialize the JSON and set its media type
 * themselves.
 */
public interface NewsApi {
    /** 消息中心列表展示 */
    @POST("api/crm/customer/queryByCustomerMessage")
    Observable<HttpResponse<NewsAllBean>> newsAll(@Body RequestBody body);

    /** 首页通知 */
    @POST("api/crm/customer/queryMyMessage")
    Observable<HttpResponse<NewsBean>> homeLive(@Body RequestBody body);

    /** 读取推送消息 */
    @POST("api/crm/customer/readMyMessage")
    Observable<HttpResponse<CommonBean>> homeRead(@Body RequestBody body);

    /** 首页消息数量 */
    @POST("api/crm/message/removeMessage")
    Observable<HttpResponse<NewsNumBean>> newsNum(@Body RequestBody body);

    /**
     * Shares its path with homeRead and sends the same kind of body; only the declared name
     * differs.
     */
    @POST("api/crm/customer/readMyMessage")
    Observable<HttpResponse<CommonBean>> newsAllDelete(@Body RequestBody body);
}
