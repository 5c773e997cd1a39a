/*
 * Retrofit endpoints for class codes, appointment dates and times, and customer addresses, each
 * sent as a POST. Every method returns an Observable of HttpResponse, so nothing is sent until
 * something subscribes.
 */
package com.zalrivan.gart.teacher.net.api;

import com.zalrivan.gart.teacher.base.bean.BaseBean;
import com.zalrivan.gart.teacher.bean.AddAddressQuestBean;
import com.zalrivan.gart.teacher.bean.AllClassifyQuestBean;
import com.zalrivan.gart.teacher.bean.AllTypeBean;
import com.zalrivan.gart.teacher.bean.GetDateBean;
import com.zalrivan.gart.teacher.bean.GetDateQuestBean;
import com.zalrivan.gart.teacher.bean.GetTimeBean;
import com.zalrivan.gart.teacher.bean.GetTimeQuestBean;
import com.zalrivan.gart.teacher.bean.OfflineAddressBean;
import com.zalrivan.gart.teacher.bean.OfflineGetTimeBean;
import com.zalrivan.gart.teacher.net.response.HttpResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The Gson converter turns bean parameters into JSON. The two RequestBody methods send their bytes
 * unchanged, so the caller sets that body's content type.
 */
public interface MarkApi {
    /** 获取所有分类 */
    @POST("api/cmn/classcode/queryClassCodeList")
    Observable<HttpResponse<List<AllTypeBean>>> getAllClassify(@Body AllClassifyQuestBean bean);

    /** 获取日期 */
    @POST("api/crm/customerwork/queryByAppointmentdate")
    Observable<HttpResponse<List<GetDateBean>>> getDate(@Body GetDateQuestBean bean);

    /** 获取时间 */
    @POST("api/crm/customerwork/queryByAppointmentdateChecked")
    Observable<HttpResponse<GetTimeBean>> getTime(@Body GetTimeQuestBean bean);

    /** 添加地址 */
    @POST("api/crm/customeraddress/createCustomerAddress")
    Observable<HttpResponse<BaseBean>> addAddress(@Body AddAddressQuestBean bean);

    /** 获取线下地点集合 */
    @POST("api/crm/customeraddress/queryCustomerAddressList")
    Observable<HttpResponse<OfflineAddressBean>> getAddressList(@Body RequestBody body);

    /** 获取线下预约时间 */
    @POST("api/oaf/prebookorder/queryAppointmenttime")
    Observable<HttpResponse<OfflineGetTimeBean>> offlineGetTime(@Body RequestBody body);
}
