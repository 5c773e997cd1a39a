/*
 * POST endpoints for the teacher's own account: real-name and detailed certification, review
 * submission and its status, the app audit check, about info, user info, and a wallet with bank
 * cards, balance, transaction details, SMS codes and withdrawal. Each call returns a cold
 * Observable of HttpResponse, and the request runs only once it is subscribed. Methods whose only
 * input is the session pass a NullBean body. The wallet and info methods take a raw RequestBody
 * that the caller builds, including its media type.
 */
package com.zalrivan.gart.teacher.net.api;

import com.zalrivan.gart.teacher.base.bean.BaseBean;
import com.zalrivan.gart.teacher.bean.AboutInfoBean;
import com.zalrivan.gart.teacher.bean.AuditingAppBean;
import com.zalrivan.gart.teacher.bean.CerficationCommitQuestBean;
import com.zalrivan.gart.teacher.bean.CommonBean;
import com.zalrivan.gart.teacher.bean.CompleteInfoCommitQuestBean;
import com.zalrivan.gart.teacher.bean.MyWalletCardBean;
import com.zalrivan.gart.teacher.bean.MyWalletCardListBean;
import com.zalrivan.gart.teacher.bean.MyWalletConfirmBean;
import com.zalrivan.gart.teacher.bean.MyWalletInfoBean;
import com.zalrivan.gart.teacher.bean.MyWalletMoneyBean;
import com.zalrivan.gart.teacher.bean.NullBean;
import com.zalrivan.gart.teacher.bean.PersonMaterialBean;
import com.zalrivan.gart.teacher.bean.RealNameCommitQuestBean;
import com.zalrivan.gart.teacher.bean.RealNameResultBean;
import com.zalrivan.gart.teacher.bean.SubmitStatusBean;
import com.zalrivan.gart.teacher.bean.UserInfoBean;
import com.zalrivan.gart.teacher.net.response.HttpResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Create and modify methods come in pairs that share a request bean and a result type.
 * certificationCommit and certificationModify both take CerficationCommitQuestBean and return
 * RealNameResultBean. realNameCommit and realNameModify do the same with RealNameCommitQuestBean.
 * commitCompleteMaterial and modifyCompleteMaterial take CompleteInfoCommitQuestBean and return
 * the same BaseBean class, which the second one names in full. mine posts to the same path as
 * PersonApi.getUserInfo but sends a caller-built body instead of a NullBean. myWalletSendCode
 * shares its path with SignApi.sendVCode, yet its reply is parsed as CommonBean instead of
 * VcodeBean. The type each method declares is the one Gson fills, so changing a return type
 * changes which fields are read. myWalletCardList is the only method here that returns a List.
 */
public interface MineApi {
    /** 获取实名 */
    @POST("api/crm/certification/agentByCertification")
    Observable<HttpResponse<RealNameResultBean>> agentByCertification(@Body NullBean bean);

    /** 获取详细 */
    @POST("api/crm/certification/agentByCompleteMaterial")
    Observable<HttpResponse<PersonMaterialBean>> agentByCompleteMaterial(@Body NullBean bean);

    /** 检查审核 */
    @POST("api/cmn/platform/auditingApp")
    Observable<HttpResponse<AuditingAppBean>> auditingApp(@Body RequestBody body);

    /** 实名认证完善 */
    @POST("api/crm/certification/createByCertification")
    Observable<HttpResponse<RealNameResultBean>> certificationCommit(@Body CerficationCommitQuestBean bean);

    /** 实名认证修改 */
    @POST("api/crm/certification/modifyByCertification")
    Observable<HttpResponse<RealNameResultBean>> certificationModify(@Body CerficationCommitQuestBean bean);

    /** 提交详细 */
    @POST("api/crm/certification/createByCompleteMaterial")
    Observable<HttpResponse<BaseBean>> commitCompleteMaterial(@Body CompleteInfoCommitQuestBean bean);

    /** 查询关于我们 */
    @POST("api/cmn/platforminfo/queryByPlatforminfo")
    Observable<HttpResponse<AboutInfoBean>> getAboutInfo(@Body RequestBody body);

    /** 提交教师审核 */
    @POST("api/crm/certification/submitReview")
    Observable<HttpResponse<BaseBean>> teacherInfoCommit(@Body NullBean bean);

    /** 获取提交审核状态 */
    @POST("api/crm/certification/enterSubmitApplication")
    Observable<HttpResponse<SubmitStatusBean>> getSubmitStatus(@Body NullBean bean);

    /** 获取二修实名 */
    @POST("api/crm/certification/againAuthentication")
    Observable<HttpResponse<RealNameResultBean>> getRealNameResult(@Body NullBean bean);

    /** 修改详细 */
    @POST("api/crm/certification/modifyByCompleteMaterial")
    Observable<HttpResponse<com.zalrivan.gart.teacher.base.bean.BaseBean>> modifyCompleteMaterial(@Body CompleteInfoCommitQuestBean bean);

    /** 用户信息获取 */
    @POST("api/crm/customer/queryByTCustomer")
    Observable<HttpResponse<UserInfoBean>> mine(@Body RequestBody body);

    /** 实名认证添加 */
    @POST("api/crm/certification/createByCertificationname")
    Observable<HttpResponse<RealNameResultBean>> realNameCommit(@Body RealNameCommitQuestBean bean);

    /** 实名认证二修 */
    @POST("api/crm/certification/modifyByCertificationname")
    Observable<HttpResponse<RealNameResultBean>> realNameModify(@Body RealNameCommitQuestBean bean);

    /** 获取已绑定的卡 */
    @POST("api/crm/customerbankdetails/queryBankCard")
    Observable<HttpResponse<MyWalletCardBean>> myWalletCard(@Body RequestBody body);

    /** 添加卡 */
    @POST("api/crm/customerbankdetails/bindBankCard")
    Observable<HttpResponse<CommonBean>> myWalletCardAdd(@Body RequestBody body);

    /** 删除卡片 */
    @POST("api/crm/customerbankdetails/unbindBankCard")
    Observable<HttpResponse<CommonBean>> myWalletCardDelete(@Body RequestBody body);

    /** 获取钱包余额 */
    @POST("api/crm/customeraccountbalance/queryCustomerAccountBalanceForTeacher")
    Observable<HttpResponse<MyWalletMoneyBean>> myWalletMoney(@Body RequestBody body);

    /** 获取钱包明细数据 */
    @POST("api/crm/custtransactiondetails/queryCustTransactionDetailsListForTeacher")
    Observable<HttpResponse<MyWalletInfoBean>> myWalletInfo(@Body RequestBody body);

    /** 获取银行列表 */
    @POST("api/cmn/bank/queryBankList")
    Observable<HttpResponse<List<MyWalletCardListBean>>> myWalletCardList(@Body RequestBody body);

    /** 获取验证码 */
    @POST("api/crm/customer/sendSmsCode")
    Observable<HttpResponse<CommonBean>> myWalletSendCode(@Body RequestBody body);

    /** 提现确定 */
    @POST("api/crm/custtransactiondetails/createWithdrawalForTeacher")
    Observable<HttpResponse<MyWalletConfirmBean>> myWalletCardConfirm(@Body RequestBody body);
}
