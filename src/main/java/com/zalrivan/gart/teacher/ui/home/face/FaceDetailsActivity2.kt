/*
 * Shows one face-to-face booking to the teacher and rebuilds the screen from each details reply
 * the presenter delivers. initView reads the id and two flags from the intent, creates the
 * reusable dialogs, sends the first query and wires the click handler. Presenter callbacks either
 * redraw the views or call getData again; getData is also triggered by ServiceStatusRefreshEvent,
 * by results from launched screens and by the countdown ending. The booking state decides which
 * bottom section is visible and whether a countdown or an elapsed-time chronometer runs. Sign-in
 * goes through a camera QR scan or a numeric-code screen, and the scanned payload is parsed here
 * and passed to the presenter.
 */
package com.zalrivan.gart.teacher.ui.home.face

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.activity.BaseActivity
import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.CommonBean
import com.zalrivan.gart.teacher.bean.FaceDetailsBean2
import com.zalrivan.gart.teacher.bean.FaceOrderDetailsQueryBean2
import com.zalrivan.gart.teacher.bean.FaceStopSercviceQuestBean
import com.zalrivan.gart.teacher.bean.OrderCommentBean
import com.zalrivan.gart.teacher.bean.OrderDetailsQuestBean
import com.zalrivan.gart.teacher.bean.SignForNumBean
import com.zalrivan.gart.teacher.bean.SignForNumQuestBean
import com.zalrivan.gart.teacher.event.MarkMineFaceEvent
import com.zalrivan.gart.teacher.event.ServiceStatusRefreshEvent
import com.zalrivan.gart.teacher.expand.setOnClickListener
import com.zalrivan.gart.teacher.ui.home.activity.EvaluationAppealActivity
import com.zalrivan.gart.teacher.ui.home.activity.MyScanActivity
import com.zalrivan.gart.teacher.ui.home.activity.NavigationActivity
import com.zalrivan.gart.teacher.ui.home.activity.RefundDialogActivity
import com.zalrivan.gart.teacher.ui.home.activity.RefuseOrderDialogActivity
import com.zalrivan.gart.teacher.ui.home.face.contract.IFaceDetailsContract2
import com.zalrivan.gart.teacher.ui.home.face.presenter.FaceDetailsPresenter2
import com.zalrivan.gart.teacher.ui.home.news.activity.ImChatActivity
import com.zalrivan.gart.teacher.utils.DateUtils
import com.zalrivan.gart.teacher.utils.GlideUtil
import com.zalrivan.gart.teacher.utils.JumpHelper
import com.zalrivan.gart.teacher.utils.NumberUtils
import com.zalrivan.gart.teacher.weigets.CircleImageView
import com.zalrivan.gart.teacher.weigets.dialog.BaseDialog
import com.zalrivan.gart.teacher.weigets.dialog.CommonDialog
import com.zalrivan.gart.teacher.weigets.seekbar.StarBar
import com.yxing.ScanCodeConfig
import com.yxing.bean.ScanRect

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps state between presenter callbacks: the latest details, the id sent with every request, and
 * lateinit dialogs that setDialog must create before any click or callback touches them.
 */
class FaceDetailsActivity2 : BaseActivity<FaceDetailsPresenter2>() ,IFaceDetailsContract2.View {

    /**
     * Null until the first getDetailsData arrives, so the handlers that use !! on it need one
     * completed load.
     */
    var detailsBean: FaceDetailsBean2? = null
    var questBean: FaceOrderDetailsQueryBean2? = null

    lateinit var moreDialog: BaseDialog
    lateinit var commentDialog: BaseDialog
    lateinit var acceptDialog: CommonDialog
    lateinit var deleteDialog: CommonDialog
    lateinit var finishServiceDialog: CommonDialog
    /**
     * Only the state 1002 countdown sets it; it is kept so startTimer and onDestroy can cancel the
     * running instance.
     */
    var timer: CountDownTimer?=null
    lateinit var signDialog: BaseDialog
    /**
     * Matched again in onRequestPermissionsResult to tell the camera request apart.
     */
    private val CAMERA_PERMISSIONS_REQUEST_FOUR = 4

