/*
 * Declares the HTTP POST calls that a teacher client makes to its backend, as a Retrofit service
 * interface whose implementation a Retrofit instance generates. Each method pairs a relative path
 * with one request body: either a prebuilt OkHttp RequestBody or a request bean that the
 * instance's converter serializes. Each returns an RxJava Observable that carries the parsed
 * reply. Replies arrive in an HttpResponse envelope around a payload type chosen per call, so
 * callers unwrap that envelope before using the data. With Retrofit's RxJava adapter, nothing is
 * sent until a subscriber attaches, and each new subscription sends the request again.
 */
package com.zalrivan.gart.teacher.net.api;

import com.zalrivan.gart.teacher.base.bean.BaseBean;
import com.zalrivan.gart.teacher.bean.AdBean;
import com.zalrivan.gart.teacher.bean.AllTypeBean;
import com.zalrivan.gart.teacher.bean.AllTypeQuestBean;
import com.zalrivan.gart.teacher.bean.AppVersionBean;
import com.zalrivan.gart.teacher.bean.AppVersionQuestBean;
import com.zalrivan.gart.teacher.bean.BaseDataBean;
import com.zalrivan.gart.teacher.bean.BlackListQuestBean;
import com.zalrivan.gart.teacher.bean.CheckUpFaceOrderBean;
import com.zalrivan.gart.teacher.bean.CheckUpFaceOrderQuestBean;
import com.zalrivan.gart.teacher.bean.CollectionBean;
import com.zalrivan.gart.teacher.bean.ComlainDetailsNewQuestBean;
import com.zalrivan.gart.teacher.bean.ComlainDetailsQuestBean;
import com.zalrivan.gart.teacher.bean.CommentCountBean;
import com.zalrivan.gart.teacher.bean.CommentListBean;
import com.zalrivan.gart.teacher.bean.CommentListSetBean;
import com.zalrivan.gart.teacher.bean.CommentMaterialBean;
import com.zalrivan.gart.teacher.bean.CommonBean;
import com.zalrivan.gart.teacher.bean.ComplainDetailsBean;
import com.zalrivan.gart.teacher.bean.CourseSignRecordBean;
import com.zalrivan.gart.teacher.bean.CreateFaceServiceQuestBean;
import com.zalrivan.gart.teacher.bean.CreateOnlineServiceQuestBean;
import com.zalrivan.gart.teacher.bean.EmptyQuestBean;
import com.zalrivan.gart.teacher.bean.FaceDetailsBean;
import com.zalrivan.gart.teacher.bean.FaceDetailsBean2;
import com.zalrivan.gart.teacher.bean.FaceMainListBean;
import com.zalrivan.gart.teacher.bean.FaceOrderDetailsQueryBean;
import com.zalrivan.gart.teacher.bean.FaceOrderDetailsQueryBean2;
import com.zalrivan.gart.teacher.bean.FaceOrderListQuestBean;
import com.zalrivan.gart.teacher.bean.FaceServiceListBean;
import com.zalrivan.gart.teacher.bean.FaceStopSercviceQuestBean;
import com.zalrivan.gart.teacher.bean.FollowBean;
import com.zalrivan.gart.teacher.bean.GetuiDeviceQuestBean;
import com.zalrivan.gart.teacher.bean.GoToBlackListQuestBean;
import com.zalrivan.gart.teacher.bean.HomeCourseListBean;
import com.zalrivan.gart.teacher.bean.HomeCourseSortBean;
import com.zalrivan.gart.teacher.bean.HomeOnlineBean;
import com.zalrivan.gart.teacher.bean.HomeTitleBean;
import com.zalrivan.gart.teacher.bean.ImSignBean;
import com.zalrivan.gart.teacher.bean.ImSignQuestBean;
import com.zalrivan.gart.teacher.bean.LearnRecodeQuestBean;
import com.zalrivan.gart.teacher.bean.LearnRecordBean;
import com.zalrivan.gart.teacher.bean.LeaveInfoBean;
import com.zalrivan.gart.teacher.bean.LeaveInfoQuestBean;
import com.zalrivan.gart.teacher.bean.LeaveRecordBean;
import com.zalrivan.gart.teacher.bean.LegalHolidayQuestBean;
import com.zalrivan.gart.teacher.bean.LegalHolidaysBean;
import com.zalrivan.gart.teacher.bean.MarkMineBean;
import com.zalrivan.gart.teacher.bean.MarkMineInfoBean;
import com.zalrivan.gart.teacher.bean.MarkMineInfoPayBean;
import com.zalrivan.gart.teacher.bean.ModifyDateBean;
import com.zalrivan.gart.teacher.bean.MyCommentQuestBean;
import com.zalrivan.gart.teacher.bean.NewsAllBean;
import com.zalrivan.gart.teacher.bean.NullBean;
import com.zalrivan.gart.teacher.bean.OffLineCourseDetailsBean;
import com.zalrivan.gart.teacher.bean.OffLineCourseListBean;
import com.zalrivan.gart.teacher.bean.OfflineCourseDetailsBean2;
import com.zalrivan.gart.teacher.bean.OfflineCourseGetListBean;
import com.zalrivan.gart.teacher.bean.OfflineCourseListQuestBean;
import com.zalrivan.gart.teacher.bean.OfflineCourseQuestBean;
import com.zalrivan.gart.teacher.bean.OnlineServiceSetBean;
import com.zalrivan.gart.teacher.bean.OrderCommentBean;
import com.zalrivan.gart.teacher.bean.OrderDetailsBean;
import com.zalrivan.gart.teacher.bean.OrderDetailsQuestBean;
import com.zalrivan.gart.teacher.bean.OrderInfoBean;
import com.zalrivan.gart.teacher.bean.OrderListBean;
import com.zalrivan.gart.teacher.bean.OrderListQuestBean;
import com.zalrivan.gart.teacher.bean.RefuseOrderBean;
import com.zalrivan.gart.teacher.bean.SelectCityBean;
import com.zalrivan.gart.teacher.bean.ServiceModifyQuestBean;
import com.zalrivan.gart.teacher.bean.SetHolidayQuestBean;
import com.zalrivan.gart.teacher.bean.SetWorkDayQuestBean;
import com.zalrivan.gart.teacher.bean.SignCheckQuestBean;
import com.zalrivan.gart.teacher.bean.SignForNumBean;
import com.zalrivan.gart.teacher.bean.SignForNumQuestBean;
import com.zalrivan.gart.teacher.bean.SignInfoBean;
import com.zalrivan.gart.teacher.bean.StopFaceServiceQuestBean;
import com.zalrivan.gart.teacher.bean.StopServiceBean;
import com.zalrivan.gart.teacher.bean.StudentCourseListBean;
import com.zalrivan.gart.teacher.bean.StudentInfoBean;
import com.zalrivan.gart.teacher.bean.StudentInfoQuestBean;
import com.zalrivan.gart.teacher.bean.StudentListBean;
import com.zalrivan.gart.teacher.bean.StudentListNewBean;
import com.zalrivan.gart.teacher.bean.StudentListQuestBean;
import com.zalrivan.gart.teacher.bean.StudentOfflineCourseBean;
import com.zalrivan.gart.teacher.bean.StudentOnlineCourseQuestBean;
import com.zalrivan.gart.teacher.bean.StudentSignRecordBean;
import com.zalrivan.gart.teacher.bean.StudentofflinecourseListQuestbean;
import com.zalrivan.gart.teacher.bean.TeacherAllCourseBean;
import com.zalrivan.gart.teacher.bean.TeacherCourseListBean;
import com.zalrivan.gart.teacher.bean.TeacherCourseListQuestBean;
import com.zalrivan.gart.teacher.bean.TeacherInfoBean;
import com.zalrivan.gart.teacher.bean.TeacherInfoEvaluateBean;
import com.zalrivan.gart.teacher.bean.TeachingPlanListBean;
import com.zalrivan.gart.teacher.bean.VideoByLessonBean;
import com.zalrivan.gart.teacher.bean.VideoByLessonIdQuestBean;
import com.zalrivan.gart.teacher.bean.WeekDayListBean;
import com.zalrivan.gart.teacher.bean.WeekDayListQuestBean;
import com.zalrivan.gart.teacher.bean.WorkDayListBean;
import com.zalrivan.gart.teacher.bean.WorkDayListQuestbean;
import com.zalrivan.gart.teacher.net.response.HttpResponse;
import com.zalrivan.gart.teacher.ui.other.bean.BindBean;
import com.zalrivan.gart.teacher.ui.other.bean.CourseListBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Only login wraps the envelope in a retrofit2 Response, so its caller can read the HTTP status
 * and headers as well as the body; all other methods return the envelope alone. Paths that begin
 * with a slash, such as those in querylistByclasstype and teacherAllCourse, resolve against the
 * host root and drop the base URL's path, while the others resolve against the full base URL. Some
 * paths are bound more than once with different payload types; queryByTComment, for example,
 * appears in three methods, so one reply is parsed into whichever bean the caller chose.
 * studentList and offlineCourseDetails are overloaded by body type, so changing a parameter type
 * can make two declarations clash.
 */
