/*
 * Shows one student's leave request and lets the teacher approve or refuse it. The intent extra
 * supplies the id, and initView hands it to LeaveInfoPresenter to fetch the details. The presenter
 * calls back getData, which fills the views and shows the approve/refuse bar only for status 1004.
 * Both buttons call leaveCheck on the presenter with the same id and status code 1006 or 1008. The
 * leaveCheck callback shows a toast, posts TrainStatusEvent and closes the screen. The refuse
 * dialog is built once in initView, and both actions read its text field.
 */
package com.zalrivan.gart.teacher.ui.home.training

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import com.blankj.utilcode.util.ActivityUtils
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.activity.BaseActivity
import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.LeaveInfoBean
import com.zalrivan.gart.teacher.bean.LeaveInfoQuestBean
import com.zalrivan.gart.teacher.event.TrainStatusEvent
import com.zalrivan.gart.teacher.expand.setOnClickListener
import com.zalrivan.gart.teacher.ui.home.contract.ILeaveInfoContract
import com.zalrivan.gart.teacher.ui.home.presenter.LeaveInfoPresenter
import com.zalrivan.gart.teacher.utils.DateUtils
import com.zalrivan.gart.teacher.utils.GlideUtil
import com.zalrivan.gart.teacher.utils.StringUtils
import com.zalrivan.gart.teacher.weigets.dialog.BaseDialog
import com.zalrivan.gart.teacher.weigets.dialog.CommonDialog
import kotlinx.android.synthetic.main.activity_leave_info.*

import org.greenrobot.eventbus.EventBus

/**
 * @Description 请假详情
 */
class LeaveInfoActivity : BaseActivity<LeaveInfoPresenter>(), ILeaveInfoContract.View {

    companion object {
        /**
         * Intent extra key; getInstance writes it and initView reads it back.
         */
        const val ADJCOURSEID = "custadjcoursedetailsid"

        @JvmStatic
        fun getInstance(context: Context, custadjcoursedetailsid: String) {
            ActivityUtils.startActivity(Intent(context, LeaveInfoActivity::class.java).also {
                it.putExtra(ADJCOURSEID, custadjcoursedetailsid)
            })
        }
    }

    /**
     * Set once from the intent and sent unchanged with the fetch and with every approve or refuse
     * request.
     */
    var courseId: String? = ""
    /**
     * Built in initView before the buttons get listeners, so it exists before any click can show
     * it.
     */
    lateinit var refuseDialog: BaseDialog

