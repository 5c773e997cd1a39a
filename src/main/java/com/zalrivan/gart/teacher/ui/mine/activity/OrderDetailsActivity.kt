/*
 * Shows one order's details to the teacher and offers the actions allowed on it. initView reads
 * the order id from the intent, asks the presenter for the details, builds the delete and accept
 * confirm dialogs, and wires the bottom buttons. The presenter replies through the View callbacks
 * getDetails, deleteOrder, accept1V1, onHomeOnlineTaking and getComment. getDetails fills the
 * screen and stores the bean and its ordertype in detailsBean and businesstype, which the dialogs
 * and click handlers read later. Both accept paths fetch the details again so the page re-renders,
 * and they and a successful delete post OrderListRefreshEvent so order lists reload.
 */
package com.zalrivan.gart.teacher.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.ActivityUtils
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.appmanager.AppDataManager
import com.zalrivan.gart.teacher.base.activity.BaseActivity
import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.CommonBean
import com.zalrivan.gart.teacher.bean.FaceOrderDetailsQueryBean
import com.zalrivan.gart.teacher.bean.OrderCommentBean
import com.zalrivan.gart.teacher.bean.OrderDetailsBean
import com.zalrivan.gart.teacher.bean.OrderDetailsQuestBean
import com.zalrivan.gart.teacher.event.OrderListRefreshEvent
import com.zalrivan.gart.teacher.expand.setOnClickListener
import com.zalrivan.gart.teacher.ui.home.activity.EvaluationAppealActivity
import com.zalrivan.gart.teacher.ui.home.activity.OnlineCommentsInfoActivity
import com.zalrivan.gart.teacher.ui.home.activity.RefundDialogActivity
import com.zalrivan.gart.teacher.ui.home.face.FaceDetailsActivity
import com.zalrivan.gart.teacher.ui.home.face.FaceDetailsActivity2
import com.zalrivan.gart.teacher.ui.home.training.CourseManageActivity
import com.zalrivan.gart.teacher.ui.home.training.SignUpInfoActivity
import com.zalrivan.gart.teacher.ui.mine.contract.IOrderDetailsContract
import com.zalrivan.gart.teacher.ui.mine.presenter.OrderDetailsPresenter
import com.zalrivan.gart.teacher.utils.DateUtils
import com.zalrivan.gart.teacher.utils.JumpHelper
import com.zalrivan.gart.teacher.utils.NumberUtils
import com.zalrivan.gart.teacher.weigets.dialog.BaseDialog
import com.zalrivan.gart.teacher.weigets.dialog.CommonDialog
import com.zalrivan.gart.teacher.weigets.seekbar.StarBar

import org.greenrobot.eventbus.EventBus

/**
 * Implements IOrderDetailsContract.View, so presenter results arrive through the override methods
 * below. mPresenter is created in initView before the first request.
 */
class OrderDetailsActivity : BaseActivity<OrderDetailsPresenter>(), IOrderDetailsContract.View {

    /**
     * Set once from the intent in initView and reused for every presenter request made with the
     * order id and for the face-to-face detail screens.
     */
    var orderId = ""
    /**
     * Starts from the BUSINESS_TYPE extra and is overwritten with ordertype in getDetails. The
     * accept dialog, the service button and both when blocks in getDetails branch on it.
     */
    var businesstype = 0
    /**
     * Null until the first getDetails callback. Handlers that read it with !! need the details
     * loaded first, while the tv_copy and tv_refund handlers use ?. and pass null on.
     */
    var detailsBean: OrderDetailsBean? = null

    /**
     * Both confirm dialogs are built once in setDialog, which initView calls before getListener,
     * so they exist before any button can show them.
     */
    lateinit var deleteDialog: CommonDialog
    lateinit var acceptDialog: CommonDialog
    /**
     * Assigned only in getComment, which replaces it with a new dialog on each call.
     */
    lateinit var commentDialog: BaseDialog

    override fun initView() {
        setToolbar("订单详情")
        // getInstance writes orderId but no BUSINESS_TYPE extra. When the screen is opened that
        // way, businesstype holds whatever getIntentInt yields for a missing extra until
        // getDetails replaces it.
        orderId = getIntentString(ORDER_ID)
        businesstype = getIntentInt(BUSINESS_TYPE)
        mPresenter = OrderDetailsPresenter(this)

        // The presenter must be assigned on the line above before this first details request.
        mPresenter.getDetails(OrderDetailsQuestBean(orderId))

        setDialog()
        getListener()
    }