public interface MainApi {

    /**
     * 登录接口
     */
    @POST("api/crm/customer/TLogin")
    Observable<Response<HttpResponse<BindBean>>> login(@Body RequestBody body);

    /**
     * 获取用户签名
     */
    @POST("im/userSig")
    Observable<HttpResponse<ImSignBean>> userSig(@Body ImSignQuestBean body);


    /**
     *
     * 获取验证码接口
     */
    @POST("api/crm/customer/sendTSmsCode")
    Observable<HttpResponse<CommonBean>> loginCode(@Body RequestBody body);

    /**
     * 我的评论列表
     */
    @POST("api/crm/customer/queryByTComment")
    Observable<HttpResponse<TeacherInfoEvaluateBean>> myCommentList(@Body MyCommentQuestBean body);

    /**
     * 调用批量数据
     */
    @POST("api/cmn/auditing/parameter")
    Observable<HttpResponse<BaseDataBean>> queryBaseData(@Body EmptyQuestBean body);

    /**
     * 根据主ID classType查询数据列表
     */
    @POST("/iart-api-cmn/api/cmn/classcode/queryClassCodeList")
    Observable<HttpResponse<List<AllTypeBean>>> querylistByclasstype(@Body AllTypeQuestBean body);

    /**
     * 删除批量图片内容
     */
    @POST("api/crm/material/deleteMaterial")
    Observable<HttpResponse<CommonBean>> commentMaterialDelete(@Body RequestBody body);