    override fun initView() {
        setToolbar("请假详情")
        courseId = getIntentString(ADJCOURSEID)
        // The presenter must be assigned before the next line starts the request.
        mPresenter = LeaveInfoPresenter(this)
        mPresenter.getData(LeaveInfoQuestBean(courseId))
        //弹窗
        refuseDialog = object : BaseDialog(2, mContext) {
            override fun getLayoutResId(): Int {
                return R.layout.dialog_defriend
            }
        }
        refuseDialog.findViewById<View>(R.id.iv_close).setOnClickListener {
            refuseDialog.dismiss()
        }
        val et: EditText = refuseDialog.findViewById(R.id.et)
        val tvCommit: View = refuseDialog.findViewById(R.id.tv_commit)
        et.hint = "请填写拒绝理由"
        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Trimming keeps whitespace-only input from enabling commit: "  " stays disabled,
                // while " no " enables it.
                tvCommit.isEnabled = et.text.toString().trim().isNotEmpty()
            }
        })
        tvCommit.setOnClickListener {
            // 1008 is the code that getData shows as refused, with the reason and the refuser.
            mPresenter.leaveCheck(
                LeaveInfoQuestBean(
                    courseId,
                    et.text.toString().trim(),
                    1008
                )
            )
            // Dismisses at once without waiting for the result; the typed text stays in et.
            refuseDialog.dismiss()
        }
        setOnClickListener(tv_accept, tv_refuse) {
            when (this) {
                tv_accept -> CommonDialog(
                    mContext,
                    "请确认是否批准该学生的请假申请",
                    object : CommonDialog.OnCloseListener {
                        override fun onClick(dialog: Dialog, confirm: Boolean) {
                            if (confirm)
                                // 1006 is the code getData shows as approved; it also sends et's
                                // trimmed text, which is empty unless something was typed in the
                                // refuse dialog.
                                mPresenter.leaveCheck(
                                    LeaveInfoQuestBean(
                                        courseId,
                                        et.text.toString().trim(),
                                        1006
                                    )
                                )
                        }
                    }).show()
                tv_refuse -> refuseDialog.show()
            }
        }
    }

    override fun setLayout() = R.layout.activity_leave_info

    /**
     * rtncode 1 fills the screen; any other value shows rtnmsg and closes the activity.
     */
    override fun getData(bean: LeaveInfoBean) {
        bean.let { leaveInfoBean ->
            if (leaveInfoBean.rtncode == 1) {
                GlideUtil.loadImg(
                    mContext,
                    leaveInfoBean.headerimg,
                    iv_head
                )
                tv_name.text = leaveInfoBean.customername
                tv_course_name.text = leaveInfoBean.adjcoursename
                tv_course_tag.text =
                    String.format("第%s期", StringUtils.int2chineseNum(leaveInfoBean.signnum))
                tv_address.text = String.format(
                    "签到%s /缺课%s /请假%s",
                    leaveInfoBean.successNum,
                    leaveInfoBean.missNum,
                    leaveInfoBean.leaveNum
                )
                // Pads single-digit lesson numbers, so evennumber 7 with classname "A" gives
                // "07讲：A", while 12 stays "12讲：A".
                tv_course.text = String.format(
                    "%s讲：%s",
                    if (leaveInfoBean.evennumber < 10) "0${leaveInfoBean.evennumber}" else leaveInfoBean.evennumber,
                    leaveInfoBean.classname
                )
                tv_time.text = String.format(
                    "%s %s",
                    DateUtils.timeStamp2Date(leaveInfoBean.schooltime, "MM/dd"),
                    leaveInfoBean.schooltimeinfo
                )
                tv_reason.text = leaveInfoBean.remarks
                // Hidden first, so the refusal section is shown only when the 1008 branch below
                // opens it again.
                sl_refuse.visibility = View.GONE
                // A status other than these three leaves tv_status and ll_bottom as the layout set
                // them.
                when (leaveInfoBean.leavestatus) {
                    1004 -> {
                        tv_status.text = "待审批"
                        ll_bottom.visibility = View.VISIBLE
                        tv_status.setTextColor(mContext.resources.getColor(R.color.theme_red))
                    }
                    1006 -> {
                        tv_status.text = "已通过"
                        // INVISIBLE hides the buttons but keeps their space, so the layout does
                        // not shift.
                        ll_bottom.visibility = View.INVISIBLE
                        tv_status.setTextColor(mContext.resources.getColor(R.color.theme_green))
                    }
                    1008 -> {
                        tv_status.text = "已拒绝"
                        ll_bottom.visibility = View.INVISIBLE
                        tv_status.setTextColor(mContext.resources.getColor(R.color.theme_color_ab))
                        //拒绝理由
                        sl_refuse.visibility = View.VISIBLE
                        tv_refuse_reason.text = leaveInfoBean.refusereason
                        tv_refuse_time.text = String.format(
                            "%s · %s",
                            leaveInfoBean.refusename,
                            DateUtils.timeStamp2Date(
                                leaveInfoBean.refusedate,
                                "yyyy/MM/dd HH:mm"
                            )
                        )
                    }
                }

            } else {
                toast(leaveInfoBean.rtnmsg)
                finish()
            }
        }

    }

    /**
     * Ignores the returned bean; posting TrainStatusEvent lets subscribers refresh before this
     * screen closes.
     */
    override fun leaveCheck(bean: BaseBean) {
        toast("修改成功")
        EventBus.getDefault().post(TrainStatusEvent())
        finish()
    }
}