    /**
     * The dialog callbacks read orderId, businesstype and detailsBean when tapped, not when built,
     * so they see the order as it was last loaded.
     */
    fun setDialog() {
        deleteDialog = CommonDialog(
            mContext, "确认提示", "订单删除后无法恢复，请确认执行此操作？"
        ) { dialog, confirm ->
            if (confirm) {
                // On confirm, the delete request goes out and the dialog closes at once. The
                // result is handled later in deleteOrder.
                mPresenter.deleteOrder(orderId)
                deleteDialog.dismiss()
            } else {

                deleteDialog.dismiss()
            }
        }
        deleteDialog.setNegativeButton("暂不删除")
        deleteDialog.setPositiveButton("删除订单")

        acceptDialog = CommonDialog(
            mContext, "接单确认", "确认接受该学员的预约服务吗？"
        ) { dialog, confirm ->
            if (confirm) {
                // 1062 / 1064: 1V1 face-to-face orders, 1002: online comment orders
                if (businesstype == 1062 || businesstype == 1064) {
                    // Face-to-face orders are accepted by order id, and the reply lands in
                    // accept1V1.
                    mPresenter.accept1V1(FaceOrderDetailsQueryBean(orderId))

                } else if (businesstype == 1002) {

                    // Online comment orders are accepted by the work id from the loaded details,
                    // not by the order id, and the reply lands in onHomeOnlineTaking. Any other
                    // type only closes the dialog.
                    mPresenter.getHomeOnlineTaking(detailsBean!!.customerworkid); }

                acceptDialog.dismiss()
            } else {
                acceptDialog.dismiss()
            }

        }
        acceptDialog.setNegativeButton("")
        acceptDialog.setPositiveButton("")
    }

    fun getListener() {
        // Registers one listener for all eight buttons. The when below tells them apart by
        // comparing the clicked view with the same findViewById lookups, which return the same
        // view instances.
        setOnClickListener(
            findViewById<TextView>(R.id.tv_delete),
            findViewById<TextView>(R.id.tv_see_comment),
            findViewById<TextView>(R.id.tv_refund),
            findViewById<TextView>(R.id.tv_accept),
            findViewById<TextView>(R.id.tv_service),
            findViewById<TextView>(R.id.tv_course_plan),
            findViewById<TextView>(R.id.tv_sign_info),
            findViewById<TextView>(R.id.tv_copy)
        ) {
            when (it) {

                findViewById<TextView>(R.id.tv_copy) -> {
                    // Copies the order number from the loaded details, or null if they have not
                    // arrived.
                    copy(detailsBean?.orderid)
                }
                findViewById<TextView>(R.id.tv_delete) -> {

                    deleteDialog.show()

                }
                findViewById<TextView>(R.id.tv_see_comment) -> {
                    // Only requests the comment. The dialog is built and shown when the presenter
                    // calls getComment.
                    mPresenter.getComment(OrderDetailsQuestBean(orderId))
                }
                findViewById<TextView>(R.id.tv_refund) -> {

                    // Passes the refund log list, cast to ArrayList, to the refund screen. Null is
                    // passed when details are missing.
                    RefundDialogActivity.startActivity(mContext, detailsBean?.refunddetailslogs as ArrayList<*>?)
                }
                findViewById<TextView>(R.id.tv_accept) -> {

                    acceptDialog.show()

                }
                findViewById<TextView>(R.id.tv_service) -> {


                    // businesstype 1002 is checked first and opens the online comment info by work
                    // id. Otherwise the loaded ordertype picks the face-to-face screen: 1064 opens
                    // it with an extra true flag and 1062 opens it without one. Any other type
                    // does nothing on tap.
                    if (businesstype == 1002) OnlineCommentsInfoActivity.startActivity(
                        mContext, detailsBean!!.customerworkid
                    )
                    else if (detailsBean != null && detailsBean!!.ordertype == 1064) FaceDetailsActivity2.getInstance(
                        mContext, orderId, detailsBean!!.ordertype, true
                    )
                    else if (detailsBean != null && detailsBean!!.ordertype == 1062) FaceDetailsActivity.getInstance(
                        mContext,
                        orderId,
                        detailsBean!!.ordertype
                    )
                }
                findViewById<TextView>(R.id.tv_course_plan) -> {

                    // Opens the course plan by the event id from the loaded details, so
                    // detailsBean must be set.
                    CourseManageActivity.getInstance(mContext, detailsBean!!.adjcourseevenid)
                }
                findViewById<TextView>(R.id.tv_sign_info) -> {

                    // Opens sign-up info by the customer course id from the loaded details.
                    SignUpInfoActivity.getInstance(mContext, detailsBean!!.customeradjcourseid)
                }

            }
        }
    }