    /**
     * 修改批量图片内容
     */
    @POST("api/crm/material/modifyMaterial")
    Observable<HttpResponse<CommonBean>> commentMaterialModify(@Body RequestBody body);

    /**
     * 资讯中心列表
     */
    @POST("api/crm/teacher/queryCustomerworkListForTeacher")
    Observable<HttpResponse<MarkMineBean>> homeOnline(@Body RequestBody body);

    //课程管理  没有直播
    @POST("api/crm/teacher/queryTeacherCourses")
    Observable<HttpResponse<HomeCourseListBean>> courseList(@Body RequestBody body);

    //课程管理  线下 我为老师提供的
    @POST("api/scm/course/queryOrganizationCoursForEs")
    Observable<HttpResponse<HomeCourseListBean>> ogCourseList(@Body RequestBody body);

    //课程管理  课程分类
    @POST("api/cmn/classcode/queryCourseClassCode")
    Observable<HttpResponse<List<HomeCourseSortBean>>> ogCourseListSort(@Body RequestBody body);

    //课程管理  课程详情
    @POST("api/crm/teacher/queryByCourse")
    Observable<HttpResponse<CourseListBean>> courseDetails(@Body RequestBody body);

    //课程管理  课程收藏
    @POST("api/crm/customer/createCollection")
    Observable<HttpResponse<CollectionBean>> courseCollection(@Body RequestBody body);

    //课程管理  课程评价 列表
    @POST("api/crm/customer/queryByTComment")
    Observable<HttpResponse<CommentListBean>> courseComment(@Body RequestBody body);

    //课程管理  课程评价 状态设置
    @POST("api/crm/customer/updateByTComment")
    Observable<HttpResponse<CommentListSetBean>> courseCommentSet(@Body RequestBody body);


    //视频课程  视频课程详情
    @POST("api/crm/teacher/queryVideoByLessonInfo")
    Observable<HttpResponse<List<VideoByLessonBean>>> queryVideoByLessonId(@Body VideoByLessonIdQuestBean body);

    //认证 城市搜索 选择
    @POST("api/cmn/address/queryByAddressCity")
    Observable<HttpResponse<List<SelectCityBean>>> selectCity(@Body RequestBody body);

    //我的-我的评论-列表
    @POST("api/crm/customer/queryByTComplaintList")
    Observable<HttpResponse<NewsAllBean>> complaintList(@Body MyCommentQuestBean body);

