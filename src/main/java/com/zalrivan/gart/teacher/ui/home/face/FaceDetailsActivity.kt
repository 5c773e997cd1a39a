/*
 * Shows one face-to-face order and drives its next step. initView reads the order id and type,
 * creates the dialogs and asks the presenter for details. getDetails stores the bean and maps its
 * state to a status text and two optional buttons; the click handlers branch on that same stored
 * state. After a successful accept or delete, and after any stop reply, the screen posts
 * MarkMineFaceEvent for the home order list, then refetches or closes. Student sign-in goes
 * through a QR scan answered in onActivityResult, or through a code-entry screen.
 */
package com.zalrivan.gart.teacher.ui.home.face

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.yxing.ScanCodeConfig
import com.yxing.bean.ScanRect
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.activity.BaseActivity
import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.FaceDetailsBean
import com.zalrivan.gart.teacher.bean.FaceOrderDetailsQueryBean
import com.zalrivan.gart.teacher.bean.FaceStopSercviceQuestBean
import com.zalrivan.gart.teacher.bean.OrderCommentBean
import com.zalrivan.gart.teacher.bean.OrderDetailsQuestBean
import com.zalrivan.gart.teacher.bean.SignForNumBean
import com.zalrivan.gart.teacher.bean.SignForNumQuestBean
import com.zalrivan.gart.teacher.event.MarkMineFaceEvent
import com.zalrivan.gart.teacher.event.ServiceStatusRefreshEvent
import com.zalrivan.gart.teacher.ui.home.activity.EvaluationAppealActivity
import com.zalrivan.gart.teacher.ui.home.activity.MyScanActivity
import com.zalrivan.gart.teacher.ui.home.activity.RefundDialogActivity
import com.zalrivan.gart.teacher.ui.home.activity.RefuseOrderDialogActivity
import com.zalrivan.gart.teacher.ui.home.face.contract.IFaceDetailsContract
import com.zalrivan.gart.teacher.ui.home.face.presenter.FaceDetailsPresenter
import com.zalrivan.gart.teacher.utils.DateUtils
import com.zalrivan.gart.teacher.utils.GlideUtil
import com.zalrivan.gart.teacher.utils.JumpHelper
import com.zalrivan.gart.teacher.weigets.dialog.BaseDialog
import com.zalrivan.gart.teacher.weigets.dialog.CommonDialog
import com.zalrivan.gart.teacher.weigets.seekbar.StarBar
import kotlinx.android.synthetic.main.activity_face_details_assign.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Detail screen for an assigned (1062) face-to-face order. The order's state sets the status text
 * and what the gray and red buttons do, as the rows of the order list do for the same states.
 */
class FaceDetailsActivity : BaseActivity<FaceDetailsPresenter>(), IFaceDetailsContract.View {

    /**
     * Holds the last details reply. It is null before the first reply and after an empty one. Both
     * click handlers switch on its state, so while it is null they do nothing.
     */
    var detailsBean: FaceDetailsBean? = null
    var orderId: String = ""
    /**
     * Passed on to the stop request and to the code-entry sign-in screen.
     */
    var orderType: Int = 0

    /**
     * Created once in setDialog and reused. initView calls setDialog before any button can be
     * tapped, which these lateinit fields rely on.
     */
    lateinit var signDialog: BaseDialog
    lateinit var acceptDialog: CommonDialog
    lateinit var deleteDialog: CommonDialog
    lateinit var finishServiceDialog: CommonDialog

    override fun setLayout(): Int {
        return R.layout.activity_face_details_assign
    }

    override fun initView() {
        setToolbar("1V1面授")
        EventBus.getDefault().register(this)
        orderId = getIntentString(ID)
        orderType = getIntentInt(ORDER_TYPE)
        // The presenter is set before setDialog and getData, because the dialog callbacks and the
        // first request both use it.
        mPresenter = FaceDetailsPresenter(this)
        setDialog()
        getData()

        tv_gray_btn.setOnClickListener {
            when (detailsBean?.state) {
                1002 -> {//拒绝接单，0 是指派订单
                    // The refuse screen returns with request code 294, which onActivityResult
                    // answers by refetching and posting MarkMineFaceEvent.
                    val bundle = Bundle()
                    bundle.putString("customerworkid", orderId)
                    bundle.putInt("orderType", 0)
                    gotoActivity(RefuseOrderDialogActivity::class.java, bundle, 294)
                }
                1003, 1010 -> deleteDialog.show()
                // States 1011 and 1012 (refunding, refunded) show the refund log kept from the
                // last details reply.
                1011, 1012 -> RefundDialogActivity.startActivity(mContext, detailsBean?.refunddetailslogs)
            }
        }
        tv_red_btn.setOnClickListener {
            when (detailsBean?.state) {
                1002 -> acceptDialog.show()
                1004 -> signDialog.show()
                1005 -> finishServiceDialog.show()
                // For a finished order (1008) the red button fetches the student's review;
                // getComment then builds the dialog.
                1008 -> mPresenter.getComment(OrderDetailsQuestBean(orderId))
            }
        }
    }