    /**
     * Renders the order and records it. detailsBean and businesstype are set first because the
     * dialogs and click handlers read them. It runs again after each accept, so every view it
     * touches must tolerate being set twice.
     */
    override fun getDetails(bean: OrderDetailsBean) {
        detailsBean = bean
        businesstype = bean.ordertype

        findViewById<TextView>(R.id.tv_order_id).text = bean.orderid
        findViewById<TextView>(R.id.tv_payment).text = bean.customername

        // Both timestamps render as yyyy-MM-dd HH:mm. The label of the second row is chosen below
        // by type.
        findViewById<TextView>(R.id.tv_create_time).text =
            DateUtils.timeStamp2Date(bean.createdtimestamp, "yyyy-MM-dd HH:mm")
        findViewById<TextView>(R.id.tv_pay_time).text =
            DateUtils.timeStamp2Date(bean.businessendtime, "yyyy-MM-dd HH:mm")

        // The top and bottom totals show the same amount, formatted by NumberUtils.setMoney with a
        // ¥ prefix.
        findViewById<TextView>(R.id.tv_total_price_top).text =
            String.format("¥%s", NumberUtils.setMoney(bean.totalorderamount))
        findViewById<TextView>(R.id.tv_total_price).text = String.format("¥%s", NumberUtils.setMoney(bean.totalorderamount))
        findViewById<TextView>(R.id.tv_price).text = String.format("¥%s", NumberUtils.setMoney(bean.totalactualprice))
        // The sale row shows the smaller of the promotional amount and the total discount. For
        // example, promotional 30 and discount 20 display the formatted 20.
        findViewById<TextView>(R.id.tv_sale_price).text =
            String.format("¥%s", NumberUtils.setMoney(bean.totalpromotionalamount.coerceAtMost(bean.totaldiscount)))

        // These are reset on every render because this method is re-entered after accepting. Only
        // type 1060 makes the course rows visible again, and only status 3002 shows accept.
        findViewById<LinearLayout>(R.id.ll_course_time).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_course_address).visibility = View.GONE
        findViewById<TextView>(R.id.tv_accept).visibility = View.GONE