    //我的评论-投诉内容
    @POST("api/crm/customer/queryByTComplaint")
    Observable<HttpResponse<ComplainDetailsBean>> complaintDetails(@Body ComlainDetailsQuestBean body);

    //我的评论-新的投诉内容
    @POST("api/crm/customer/queryCustomercommentByID")
    Observable<HttpResponse<ComplainDetailsBean>> complaintDetailsNew(@Body ComlainDetailsNewQuestBean body);

    //我的-我的评论-撤销申请
    @POST("api/crm/customer/shieldByMessage")
    Observable<HttpResponse<BaseBean>> shieldByMessage(@Body ComlainDetailsQuestBean body);


    //我的-我的评论-申诉
    @POST("api/crm/customer/createByTComplaint")
    Observable<HttpResponse<CommonBean>> evaluationAppeal(@Body RequestBody body);

    //我的-批量素材库
    @POST("api/crm/material/queryMaterialList")
    Observable<HttpResponse<CommentMaterialBean>> commentMaterialList(@Body RequestBody body);

    //我的-新增批量素材
    @POST("api/crm/material/saveMaterial")
    Observable<HttpResponse<CommonBean>> commentMaterialAdd(@Body RequestBody body);

    //我的-服务设置 --接单方式
    @POST("api/crm/customer/queryByScheduling")
    Observable<HttpResponse<List<OnlineServiceSetBean>>> onlineServiceSet(@Body NullBean body);
    //我的-服务设置 --法定节假日
    @POST("api/cmn/holiday/queryLegalHolidays")
    Observable<HttpResponse<List<LegalHolidaysBean>>> legalHolidays(@Body LegalHolidayQuestBean body);

    //我的-服务设置 --保存
    @POST("api/crm/customer/createByScheduling")
    Observable<HttpResponse<BaseBean>> createOnlineService(@Body CreateOnlineServiceQuestBean body);
    //我的-服务设置 --更新
    @POST("api/crm/customer/modifyByScheduling")
    Observable<HttpResponse<BaseBean>> modifyOnlineService(@Body CreateOnlineServiceQuestBean body);

    //我的-评价统计
    @POST("api/crm/customer/queryByCommentResult")
    Observable<HttpResponse<CommentCountBean>> myCommentCount(@Body NullBean body);

    //授课老师详情  关注
    @POST("api/crm/customerservice/createCustomerSubscribe")
    Observable<HttpResponse<FollowBean>> teacherInfoFollow(@Body RequestBody body);

    //我的-提交学习记录
    @POST("api/crm/customerservice/createCustomerstudy")
    Observable<HttpResponse<LearnRecordBean>> createCustomerstudy(@Body LearnRecodeQuestBean body);

    //我的-绑定个推
    @POST("api/crm/customer/createCustomerDevice")
    Observable<HttpResponse<Object>> createCustomerDevice(@Body GetuiDeviceQuestBean body);

    //授课老师详情
    @POST("api/crm/teacher/queryTeacherDetail")
    Observable<HttpResponse<TeacherInfoBean>> teacherInfo(@Body RequestBody body);

    //授课老师详情  老师的课程
    @POST("api/scm/course/queryCourseForEs")
    Observable<HttpResponse<HomeCourseListBean>> teacherInfoCourse(@Body RequestBody body);

    //授课老师详情  老师的评列表
    @POST("api/crm/customer/queryByTComment")
    Observable<HttpResponse<TeacherInfoEvaluateBean>> teacherInfoEvaluate(@Body RequestBody body);


    //查询版本更新
    @POST("api/cmn/platform/appversion")
    Observable<HttpResponse<AppVersionBean>> queryAppVersion(@Body AppVersionQuestBean bean);

    //认证 退回原因
    @POST("api/cmn/domaindata/index")
    Observable<HttpResponse<List<RefuseOrderBean>>> refuseOrder(@Body RequestBody body);

    //查询首页当前周
    @POST("api/crm/teacher/queryCoursesResult")
    Observable<HttpResponse<HomeTitleBean>> homeTitle(@Body RequestBody body);

    //考勤统计
    @POST("api/crm/teacher/queryByTrainees")
    Observable<HttpResponse<StudentInfoBean>> studentInfo(@Body StudentInfoQuestBean body);

    //考勤 学生列表
    @POST("api/crm/customeradjcourse/queryCustomerAdjCourseList")
    Observable<HttpResponse<StudentListBean>> studentList(@Body StudentListQuestBean body);

