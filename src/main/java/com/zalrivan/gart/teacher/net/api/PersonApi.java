/*
 * POST endpoints for the signed-in user's settings: push preferences, account cancellation,
 * SMS-code check and phone change, profile edits, and binding or unbinding a third-party account.
 * Gson converts every body, and each call returns a cold Observable of HttpResponse.
 */
package com.zalrivan.gart.teacher.net.api;

import com.zalrivan.gart.teacher.base.bean.BaseBean;
import com.zalrivan.gart.teacher.bean.BindWechatBean;
import com.zalrivan.gart.teacher.bean.CheckCodeQuestBean;
import com.zalrivan.gart.teacher.bean.CheckVcodeBean;
import com.zalrivan.gart.teacher.bean.DeleteUserQuestBean;
import com.zalrivan.gart.teacher.bean.ModifyPhoneBean;
import com.zalrivan.gart.teacher.bean.ModifyPhoneQuestBean;
import com.zalrivan.gart.teacher.bean.ModifyUserinfoBean;
import com.zalrivan.gart.teacher.bean.NullBean;
import com.zalrivan.gart.teacher.bean.PushStatusBean;
import com.zalrivan.gart.teacher.bean.SavePushQuestBean;
import com.zalrivan.gart.teacher.bean.UnBindWechatBean;
import com.zalrivan.gart.teacher.bean.UnBindWechatQuestBean;
import com.zalrivan.gart.teacher.bean.UserInfoBean;
import com.zalrivan.gart.teacher.net.response.HttpResponse;
import com.zalrivan.gart.teacher.ui.other.bean.BindRequestBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * queryCustomerPushSet returns a list, while saveCustomerPushSet returns a single PushStatusBean.
 * getUserInfo posts to the same path as MineApi.mine but sends a NullBean, and modifyUserInfo
 * returns the same UserInfoBean type. wechatBinding reuses BindRequestBean from OtherApi.isBind
 * but posts to a relative path. It is also not wrapped in Response, so HTTP errors reach onError
 * as exceptions instead of onNext.
 */
public interface PersonApi {
    /** 获取通知列表 */
    @POST("api/crm/customerpushset/queryCustomerPushSet")
    Observable<HttpResponse<List<PushStatusBean>>> queryCustomerPushSet(@Body NullBean nullBean);

    /** 保存通知列表 */
    @POST("api/crm/customerpushset/saveCustomerPushSet")
    Observable<HttpResponse<PushStatusBean>> saveCustomerPushSet(@Body SavePushQuestBean savePushQuestBean);

    /** 注销账户 */
    @POST("api/crm/customer/cancelByCustomer")
    Observable<HttpResponse<BaseBean>> cancelByCustomer(@Body DeleteUserQuestBean deleteUserQuestBean);

    /** 验证原手机号码的验证码 */
    @POST("api/crm/customer/checkSmsCode")
    Observable<HttpResponse<CheckVcodeBean>> checkSmsCode(@Body CheckCodeQuestBean nullBean);

    /** 获取用户信息 */
    @POST("api/crm/customer/queryByTCustomer")
    Observable<HttpResponse<UserInfoBean>> getUserInfo(@Body NullBean nullBean);

    /** 更改绑定手机号 */
    @POST("api/crm/customer/modifyByCustomerPhone")
    Observable<HttpResponse<ModifyPhoneBean>> modifyByCustomerPhone(@Body ModifyPhoneQuestBean modifyPhoneQuestBean);

    /** 更改性别等信息 */
    @POST("api/crm/customer/modifyTCustomer")
    Observable<HttpResponse<UserInfoBean>> modifyUserInfo(@Body ModifyUserinfoBean appCustomerInfo);

    /** 微信解绑 */
    @POST("api/crm/customer/unbundlingByCustomer")
    Observable<HttpResponse<UnBindWechatBean>> unbundlingByCustomer(@Body UnBindWechatQuestBean unBindWechatQuestBean);

    /** 微信绑定 */
    @POST("api/crm/customer/thirdAccountBinding")
    Observable<HttpResponse<BindWechatBean>> wechatBinding(@Body BindRequestBean bindRequestBean);

}