        // The pay-time row label gets its default here, and only type 1000 overrides it.
        findViewById<TextView>(R.id.tv_pay_title).text  = "完结时间"
        when (businesstype) {
            1000 -> {
                findViewById<TextView>(R.id.tv_pay_title).text  = "到期时间"
                findViewById<TextView>(R.id.tv_title).text = bean.productname
                // The teacher line uses the signed-in user's nickname and level from
                // AppDataManager. Type 1000 also appends the validity days from the first detail
                // item, so details must not be empty.
                findViewById<TextView>(R.id.tv_teacher_name).text = String.format(
                    "%s · %s · 有效期：%s天",
                    AppDataManager.getUserInfo().nickname,
                    AppDataManager.getUserInfo().levencn,
                    bean.details[0].learning
                )
            }
            1002 -> {
                // Worktype 2001 chooses the first title, and any other worktype gets the second.
                if (bean.worktype == 2001) findViewById<TextView>(R.id.tv_title).text = "视频连线"
                else findViewById<TextView>(R.id.tv_title).text = "作品点评"
                findViewById<TextView>(R.id.tv_teacher_name).text = String.format(
                    "%s · %s",
                    AppDataManager.getUserInfo().nickname,
                    AppDataManager.getUserInfo().levencn
                )

            }
            1060 -> {
                findViewById<LinearLayout>(R.id.ll_course_time).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_course_address).visibility = View.VISIBLE

                findViewById<TextView>(R.id.tv_title).text = bean.productname
                findViewById<TextView>(R.id.tv_teacher_name).text = String.format(
                    "%s · %s",
                    AppDataManager.getUserInfo().nickname,
                    AppDataManager.getUserInfo().levencn,
                )
                // Shape is date(weekday)eventtime; the weekday is taken from the start timestamp.
                findViewById<TextView>(R.id.tv_course_time).text = String.format(
                    "%s(%s)%s",
                    DateUtils.timeStamp2Date(bean.adjCourseStartDate, "yyyy.MM.dd"),
                    DateUtils.getWeek(bean.adjCourseStartDate),
                    bean.eventtime
                )
                // The address row is visible only for type 1060, so it is filled only here.
                findViewById<TextView>(R.id.tv_course_address).text = bean.adjCourseAddress
            }
            1062, 1064 -> {
                // Both face-to-face types share one fixed title.
                findViewById<TextView>(R.id.tv_title).text = "1V1面授"
                findViewById<TextView>(R.id.tv_teacher_name).text = String.format(
                    "%s · %s",
                    AppDataManager.getUserInfo().nickname,
                    AppDataManager.getUserInfo().levencn

                )

            }
        }

        // Picks the status label and the buttons from businessstatus and businesstype together.
        // Only the three views reset above start hidden on each render. tv_delete, tv_service,
        // tv_refund, tv_tips and the other buttons are only ever made visible here, so a
        // visibility set on an earlier render stays. A status not listed leaves the label and
        // buttons as they were.
        when (bean.businessstatus) {
            // In 3002, type 1060 shows the tip and the sign-up button, and the three
            // accept-capable types show accept and service. Any other type hides the whole bottom
            // bar.
            3002 -> {
                if (businesstype == 1060)
                {
                    findViewById<AppCompatTextView>(R.id.tv_status).text = "待审核"
                    findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_tips).text = "学员已提交报名，等待老师审核中"

                    findViewById<TextView>(R.id.tv_sign_info).visibility = View.VISIBLE
                }
                else  if (businesstype == 1002 ||
                    businesstype == 1062||
                    businesstype == 1064){

                    findViewById<AppCompatTextView>(R.id.tv_status).text = "待接单"
                    findViewById<TextView>(R.id.tv_tips).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_accept).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_service).visibility = View.VISIBLE
                }
               else {
                    findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE
                }
            }
            // 3003 sets the status text for every type before branching. Delete becomes available
            // for 1060 and for the three accept-capable types.
            3003 -> {
                findViewById<AppCompatTextView>(R.id.tv_status).text = "已拒绝"
                if (businesstype == 1060) {
                    findViewById<TextView>(R.id.tv_tips).text ="学员提交的报名已被拒绝"
                    findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_delete).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_sign_info).visibility = View.VISIBLE
                }
                else  if (businesstype == 1002 ||
                    businesstype == 1062||
                    businesstype == 1064){

                    findViewById<TextView>(R.id.tv_tips).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_delete).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_service).visibility = View.VISIBLE
                }
                else {
                    findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE
                }
            }
            // 3004 sets a label per type. 1060 gets the course plan button, and the others get the
            // service button.
            3004 -> {
                if (businesstype == 1060) {
                    findViewById<AppCompatTextView>(R.id.tv_status).text = "待上课"
                    findViewById<TextView>(R.id.tv_course_plan).visibility = View.VISIBLE

                }
                    else if (businesstype == 1002) {
                    findViewById<AppCompatTextView>(R.id.tv_status).text = "待点评"
                    findViewById<TextView>(R.id.tv_service).visibility = View.VISIBLE

                }
                    else if (businesstype == 1062 ||
                    businesstype == 1064
                    ){
                    findViewById<AppCompatTextView>(R.id.tv_status).text = "待面授"
                    findViewById<TextView>(R.id.tv_service).visibility = View.VISIBLE
                }

                else {

                    findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE
                }
            }
            // Unlike the other statuses, 3008 shows the comment button for unlisted types instead
            // of hiding the bottom bar.
            3008 -> {
                findViewById<AppCompatTextView>(R.id.tv_status).text = "已完成"
                if (businesstype == 1060){
                    findViewById<TextView>(R.id.tv_see_comment).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_course_plan).visibility = View.VISIBLE
                }
                else if (businesstype == 1002 ||
                    businesstype == 1062||
                    businesstype == 1064){
                    findViewById<TextView>(R.id.tv_see_comment).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_service).visibility = View.VISIBLE

                }

                else findViewById<TextView>(R.id.tv_see_comment).visibility = View.VISIBLE

            }
            // 3005 and 3006 render identically.
            3005 -> {
                findViewById<AppCompatTextView>(R.id.tv_status).text = "待评价"
                if (businesstype == 1060){
                    findViewById<TextView>(R.id.tv_course_plan).visibility = View.VISIBLE
                }
                else if (businesstype == 1002 ||
                    businesstype == 1062||
                    businesstype == 1064){
                    findViewById<TextView>(R.id.tv_service).visibility = View.VISIBLE

                }

                else findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE

            }
            3006 -> {
                findViewById<AppCompatTextView>(R.id.tv_status).text = "待评价"
                if (businesstype == 1060){
                    findViewById<TextView>(R.id.tv_course_plan).visibility = View.VISIBLE
                }
                else if (businesstype == 1002 ||
                    businesstype == 1062||
                    businesstype == 1064){
                    findViewById<TextView>(R.id.tv_service).visibility = View.VISIBLE

                }

                else findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE

            }
            // 3010 offers delete next to the course plan or service button.
            3010 -> {
                findViewById<AppCompatTextView>(R.id.tv_status).text = "已取消"
                if (businesstype == 1060){
                    findViewById<TextView>(R.id.tv_delete).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_course_plan).visibility = View.VISIBLE
                }
                else if (businesstype == 1002 ||
                    businesstype == 1062||
                    businesstype == 1064){
                    findViewById<TextView>(R.id.tv_delete).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_service).visibility = View.VISIBLE

                }

                else findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE

            }
            // 3011 and 3012 render identically and set no status text, so tv_status keeps what the
            // layout or an earlier render put there.
            3011 -> {
                if (businesstype == 1060){
                    findViewById<TextView>(R.id.tv_refund).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_course_plan).visibility = View.VISIBLE
                }
                else if (businesstype == 1002 ||
                    businesstype == 1062||
                    businesstype == 1064){
                    findViewById<TextView>(R.id.tv_refund).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_service).visibility = View.VISIBLE

                }

                else findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE
            }
            3012 -> {
                if (businesstype == 1060){
                    findViewById<TextView>(R.id.tv_refund).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_course_plan).visibility = View.VISIBLE
                }
                else if (businesstype == 1002 ||
                    businesstype == 1062||
                    businesstype == 1064){
                    findViewById<TextView>(R.id.tv_refund).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_service).visibility = View.VISIBLE

                }

                else findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE
            }
        }

    }

    /**
     * rtncode 0 and 1 both count as success: the list screens are told to refresh and this page
     * closes. Any other code shows the server message and the page stays open.
     */
    override fun deleteOrder(bean: BaseBean) {
        if (bean.rtncode == 0 || bean.rtncode == 1) {
            toast("删除成功")
            EventBus.getDefault().post(OrderListRefreshEvent())
            finish()
        } else {
            toast(bean.rtnmsg)
        }
    }

    /**
     * The reply body is not read. The details are fetched again so getDetails re-renders with the
     * new status, which hides the accept button, and the refresh event updates the order lists.
     */
    override fun accept1V1(bean: BaseBean) {

        mPresenter.getDetails(OrderDetailsQuestBean(orderId))
        EventBus.getDefault().post(OrderListRefreshEvent())
    }
    override fun onHomeOnlineTaking(bean: CommonBean) {

        // Handles the online comment accept the same way accept1V1 handles face-to-face orders.
        mPresenter.getDetails(OrderDetailsQuestBean(orderId))
        EventBus.getDefault().post(OrderListRefreshEvent())
    }

    /**
     * Builds a fresh dialog from dialog_mark_evaluate_see on every call, fills it with the
     * comment, and shows it.
     */
    override fun getComment(bean: OrderCommentBean) {
        commentDialog = object : BaseDialog(mContext) {
            override fun getLayoutResId(): Int {
                return R.layout.dialog_mark_evaluate_see
            }


        }
        val tvNum = commentDialog.findViewById<TextView>(R.id.num)
        val tvTitle = commentDialog.findViewById<TextView>(R.id.dialog_title)
        val starBar = commentDialog.findViewById<StarBar>(R.id.star_bar)
        val tvContent = commentDialog.findViewById<AppCompatTextView>(R.id.dialog_refund_content)
        starBar.setIntegerMark(false)
        starBar.setClick(false)
        tvTitle.text = "学员评价"
        // The stars come from JumpHelper.getMark applied to the score converted with toInt, while
        // the number label shows the score as-is, so the two can differ for a fractional score.
        starBar.setStarMark(JumpHelper.getMark(bean.score.toInt()).toFloat())
        tvNum.text = bean.score.toString()
        tvContent.text = bean.content
        commentDialog.findViewById<View>(R.id.iv_close).setOnClickListener { commentDialog.dismiss() }
        // Opens the appeal screen with the comment's id, author name, avatar, creation time as a
        // string, content and the same converted mark. It does not close this dialog.
        commentDialog.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            EvaluationAppealActivity.startActivity(
                mContext, bean.commentid, bean.nickname, bean.headerimg,
                bean.createdtimestamp.toString(), bean.content, JumpHelper.getMark(bean.score.toInt()).toFloat()


            )
        }
        commentDialog.show()
    }

    override fun setLayout(): Int = R.layout.activity_order_details

    companion object {
        const val ORDER_ID = "orderId"
        const val BUSINESS_TYPE = "businessType"

        /**
         * Starts this screen for an order id through ActivityUtils.startActivity. The context is
         * used only to build the intent, and no business type is passed.
         */
        @JvmStatic
        fun getInstance(context: Context, orderId: String) {
            val intent = Intent(context, OrderDetailsActivity::class.java)
            intent.putExtra(ORDER_ID, orderId)
            ActivityUtils.startActivity(intent)
        }
    }
}