    //考勤 课程详情  签到+考勤信息
    @POST("api/scm/adjcourse/queryAdjCourseDetail")
    Observable<HttpResponse<OfflineCourseDetailsBean2>> offlineCourseDetails(@Body RequestBody body);

    //考勤 线下课程进行中 学生详情
    @POST("api/crm/customeradjcourse/queryCustomerAdjCourseListForStudent")
    Observable<HttpResponse<StudentOfflineCourseBean>> studentOfflineCourseList(@Body StudentofflinecourseListQuestbean body);

    //学生购买的线上课程
    @POST("api/crm/teacher/queryByPurchaseList")
    Observable<HttpResponse<StudentOfflineCourseBean>> studentOnlineCourseList(@Body StudentOnlineCourseQuestBean body);

    //考勤 老师课次详情
    @POST("api/scm/adjcourse/queryAdjCourseEvenDetailForTeacher")
    Observable<HttpResponse<OffLineCourseDetailsBean>> offlineCourseDetails(@Body OfflineCourseQuestBean body);

    //考勤 课程详情  请假
    @POST("api/crm/customeradjcourse/queryLeaveDetail")
    Observable<HttpResponse<LeaveInfoBean>> leaveInfo(@Body LeaveInfoQuestBean body);


    //考勤 校验签到码
    @POST("api/crm/customerwork/checkCaptcha")
    Observable<HttpResponse<SignForNumBean>> signForNum(@Body SignForNumQuestBean signForNumBean);

    //考勤 开始上门课程
    @POST("api/crm/customerwork/beginFaceCourse")
    Observable<HttpResponse<BaseBean>> signForCommit(@Body SignForNumQuestBean signForNumBean);

    //老师数据查询 进入课程按钮
    @POST("api/scm/adjcourseeven/queryBeginAdjCourseEven")
    Observable<HttpResponse<OfflineCourseGetListBean>> offlineCourseGetList(@Body RequestBody body);

    //老师线下课程列表
    @POST("api/scm/adjcourse/queryAdjCourseEvenListForTeacher")
    Observable<HttpResponse<OffLineCourseListBean>> offlineCourseList(@Body OfflineCourseListQuestBean body);

    //资讯中心删除
    @POST("api/crm/order/removeByTOrder")
    Observable<HttpResponse<CommonBean>> homeOnlineDelete(@Body RequestBody body);
    //资讯中心 接单
    @POST("api/crm/teacher/receiveOrder")
    Observable<HttpResponse<CommonBean>> homeOnlineTaking(@Body RequestBody body);

    //资讯中心 开启直播
    @POST("api/crm/teacher/modifyLiveFlag")
    Observable<HttpResponse<CommonBean>> homeOnlineLiveKey(@Body RequestBody body);

    //资讯中心 结束
    @POST("api/crm/teacher/endComment")
    Observable<HttpResponse<CommonBean>> homeOnlineEnd(@Body RequestBody body);

    //资讯中心详情
    @POST("api/crm/teacher/queryByCustomerworkDetail")
    Observable<HttpResponse<MarkMineInfoBean>> homeOnlineInfo(@Body RequestBody body);

    //资讯中心拒单确认
    @POST("api/crm/teacher/refuseOrder")
    Observable<HttpResponse<CommonBean>> refuseOrderConfirm(@Body RequestBody body);

    //资讯中心 改时间
    @POST("api/crm/teacher/modifyByAppointmentdate")
    Observable<HttpResponse<CommonBean>> homeOnlineTime(@Body RequestBody body);

    //资讯中心 修改预约日期
    @POST("api/crm/teacher/modifyByAppointmentdate")
    Observable<HttpResponse<ModifyDateBean>> homeOnlineModifyDate(@Body RequestBody body);

    //资讯中心支付信息
    @POST("api/oaf/customerorder/queryOrderPaymentDetail")
    Observable<HttpResponse<MarkMineInfoPayBean>> homeOnlinePayInfo(@Body RequestBody body);


    //上门服务-首页--预约的订单
    @POST("api/oaf/teacherorder/queryFaceOrderListForTeacher")
    Observable<HttpResponse<FaceMainListBean>> queryFaceOrderList(@Body FaceOrderListQuestBean body);

    //上门服务-首页--预约的订单---发起开课
    @POST("api/crm/customerwork/updateFaceOrder")
    Observable<HttpResponse<BaseBean>> faceServiceModify(@Body ServiceModifyQuestBean body);

