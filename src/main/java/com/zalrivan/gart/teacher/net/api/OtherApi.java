/*
 * Account binding and phone-number lookup endpoints. Their paths start with /, so they resolve
 * from the host root instead of under the base URL's path.
 */
package com.zalrivan.gart.teacher.net.api;

import com.zalrivan.gart.teacher.net.response.HttpResponse;
import com.zalrivan.gart.teacher.ui.other.bean.BindBean;
import com.zalrivan.gart.teacher.ui.other.bean.BindRequestBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OtherApi {
    /**
     * The Response wrapper keeps the HTTP status and headers. Non-2xx replies arrive in onNext
     * rather than as errors.
     */
    @POST("/iart-api-crm/api/crm/customer/binding")
    Observable<Response<HttpResponse<BindBean>>> isBind(@Body BindRequestBean bindRequestBean);

    /**
     * Retrofit URL-encodes both values into the query string and leaves out any parameter that is
     * null.
     */
    @GET("/iart-api-authorize/mobile/oauth")
    Observable<Response<HttpResponse<Object>>> getPhoneNumber(@Query("OutId") String OutId, @Query("accessToken") String accessToken);
}