    lateinit var moreDialogBtn1: AppCompatTextView
    lateinit var moreDialogBtn2: AppCompatTextView
    lateinit var moreDialogBtn3: AppCompatTextView
    lateinit var moreCancel: AppCompatTextView
    /**
     * Starts as the intent id, which is an order id or a booking id depending on hasOrderId.
     * getDetailsData replaces it once the reply carries an orderid, and accept, delete, stop,
     * comment and sign-in all send whatever value it holds.
     */
    var orderId:String="" //orderid
    var orderType: Int = 0
    /**
     * Picks the query getData sends. Example: opened with a booking id and false, the first load
     * goes through getDetailsData2; if the reply has an orderid the flag turns true, and every
     * later refresh queries by that order id.
     */
    var hasOrderId: Boolean = false
    /**
     * Fills the header fields, then sets every optional section to GONE before the state switch
     * shows the ones that fit, so a refresh after a state change leaves no stale section visible.
     * A state outside the listed codes keeps only the reset and leaves the previous status text.
     */
    override fun getDetailsData(bean: FaceDetailsBean2) {
        detailsBean = bean
        if (bean.orderid != null) {
            orderId = bean.orderid
            hasOrderId = true
        }
        // Month/day, weekday from DateUtils.getWeek, then start and end as HH:mm, giving text
        // shaped like "MM/dd (week) 09:00-11:00".
        findViewById<TextView>(R.id.tv_time).text = String.format(
            "%s (%s) %s-%s",
            DateUtils.timeStamp2Date(bean.appointmenttime, "MM/dd"),
            DateUtils.getWeek(bean.appointmenttime), DateUtils.timeStamp2Date(bean.appointmenttime, "HH:mm"),
            DateUtils.timeStamp2Date(bean.endtime, "HH:mm")
        )
        // Address and room number are joined with no separator between them.
        findViewById<TextView>(R.id.tv_address).text = String.format(
            "%s%s",
            bean.adress,
            bean.roomnumber
        )
        GlideUtil.loadImg(mContext, bean.headerimg, findViewById<CircleImageView>(R.id.iv_head))
        JumpHelper.setTitleName(findViewById(R.id.tv_name), bean.customername)
        findViewById<TextView>(R.id.tv_content).text = bean.description
        findViewById<LinearLayout>(R.id.ll_modify_info).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_bottom_time).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_bottom_phone).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_evaluation).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_see_comment).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_refused).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_bottom_refunding).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_timer).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_bottom_finish).visibility = View.GONE


        // Each branch sets the status label and re-shows only its own section.
        when (bean.state) {
            1002 -> {
                findViewById<TextView>(R.id.tv_status).text = "待接单"
                findViewById<LinearLayout>(R.id.ll_bottom_time).visibility = View.VISIBLE
                // detailsBean was assigned at the top of this method, so startTimer can read
                // overTime and currentDate from it.
                startTimer()
            }
            1004 -> {
                findViewById<TextView>(R.id.tv_status).text = "待面授"

                findViewById<LinearLayout>(R.id.ll_bottom_phone).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_modify_info).visibility = View.VISIBLE
            }
            1005 -> {//面授中

                findViewById<LinearLayout>(R.id.ll_timer).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_status).text = "面授中"
                findViewById<LinearLayout>(R.id.ll_bottom_finish).visibility = View.VISIBLE
                // The tick listener measures against System.currentTimeMillis, so signtime is used
                // as a wall-clock millisecond timestamp, not an elapsedRealtime value.
                findViewById<Chronometer>(R.id.chronometer).base=bean.signtime
              // Overwrites the chronometer text each tick with the elapsed time. Formatting in UTC
              // stops the device zone from shifting a duration: 5 400 000 ms elapsed shows
              // "01:30:00". Durations of 24 hours or more wrap, since HH rolls over.
              findViewById<Chronometer>(R.id.chronometer).setOnChronometerTickListener(object : Chronometer.OnChronometerTickListener {
                    override fun onChronometerTick(chronometer: Chronometer) {
                        val  formatter =  SimpleDateFormat("HH:mm:ss", Locale.US)
                        val  currentTimeMillis = System.currentTimeMillis()
                        val  ut = currentTimeMillis - chronometer.base
                        val  date = Date(ut)
                        formatter.timeZone = TimeZone.getTimeZone("UTC")
                        chronometer.text = formatter.format(date)
                    }
                })

                // Each refresh in this state sets the listener again and restarts the chronometer;
                // the listener is replaced, not added.
                findViewById<Chronometer>(R.id.chronometer).start()
            }
            1006 -> {
                findViewById<TextView>(R.id.tv_status).text = "待评价"
                findViewById<LinearLayout>(R.id.ll_evaluation).visibility = View.VISIBLE
            }
            1008 -> {
                findViewById<TextView>(R.id.tv_status).text = "已完成"

                findViewById<LinearLayout>(R.id.ll_see_comment).visibility = View.VISIBLE
            }
            1010 -> {
                findViewById<TextView>(R.id.tv_status).text = "已取消"
                // Hides the whole bottom bar, not one section; the resets at the top never touch
                // ll_bottom.
                findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE

            }
            1011 -> {
                findViewById<TextView>(R.id.tv_status).text = "退款中"
                findViewById<LinearLayout>(R.id.ll_bottom_refunding).visibility = View.VISIBLE
            }
            1012 -> {
                findViewById<TextView>(R.id.tv_status).text = "已退款"

                findViewById<LinearLayout>(R.id.ll_bottom_refunding).visibility = View.VISIBLE


            }
        }
    }

    /**
     * rtncode 0 and 1 both count as success. The event lets other screens refresh, and getData
     * reloads this one so the new state's section appears.
     */
    override fun accept(bean: CommonBean) {
        if (bean.rtncode == 0 || bean.rtncode == 1) {
            toast("接单成功")
            EventBus.getDefault().post(MarkMineFaceEvent())
            getData()
        } else {
            toast(bean.rtnmsg)
        }

    }

    /**
     * Same success rule as accept; on success the screen closes, since the order it showed is
     * gone.
     */
    override fun deleteOrder(bean: BaseBean) {
        if (bean.rtncode == 0 || bean.rtncode == 1) {
            toast("删除成功")

            EventBus.getDefault().post(MarkMineFaceEvent())

            finish()
        } else {
            toast(bean.rtnmsg)
        }
    }

    /**
     * Builds a new dialog on each reply; commentDialog only holds the latest one.
     */
    override fun getComment(bean: OrderCommentBean) {
        commentDialog = object : BaseDialog(mContext) {
            override fun getLayoutResId(): Int {
                return R.layout.dialog_mark_evaluate_see
            }
        }

        val numView: TextView = commentDialog.findViewById(R.id.num)
        val titleView: TextView = commentDialog.findViewById(R.id.dialog_title)
        val auraSetView: StarBar = commentDialog.findViewById(R.id.star_bar)
        val contentView: AppCompatTextView = commentDialog.findViewById(R.id.dialog_refund_content)

        // The star bar is read-only and may show fractional marks.
        auraSetView.setIntegerMark(false)
        auraSetView.setClick(false)
        titleView.text = "学员评价"
        auraSetView.setStarMark(bean.star.toFloat())
        numView.text = (bean.star).toString()
        contentView.text = bean.content

        commentDialog.findViewById<View>(R.id.iv_close).setOnClickListener {
            commentDialog.dismiss()
        }
        // Opens the appeal screen for this comment; the score goes through JumpHelper.getMark
        // before becoming a Float, while the stars above come from star.
        commentDialog.findViewById<View>(R.id.tv_confirm)
            .setOnClickListener {

                bean?.let { it1 ->
                    EvaluationAppealActivity.startActivity(
                        mContext,
                        it1.commentid,
                        it1.nickname,
                        it1.headerimg,
                        it1.createdtimestamp.toString(),
                        it1.content,
                        JumpHelper.getMark(
                            it1.score.toInt()
                        ).toFloat()
                    )
                }
            }
        commentDialog.show()
    }

    /**
     * Order matters: setDialog creates the lateinit dialogs and mPresenter is assigned before
     * getData sends a request; setListener runs last.
     */
    override fun initView() {

        setToolbar("1V1面授")
        // Paired with the unregister in onDestroy; refreshData only receives events while
        // registered.
        EventBus.getDefault().register(this)
        //1V1面授这里不用显示拒绝
        findViewById<TextView>(R.id.tv_refuse).visibility=View.GONE
        // Reads the three extras that getInstance puts on the intent.
        orderId = getIntentString(ID)
        orderType = getIntentInt(ORDER_TYPE)
        hasOrderId=getIntentBoolean(HAS_ORDER_ID)
        setDialog()

        mPresenter=FaceDetailsPresenter2(this)
        getData()

        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so its onFinish cannot call getData after the activity is gone.
        timer?.cancel()

        EventBus.getDefault().unregister(this)
    }

    /**
     * Any ServiceStatusRefreshEvent reloads the details on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: ServiceStatusRefreshEvent){
        getData()
    }

    /**
     * One block serves all twelve views. It runs with the clicked view as receiver, so the when
     * compares that view by identity with the activity's lookups.
     */
    fun setListener(){
        setOnClickListener(
            findViewById(R.id.iv_more),
            findViewById(R.id.tv_accept), findViewById(R.id.tv_refuse),
            findViewById(R.id.ll_message), findViewById(R.id.ll_phone),
            findViewById(R.id.tv_scan), findViewById(R.id.tv_refund_progress),
            findViewById(R.id.tv_comment), findViewById(R.id.tv_see_comment),
            findViewById(R.id.ll_modify_info),findViewById(R.id.tv_navigation),findViewById(R.id.iv_navigation)
        ) {
            // the clicked view is the receiver; look views up on the activity
            val clicked = this
            // Without this scope, findViewById inside the when would be the clicked view's own,
            // searching only its children.
            with(this@FaceDetailsActivity2) {
            when (clicked) {
                // Reads detailsBean with !!, so a tap before the first load throws.
                findViewById<ImageView>(R.id.iv_navigation),findViewById<TextView>(R.id.tv_navigation)->{
                    startActivity(
                        Intent(this, NavigationActivity::class.java)
                            .putExtra("title", "")
                            .putExtra("address", detailsBean!!.adress)
                            .putExtra("locationy", java.lang.Double.valueOf(detailsBean!!.locationx))
                            .putExtra("locationx", java.lang.Double.valueOf(detailsBean!!.locationy))
                    )
                }
                findViewById<ImageView>(R.id.iv_more) -> {
                    moreDialog.show()
                }
                findViewById<TextView>(R.id.tv_accept) -> {
                    acceptDialog.show()
                }
                findViewById<TextView>(R.id.tv_refuse) -> {
                    val bundle = Bundle()
                    bundle.putString("customerworkid", orderId)
                    bundle.putInt("orderType", 0)
                    // Request code 294 is matched in onActivityResult to reload and post the
                    // refresh event.
                    gotoActivity(RefuseOrderDialogActivity::class.java, bundle,294)
                }
                findViewById<LinearLayout>(R.id.ll_message) -> {
                    ImChatActivity.startActivity(
                        mContext,
                        detailsBean?.customername, detailsBean?.customerid,
                        Date().time
                    )
                }
                findViewById<LinearLayout>(R.id.ll_phone) -> {
                    // The number is null until details load; it is passed to callPhone as is.
                    callPhone(detailsBean?.contactstel)
                }
                findViewById<TextView>(R.id.tv_scan)->{


                    signDialog.show()
                }
                findViewById<TextView>(R.id.tv_refund_progress)->{//退款进度
                    RefundDialogActivity.startActivity(mContext,detailsBean?.refunddetailslogs)
                }
                findViewById<TextView>(R.id.tv_comment)->{//结束面授

                    finishServiceDialog.show()

                }
                findViewById<TextView>(R.id.tv_see_comment)->{
                    // The reply arrives in getComment, which builds and shows the comment dialog.
                    mPresenter.getComment(OrderDetailsQuestBean(orderId))
                }
                findViewById<LinearLayout>(R.id.ll_modify_info)->{//修改约课信息
                    // Needs loaded details; classduration is cut to an Int for the modify screen.
                    ModifySeriviceActivity.getInstance(mContext,orderId,orderType,detailsBean!!.adress,detailsBean!!.appointmenttime,detailsBean!!.classduration.toInt())
                }
            }
            }
        }

    }


    override fun setLayout(): Int {
        return R.layout.activity_face_details
    }



    /**
     * Both branches deliver their reply to getDetailsData; only the request shape and the
     * presenter method differ.
     */
    fun getData(){
        if (hasOrderId){
            questBean= FaceOrderDetailsQueryBean2(orderId)
            mPresenter.getDetailsData(questBean!!)

        }else{
            questBean= FaceOrderDetailsQueryBean2()
            questBean!!.prebookorderid = orderId
            mPresenter.getDetailsData2(questBean!!)

        }
    }


    fun setDialog() {


        // Sheet offering the two sign-in paths: camera scan or numeric code entry.
        signDialog = object : BaseDialog(2,mContext) {
            override fun getLayoutResId(): Int {
                return R.layout.face_sign_dialog
            }
        }
        signDialog.findViewById<View>(R.id.tv_qr_code).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                // Opens the scanner now if the camera is granted, otherwise after the permission
                // result.
                autoObtainCameraPermissionNews()
                signDialog.dismiss()
            }

        } )
        signDialog.findViewById<View>(R.id.tv_num).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                // Opens the numeric entry screen for the current orderId.
                SignForNumActivity.getInstance(mContext,orderId,1064)
                signDialog.dismiss()
            }

        } )
        signDialog.findViewById<View>(R.id.tv_cancel).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                signDialog.dismiss()
            }

        } )

        moreDialog = object : BaseDialog(2,mContext) {
            override fun getLayoutResId(): Int {
                return R.layout.dialog_mark_more
            }
        }
        moreDialogBtn1 = moreDialog.findViewById(R.id.dialog_btn_1)
        moreDialogBtn2 = moreDialog.findViewById(R.id.dialog_btn_2)
        moreDialogBtn3 = moreDialog.findViewById(R.id.dialog_btn_3)
        moreCancel = moreDialog.findViewById(R.id.dialog_cancel)

        // Button 2 is hidden at setup, so the sheet shows buttons 1 and 3 and cancel.
        moreDialogBtn2.visibility = View.GONE
        moreDialogBtn1.setOnClickListener {
            setPayInfoDialog()
            moreDialog.dismiss()
        }
        moreDialogBtn2.setOnClickListener {
            deleteDialog.show()
            moreDialog.dismiss()
        }
        moreDialogBtn3.setOnClickListener {
            setUseDialog()
            moreDialog.dismiss()
        }
        moreCancel.setOnClickListener { moreDialog.dismiss() }

        // Confirm sends accept for orderId and the reply lands in accept(); both branches close
        // the dialog.
        acceptDialog = CommonDialog(mContext,"接单确认","确认接受该学员的预约服务吗？",
            CommonDialog.OnCloseListener { dialog, confirm ->
                if (confirm){
                    mPresenter.accept(orderId)
                    acceptDialog.dismiss()
                }else{
                    acceptDialog.dismiss()
                }

            })
        acceptDialog.setNegativeButton("")
        acceptDialog.setPositiveButton("")

        // Confirm sends the delete and the reply lands in deleteOrder, which finishes the activity
        // on success.
        deleteDialog = CommonDialog(mContext,"确认提示","订单删除后无法恢复，请确认执行此操作？",
            CommonDialog.OnCloseListener { dialog, confirm ->
                if (confirm){
                    mPresenter.deleteOrder(orderId)
                    deleteDialog.dismiss()
                }else{
                    deleteDialog.dismiss()
                }

            })
        deleteDialog.setNegativeButton("暂不删除")
        deleteDialog.setPositiveButton("删除订单")

        // Confirm sends the stop request with orderType; faceStop reloads whatever the reply says.
        finishServiceDialog = CommonDialog(mContext,"确认提示","结束面授服务前，请确保已成教学任务？",
            CommonDialog.OnCloseListener { dialog, confirm ->
                if (confirm){

                    mPresenter.faceStop(FaceStopSercviceQuestBean(orderId,orderType))


                    finishServiceDialog.dismiss()
                }else{
                    finishServiceDialog.dismiss()
                }

            })
        finishServiceDialog.setNegativeButton("暂不结束")
        finishServiceDialog.setPositiveButton("结束服务")

    }
    /**
     * Only the camera request is handled; one permission is requested, so grantResults[0] is its
     * result. A denial does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_PERMISSIONS_REQUEST_FOUR && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            toScanCode()
        }
    }

    /**
     * If the camera is already granted, the scanner opens straight away. Otherwise a permission
     * request with code 4 is made, and the scanner opens once it is granted.
     */
    private fun autoObtainCameraPermissionNews() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.CAMERA
                )
            ) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.CAMERA),
                    CAMERA_PERMISSIONS_REQUEST_FOUR
                )
            } else {
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.CAMERA),
                    CAMERA_PERMISSIONS_REQUEST_FOUR
                )
            }
        } else {
            toScanCode()
        }
    }

    private fun toScanCode() {
        // Scan box example for a 1080×1920 screen at density 3 (40dp = 120 px): width/8 = 135, so
        // left 135, top 960−405−120 = 435, right 945, bottom 960+405−120 = 1245, an 810-pixel
        // square centred horizontally and raised 40dp above the middle.
        ScanCodeConfig.create(this)
            .setStyle(1003)
//        是否播放音效
            .setPlayAudio(true)
            .setScanRect(
                ScanRect(
                    ScreenUtils.getScreenWidth() shr 3,
                    (ScreenUtils.getScreenHeight() shr 1) - (ScreenUtils.getScreenWidth() shr 3) * 3 - SizeUtils.dp2px(40f),
                    (ScreenUtils.getScreenWidth() shr 3) * 7,
                    (ScreenUtils.getScreenHeight() shr 1) + (ScreenUtils.getScreenWidth() shr 3) * 3 - SizeUtils.dp2px(40f)
                ), true
            )
            .setShowFrame(true)
            .setFrameColor(R.color.white)
            .setFrameRaduis(2)
            .setFrameWith(4)
            .setFrameLenth(15)
            .setShowShadow(true)
            .setScanMode(1)
            .setScanDuration(3000L)
            .setScanBitmapId(R.drawable.scan_wechatline)
            .setShaowColor(R.color.black_tran70)
            .buidler()
            .start(MyScanActivity::class.java)
    }


    //支付详情弹窗
    private fun setPayInfoDialog(){

        // Built fresh on each tap from detailsBean's payment data; with no details or no payment
        // DTO, null is what NumberUtils.setMoney receives.
        val dialog: BaseDialog = object : BaseDialog(mContext) {
            override fun getLayoutResId(): Int {
                return R.layout.dialog_pay_info
            }
        }
        val price1: TextView = dialog.findViewById(R.id.dialog_price_1)
        val price2: TextView = dialog.findViewById(R.id.dialog_price_2)
        val price3: TextView = dialog.findViewById(R.id.dialog_price_3)
        val price4: TextView = dialog.findViewById(R.id.dialog_price_4)
        // price1 and price4 both show the received amount and price3 a zero deduction; price2
        // keeps its layout text.
        price1.text = "¥"+NumberUtils.setMoney(detailsBean?.prebookpaymentDTO?.recievedamount)
        price3.text ="-¥"+NumberUtils.setMoney(0.toDouble())
        price4.text = "¥"+NumberUtils.setMoney(detailsBean?.prebookpaymentDTO?.recievedamount)

        dialog.findViewById<View>(R.id.iv_close).setOnClickListener { dialog.dismiss() }
        val tvTitle: TextView = dialog.findViewById(R.id.dialog_title)
        tvTitle.text = "支付详情"

        dialog.show()
    }
    private fun setUseDialog(){

        val dialog: BaseDialog = object : BaseDialog(mContext) {
            override fun getLayoutResId(): Int {
                return R.layout.dialog_use
            }
        }
        dialog.findViewById<View>(R.id.iv_close).setOnClickListener { dialog.dismiss() }
        val tvTitle: TextView = dialog.findViewById(R.id.dialog_title)
        val tvTitle1: TextView = dialog.findViewById(R.id.tv_title1)
        val tvContent1: TextView = dialog.findViewById(R.id.tv_content1)
        val tvContent2: TextView = dialog.findViewById(R.id.tv_content2)

        tvTitle1.text = "关于面授"
        tvContent1.text = "学员预约线下面授服务，完成订单支付后，老师需在48小时内确认并接单，老师接单后，学员与老师可获取对方联系方式，双方可以自由沟通，双方约定好的线下面授时间、地点支持更改，请双方按照约定时间及时前往约定好的线下面授地点，线下面授正式开始前，请学员出示课程码的二维码或告知教师数字课程码，教师确认课程码后，授课计时正式开始。"
        tvContent2.text = "被预约的老师48小时内未确认接单，系统将自动取消订单并全额退款。老师确认接单后，在授课时间开始前30分钟，申请退款，不收取任何费用，全额退款老师确认接单后，距离授课时间30分钟以内，申请退款，扣除实际支付金额的30%，退款实际支付金额的80%授课开始后（课程码已确认），目前暂不支持退款，如有任何问题可联系客服解决"


        dialog.findViewById<View>(R.id.confirm).setOnClickListener {
            dialog.dismiss()
        }
        tvTitle.text = "使用说明"

        dialog.show()

    }

    /**
     * The remaining time is overTime minus currentDate, both from the server bean, so the device
     * clock does not affect it. Example: a gap of 90 000 ms ticks each second from 90 s down, then
     * onFinish reloads the details so the new state is drawn. A gap of zero or less shows all
     * zeros and starts no timer.
     */
    fun startTimer(){
        val currentDate = System.currentTimeMillis()
        val timeRemain = detailsBean!!.overTime - detailsBean!!.currentDate
        // Cancelling first keeps refreshes from stacking several timers that all write tv_end_time
        // and reload.
        timer?.cancel()
        if (timeRemain <= 0){
            findViewById<TextView>(R.id.tv_end_time).text = "00小时00分00秒"

        }else{

            timer = object :CountDownTimer(timeRemain,1000){
                override fun onTick(millisUntilFinished: Long) {

                    findViewById<TextView>(R.id.tv_end_time).text = DateUtils.getGapTime(millisUntilFinished)

                }

                override fun onFinish() {
                    getData()
                }

            }
            timer!!.start()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode ==-1){

            //刷新
            getData()
            EventBus.getDefault().post(MarkMineFaceEvent())

        }else{
            // 294 is the refuse screen's code; 1 is handled as the scanner's result carrying a
            // "code" extra.
            when(requestCode){
                294 ->{//拒绝接单

                    getData()

                    EventBus.getDefault().post(MarkMineFaceEvent())
                }
                1->{//扫一扫
                    if (data != null) {
                        val extras = data.extras
                        if (extras != null) {
                            val string = extras.getString("code")!!
                            if (string.contains("http://")||string.contains("https://")){
                                openWebView(string)
                            }else{

                                try {
                                    val jsonObject = JSONObject(string)
                                    // type is compared as a string. signInfo is itself a JSON
                                    // string, parsed again for orderid, businesstype and captcha;
                                    // other types are ignored without a message.
                                    if ("1000" == jsonObject.getString("type")) {
                                        val signInfo = jsonObject.getString("signInfo")
                                        val jsonObject = JSONObject(signInfo)
                                        val orderid = jsonObject.getString("orderid")
                                        val type = jsonObject.getInt("businesstype")
                                        val captcha = jsonObject.getString("captcha")
                                        mPresenter.signin(SignForNumQuestBean(orderid,type,captcha))
                                    }
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                    showToast("无效验证码")

                                }
                            }



                        }
                    }
                }

            }

        }
    }

    /**
     * A rejected code shows its reason; an accepted one's values are passed straight on to SignInfoActivity.
     */
    override fun signin(bean: SignForNumBean) {
        // Only rtncode 1 counts as accepted here, unlike accept and deleteOrder, which also take
        // 0.
        if (bean.rtncode != 1) {
            toast(bean.rtnmsg)
            return
        }
        val orderid = bean.orderid
        val businesstype = bean.businesstype
        val captcha = bean.captcha
        SignInfoActivity.getInstance(mContext,orderid,businesstype,captcha)

    }

    /**
     * The result code is not checked; reloading shows whatever state the server now reports.
     */
    override fun faceStop(bean: BaseBean) {
        //停止成功，需要更新面授状态
        getData()
    }

    /**
     * Extra keys shared between getInstance, which writes them, and initView, which reads them.
     */
    companion object {
        const val ID = "id"
        const val ORDER_TYPE = "orderType"
        const val HAS_ORDER_ID= "hasOrderId"
        /**
         * hasOrderId tells getData whether id is an order id or a booking id; orderType is later
         * sent with the stop request and the modify screen.
         */
        @JvmStatic
        fun getInstance(context: Context, id: String, orderType: Int,hasOrderId:Boolean){
            ActivityUtils.startActivity(
                Intent(context, FaceDetailsActivity2::class.java).putExtra(ID, id)
                    .putExtra(ORDER_TYPE, orderType).putExtra(HAS_ORDER_ID,hasOrderId)
            )
        }
    }
}