    //上门服务---结束课程  --点击结束开课
    @POST("api/oaf/teacherorder/endFaceService")
    Observable<HttpResponse<BaseBean>> faceStop(@Body FaceStopSercviceQuestBean body);

    //上门服务---审核时间---列表  --
    @POST("api/crm/customerwork/queryFaceServiceList")
    Observable<HttpResponse<FaceServiceListBean>> queryFaceServiceList(@Body NullBean body);

    //上门服务---审核时间---点击弹窗 --
    @POST("api/crm/customerwork/createFaceService")
    Observable<HttpResponse<BaseBean>> createFaceService(@Body CreateFaceServiceQuestBean body);

    //上门服务---审核时间---点击停止弹窗 --
    @POST("api/crm/customerwork/stopFaceService")
    Observable<HttpResponse<StopServiceBean>> stopFaceService(@Body StopFaceServiceQuestBean body);

    //上门服务---设置班课---课时详情 --
    @POST("api/crm/customeradjcourse/queryAdjCourseEvenClassList")
    Observable<HttpResponse<TeachingPlanListBean>> teachingPlan(@Body StudentListQuestBean body);

    //上门-我的约课-设置工作时间
    @POST("api/crm/teacherweekwork/queryTeacherWeekWorks")
    Observable<HttpResponse<WorkDayListBean>> workdayList(@Body WorkDayListQuestbean body);

    //上门-我的约课-设置工作时间--保存
    @POST("api/crm/teacherweekwork/createTeacherWeekWork")
    Observable<HttpResponse<BaseBean>> setWorkDay(@Body SetWorkDayQuestBean bean);

    //上门-我的约课-设置休息时间
    @POST("api/crm/teacherholiday/queryTeacherHolidays")
    Observable<HttpResponse<WeekDayListBean>> weekdayList(@Body WeekDayListQuestBean body);

    //上门-我的约课-设置休息时间--保存
    @POST("api/crm/teacherholiday/createTeacherHoliday")
    Observable<HttpResponse<BaseBean>> setHolidays(@Body SetHolidayQuestBean bean);

    //上门-黑名单档列表
    @POST("api/crm/teacher/queryByTraineesList")
    Observable<HttpResponse<StudentOfflineCourseBean>> blacklist(@Body BlackListQuestBean body);

    //上门-打入黑名单/取消
    @POST("api/crm/teacher/modifyByTrainees")
    Observable<HttpResponse<BaseBean>> gotoBlackList(@Body GoToBlackListQuestBean body);

    //首页 - 约课业务 抢单业务
    @POST("api/oaf/prebookorder/takePreBookOrder")
    Observable<HttpResponse<CommonBean>> HomeFaceGrab(@Body RequestBody body);

    //首页 - 约课业务 抢单业务 首页数据
    @POST("api/oaf/teacherorder/queryNormalTeacherOrderList")
    Observable<HttpResponse<HomeOnlineBean>> HomeFaceTwo(@Body RequestBody body);

    //首页 - 约课业务 抢单业务 订单业务
    @POST("api/oaf/teacherorder/queryAssignTeacherOrderList")
    Observable<HttpResponse<HomeOnlineBean>> HomeFaceOne(@Body RequestBody body);

    //首页 - 约课业务 确认
    @POST("api/oaf/teacherorder/takeAssignOrder")
    Observable<HttpResponse<CommonBean>> HomeFaceConfirm(@Body RequestBody body);

    //上门 首页 - 约课业务 拒绝
    @POST("api/oaf/teacherorder/refuseAssignOrder")
    Observable<HttpResponse<BaseBean>> faceOrderRefuse(@Body RequestBody body);

    //上门 首页 - 约课业务 确认
    @POST("api/oaf/teacherorder/takeAssignOrder")
    Observable<HttpResponse<BaseBean>> faceOrderAccept(@Body FaceOrderDetailsQueryBean body);

    //上门 - 约课业务 详情 -审核
    @POST("api/crm/customerwork/queryDetailForFace")
    Observable<HttpResponse<FaceDetailsBean>> queryFaceOrderDetails(@Body FaceOrderDetailsQueryBean queryBean);

    //我的约课 - 上门 ·详情 -课程进行完成
    @POST("api/oaf/prebookorder/queryPreBookOrderDetailForTeacher")
    Observable<HttpResponse<FaceDetailsBean2>> queryFaceOrderDetails2(@Body FaceOrderDetailsQueryBean2 queryBean);