    fun getData() {
        mPresenter.getDetails(FaceOrderDetailsQueryBean(orderId))
    }

    override fun getDetails(bean: FaceDetailsBean?) {
        detailsBean = bean
        // detailsBean is set before this check, so a null reply also disables both click handlers
        // while the old texts stay on screen.
        if (bean == null) return
        // Only the start timestamp gives the MM/dd date and the weekday, so the end time is shown
        // as a time of day on the same date.
        tv_time.text = String.format(
            "%s (%s) %s-%s",
            DateUtils.timeStamp2Date(bean.appointmenttime, "MM/dd"), DateUtils.getWeek(bean.appointmenttime),
            DateUtils.timeStamp2Date(bean.appointmenttime, "HH:mm"), DateUtils.timeStamp2Date(bean.endtime, "HH:mm")
        )
        tv_address.text = bean.adress + (bean.roomnumber ?: "")
        GlideUtil.loadImg(mContext, bean.headerimg, iv_head)
        JumpHelper.setTitleName(tv_name, bean.customername)
        tv_content.text = bean.description
        // 状态文字、灰色按钮、红色按钮；null 为不显示
        val labels = when (bean.state) {
            1002 -> arrayOf("待接单", "拒绝", "接单")
            1003 -> arrayOf("已拒绝", "删除订单", null)
            1004 -> arrayOf("待面授", null, "学员签到")
            1005 -> arrayOf("授课中", null, "结束面授")
            1006 -> arrayOf("待评价", null, null)
            1008 -> arrayOf("已完成", null, "查看评价")
            1010 -> arrayOf("已取消", "删除订单", null)
            1011 -> arrayOf("退款中", "退款进度", null)
            1012 -> arrayOf("已退款", "退款详情", null)
            else -> arrayOf("", null, null)
        }
        tv_status.text = labels[0]
        tv_gray_btn.text = labels[1]
        tv_gray_btn.visibility = if (labels[1] == null) View.GONE else View.VISIBLE
        tv_red_btn.text = labels[2]
        tv_red_btn.visibility = if (labels[2] == null) View.GONE else View.VISIBLE
        // Unknown states get an empty status and no buttons. When both button texts are null, as
        // also for 1006, the whole ll_bottom bar is hidden.
        ll_bottom.visibility = if (labels[1] == null && labels[2] == null) View.GONE else View.VISIBLE
    }

    override fun accept(bean: BaseBean?) {
        // Return codes 0 and 1 both count as success. Any other code shows the server's message
        // and leaves the screen as it was.
        if (bean?.rtncode == 0 || bean?.rtncode == 1) {
            toast("接单成功")
            EventBus.getDefault().post(MarkMineFaceEvent())
            getData()
        } else {
            toast(bean?.rtnmsg)
        }
    }

    override fun deleteOrder(bean: BaseBean?) {
        // On success the screen closes, since the order no longer exists; the event lets the list
        // drop it.
        if (bean?.rtncode == 0 || bean?.rtncode == 1) {
            toast("删除成功")
            EventBus.getDefault().post(MarkMineFaceEvent())
            finish()
        } else {
            toast(bean?.rtnmsg)
        }
    }

    /**
     * The reply is not checked: the event is posted and the details are refetched whatever came
     * back.
     */
    override fun faceStop(bean: BaseBean?) {
        //停止成功，更新面授状态
        EventBus.getDefault().post(MarkMineFaceEvent())
        getData()
    }