    //我的约课 - 上门 ·详情 -未课程进行完成
    @POST("api/oaf/prebookorder/queryPreBookOrderDetail")
    Observable<HttpResponse<FaceDetailsBean2>> queryFaceOrderDetails2Noorder(@Body FaceOrderDetailsQueryBean2 queryBean);

    //客户订单查看接口
    //我服务的课程
    @POST("api/crm/teacher/queryTStudyCourse")
    Observable<HttpResponse<StudentListNewBean>> studentList(@Body RequestBody body);
    //课程预约详情接口
    @POST("api/crm/order/queryByTOrderInfo")
    Observable<HttpResponse<OrderDetailsBean>> orderDetails(@Body OrderDetailsQuestBean body);
    //课程预约评价查询接口
    @POST("api/crm/order/queryByTOrderComment")
    Observable<HttpResponse<OrderCommentBean>> orderComment(@Body OrderDetailsQuestBean body);
    //拒绝课程预约接口
    @POST("api/crm/teacher/refuseOrder")
    Observable<HttpResponse<CommonBean>> homeOnlineRefuse(@Body RequestBody body);
    //删除课程预约接口
    @POST("api/crm/order/removeByTOrder")
    Observable<HttpResponse<BaseBean>> deleteOrder(@Body CheckUpFaceOrderQuestBean body);


    //补课接口 学生查课程
    @POST("api/crm/customeradjcourse/queryAdjCourseListForStudent")
    Observable<HttpResponse<List<StudentCourseListBean>>> studentCourseList(@Body StudentListQuestBean body);

    //补课接口 老师查课程
    @POST("api/crm/customeradjcourse/queryEvenClassListForTeacher")
    Observable<HttpResponse<TeacherCourseListBean>> teacherCourseList(@Body TeacherCourseListQuestBean body);

    //我的-我的预约-订单列表
    @POST("api/crm/order/queryByTOrder")
    Observable<HttpResponse<OrderListBean>> orderList(@Body OrderListQuestBean body);

    //我的-我的预约-订单数量统计
    @POST("api/crm/order/queryByOrderResult")
    Observable<HttpResponse<OrderInfoBean>> orderInfo(@Body NullBean body);

    //广告页接口
    @POST("api/cmn/advertisment/index")
    Observable<HttpResponse<AdBean>> getAd(@Body RequestBody body);



    //查询所有课档-新版
    @POST("/iart-api-scm/api/scm/activity/queryActivityWatch")
    Observable<HttpResponse<TeacherAllCourseBean>> teacherAllCourse(@Body RequestBody body);

    //考勤 老师上课信息
    @POST("api/crm/customeradjcourse/queryCustAdjCourseDetailsList")
    Observable<HttpResponse<CourseSignRecordBean>> signRecord(@Body StudentListQuestBean body);

    //考勤 学生上课信息
    @POST("api/crm/customeradjcourse/queryCustAdjCourseDetailsListForStudent")
    Observable<HttpResponse<StudentSignRecordBean>> studentSignRecord(@Body StudentListQuestBean body);

    //考勤 学生请假信息
    @POST("api/crm/customeradjcourse/queryCustAdjCourseDetailsLeaveList")
    Observable<HttpResponse<LeaveRecordBean>> leaveRecord(@Body StudentListQuestBean body);

    //考勤 学生请假信息
    @POST("api/crm/customeradjcourse/queryLeaveListForStudent")
    Observable<HttpResponse<LeaveRecordBean>> studentLeaveRecord(@Body StudentListQuestBean body);

    //考勤 信息
    @POST("api/crm/customeradjcourse/queryCustomerAdjCourse")
    Observable<HttpResponse<SignInfoBean>> signInfo(@Body StudentListQuestBean body);

    //考勤 请假审核
    @POST("api/crm/customeradjcourse/leaveApprove")
    Observable<HttpResponse<BaseBean>> leaveCheck(@Body LeaveInfoQuestBean body);

    //考勤 签到审核
    @POST("api/crm/customeradjcourse/customerAdjCourseApprove")
    Observable<HttpResponse<BaseBean>> signCheck(@Body SignCheckQuestBean body);


    //检查有没有下单
    @POST("api/crm/customerwork/checkUpdateFaceOrder")
    Observable<HttpResponse<CheckUpFaceOrderBean>> checkUpdateFaceOrder(@Body CheckUpFaceOrderQuestBean body);


}