    override fun getComment(bean: OrderCommentBean?) {
        if (bean == null) return
        val commentDialog = object : BaseDialog(mContext) {
            override fun getLayoutResId(): Int {
                return R.layout.dialog_mark_evaluate_see
            }
        }
        val starBar: StarBar = commentDialog.findViewById(R.id.star_bar)
        starBar.setIntegerMark(false)
        starBar.setClick(false)
        starBar.setStarMark(bean.star.toFloat())
        commentDialog.findViewById<TextView>(R.id.num).text = bean.star.toString()
        commentDialog.findViewById<TextView>(R.id.dialog_title).text = "学员评价"
        commentDialog.findViewById<AppCompatTextView>(R.id.dialog_refund_content).text = bean.content
        commentDialog.findViewById<View>(R.id.iv_close).setOnClickListener { commentDialog.dismiss() }
        // The confirm button opens the appeal screen for this review without dismissing the
        // dialog, so the dialog is still open on return.
        commentDialog.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            EvaluationAppealActivity.startActivity(
                mContext, bean.commentid, bean.nickname, bean.headerimg, bean.createdtimestamp.toString(),
                bean.content, JumpHelper.getMark(bean.score).toFloat()
            )
        }
        commentDialog.show()
    }

    /**
     * 扫码签到的结果：课程码对上后去签到信息页确认开课
     */
    override fun signin(bean: SignForNumBean?) {
        if (bean == null) return
        // Only rtncode 1 counts here, unlike accept and delete, which also take 0.
        if (bean.rtncode != 1) {
            toast(bean.rtnmsg)
            return
        }
        // Order id, business type and captcha come from the reply, not from this screen's fields,
        // so the scanned code decides which order is opened.
        SignInfoActivity.getInstance(mContext, bean.orderid, bean.businesstype, bean.captcha)
    }

    fun setDialog() {
        signDialog = object : BaseDialog(2, mContext) {
            override fun getLayoutResId(): Int {
                return R.layout.face_sign_dialog
            }
        }
        signDialog.findViewById<View>(R.id.tv_scan).setOnClickListener {
            // Scanning starts only if camera permission is granted. The sheet is dismissed at
            // once, before the permission answer arrives.
            RxPermissions(this).requestEachCombined(Manifest.permission.CAMERA).subscribe { if (it.granted) toScanCode() }
            signDialog.dismiss()
        }
        signDialog.findViewById<View>(R.id.tv_num).setOnClickListener {
            SignForNumActivity.getInstance(mContext, orderId, orderType)
            signDialog.dismiss()
        }
        signDialog.findViewById<View>(R.id.tv_cancel).setOnClickListener { signDialog.dismiss() }

        acceptDialog = CommonDialog(mContext, "接单确认", "确认接受该学员的预约服务吗？", CommonDialog.OnCloseListener { _, confirm ->
            if (confirm) mPresenter.accept(FaceOrderDetailsQueryBean(orderId))
        })

        deleteDialog = CommonDialog(mContext, "确认提示", "订单删除后无法恢复，请确认执行此操作？", CommonDialog.OnCloseListener { _, confirm ->
            if (confirm) mPresenter.deleteOrder(orderId)
        })
        deleteDialog.setNegativeButton("暂不删除")
        deleteDialog.setPositiveButton("删除订单")

        finishServiceDialog = CommonDialog(mContext, "确认提示", "结束面授服务前，请确保已成教学任务？", CommonDialog.OnCloseListener { _, confirm ->
            if (confirm) mPresenter.faceStop(FaceStopSercviceQuestBean(orderId, orderType))
        })
        finishServiceDialog.setNegativeButton("暂不结束")
        finishServiceDialog.setPositiveButton("结束服务")
    }

    private fun toScanCode() {
        // w is an eighth of the screen width, and centerY sits 40 dp above mid-height. On a
        // 1080-px-wide screen w is 135, so the first and third ScanRect values are 135 and 945.
        // The second and fourth values lie 405 px above and below centerY.
        val w = ScreenUtils.getScreenWidth() shr 3
        val centerY = (ScreenUtils.getScreenHeight() shr 1) - SizeUtils.dp2px(40f)
        ScanCodeConfig.create(this)
            .setStyle(1003)
            .setPlayAudio(true)
            .setScanRect(ScanRect(w, centerY - w * 3, w * 7, centerY + w * 3), true)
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both cases run whatever resultCode is, so even a cancelled refuse screen triggers a
        // refetch.
        when (requestCode) {
            294 -> {//拒绝接单
                getData()
                EventBus.getDefault().post(MarkMineFaceEvent())
            }
            ScanCodeConfig.QUESTCODE -> {//扫一扫
                val code = data?.extras?.getString("code") ?: return
                // Any code containing an http or https address is opened as a web page instead of
                // being treated as a sign-in code.
                if (code.contains("http://") || code.contains("https://")) {
                    openWebView(code)
                    return
                }
                try {
                    val jsonObject = JSONObject(code)
                    // Only type "1000" leads to sign-in; other valid JSON is ignored without a
                    // message. signInfo is itself a JSON string, hence the second parse. A missing
                    // key or malformed text falls to the catch.
                    if ("1000" == jsonObject.getString("type")) {
                        val signInfo = JSONObject(jsonObject.getString("signInfo"))
                        mPresenter.signin(
                            SignForNumQuestBean(signInfo.getString("orderid"), signInfo.getInt("businesstype"), signInfo.getString("captcha"))
                        )
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    showToast("无效验证码")
                }
            }
        }
    }

    /**
     * 签到开课后刷新状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: ServiceStatusRefreshEvent) {
        getData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView; without it the bus would keep holding this
        // finished activity.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val ID = "id"
        const val ORDER_TYPE = "orderType"

        @JvmStatic
        fun getInstance(context: Context, orderId: String, businesstype: Int) {
            ActivityUtils.startActivity(
                Intent(context, FaceDetailsActivity::class.java).putExtra(ID, orderId).putExtra(ORDER_TYPE, businesstype)
            )
        }
    }
}
