/*
 * Shows one student's sign-up for a course event and lets the teacher approve or refuse it.
 * initView reads the record id from the launching intent, creates the presenter, requests the
 * details, then builds the two decision dialogs. getData and signCheck are the contract callbacks
 * that receive results: the first fills the screen and shows the action bar only while the record
 * is pending, the second refreshes the screen after a successful decision. Both decisions send a
 * SignCheckQuestBean carrying the record id and a status code, and a refusal also carries the
 * trimmed reason.
 */
package com.zalrivan.gart.teacher.ui.home.training

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.activity.BaseActivity
import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.SignCheckQuestBean
import com.zalrivan.gart.teacher.bean.SignInfoBean
import com.zalrivan.gart.teacher.bean.StudentListQuestBean
import com.zalrivan.gart.teacher.expand.setOnClickListener
import com.zalrivan.gart.teacher.ui.home.contract.ISignUpInfoContract
import com.zalrivan.gart.teacher.ui.home.presenter.SignUpInfoPresenter
import com.zalrivan.gart.teacher.utils.DateUtils
import com.zalrivan.gart.teacher.utils.GlideUtil
import com.zalrivan.gart.teacher.utils.StringUtils
import com.zalrivan.gart.teacher.weigets.dialog.BaseDialog
import com.zalrivan.gart.teacher.weigets.dialog.CommonDialog
import kotlinx.android.synthetic.main.activity_sign_up_info.*

class SignUpInfoActivity : BaseActivity<SignUpInfoPresenter>(), ISignUpInfoContract.View {
    lateinit var acceptDialog: CommonDialog
    lateinit var refuseDialog: BaseDialog
    // Stays empty until initView runs; every request bean built here copies it as
    // customeradjcourseid.
    var courseId = ""
    override fun initView() {
        setToolbar("报名详情")
        // Reads the extra that getInstance stores under the same ADJCOURSEID key.
        courseId = getIntentString(ADJCOURSEID)
        // Must be assigned before getInfo and before any dialog can submit, because both go
        // through mPresenter.
        mPresenter = SignUpInfoPresenter(this)
        getInfo()
        setListener()
    }

    fun setListener() {
        // Confirming sends status 1004, which getData shows as approved; cancelling only dismisses
        // the dialog.
        acceptDialog =
            CommonDialog(mContext, "操作确认", "请确认是否通过该学生的报名申请？",
                object : CommonDialog.OnCloseListener {
                    override fun onClick(dialog: Dialog?, confirm: Boolean) {
                        if (confirm) {
                            var bean = SignCheckQuestBean().apply {
                                status = 1004
                                customeradjcourseid = courseId
                            }
                            mPresenter.signCheck(bean)
                            acceptDialog.dismiss()
                        } else {
                            acceptDialog.dismiss()
                        }
                    }
                }).apply {
                setNegativeButton("")
                setPositiveButton("")
            }
        // The refusal dialog reuses the dialog_defriend layout, and the lookups below retitle it
        // and wire its reason field for this screen.
        refuseDialog = object : BaseDialog(2, mContext) {
            override fun getLayoutResId(): Int {
                return R.layout.dialog_defriend
            }
        }
        // Makes the character counter row visible for this use of the layout.
        var llNum = refuseDialog.findViewById<View>(R.id.ll_num).apply {
            visibility = View.VISIBLE
        }
        var tvNum = refuseDialog.findViewById<TextView>(R.id.tv_num)
        var ivClose = refuseDialog.findViewById<View>(R.id.iv_close).apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    refuseDialog.dismiss()
                }
            })
        }
        var et = refuseDialog.findViewById<EditText>(R.id.et)
        var commit = refuseDialog.findViewById<View>(R.id.commit)
        var title = refuseDialog.findViewById<View>(R.id.tv_title).apply {
            (this as TextView).text = "拒绝报名"
        }
        et.hint = "请告知学员拒绝其报名的理由"
        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Submit is enabled only when the trimmed reason is non-empty, so "   " keeps it
                // disabled. The counter shows the raw length, so "  ok" shows 4.
                commit.isEnabled = et.text.toString().trim().isNotEmpty()
                tvNum.text = s?.length.toString()
            }
        })
        commit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Status 1006 marks a refusal, and the reason is trimmed the same way as in the
                // enable check.
                var bean = SignCheckQuestBean().apply {
                    status =1006
                    customeradjcourseid = courseId
                    refusereason = et.text.toString().trim()
                }
                mPresenter.signCheck(bean)
                refuseDialog.dismiss()
            }
        })
        // One listener serves both buttons, and this is the clicked view that picks which dialog
        // opens.
        setOnClickListener(tv_accept, tv_refuse) {
            when (this) {
                tv_accept -> {
                    acceptDialog.show()
                }
                tv_refuse -> {
                    refuseDialog.show()
                }
            }
        }
    }

    // Also called after a successful signCheck to reload the record with its new status.
    fun getInfo() {
        var bean = StudentListQuestBean().apply {
            customeradjcourseid = courseId
        }
        mPresenter.getData(bean)
    }

    override fun setLayout(): Int {
        return R.layout.activity_sign_up_info
    }

    override fun getData(bean: SignInfoBean) {
        // Only rtncode 1 counts as success. Otherwise the message is shown and the screen closes,
        // since there is no record to display.
        if (bean.rtncode == 1) {
            GlideUtil.loadImg(mContext, bean.courseimg, iv_head)
            tv_name.text = bean.customername
            tv_course_name.text = bean.adjcoursename
            // The event number is shown as a period label in Chinese numerals.
            tv_course_tag.text = String.format("第%s期", StringUtils.int2chineseNum(bean.evennumber))
            tv_address.text = bean.address
            tv_course_time1.text =
                String.format(
                    "%s - %s",
                    DateUtils.timeStamp2Date(bean.eventstartdate, "yyyy/MM/dd"),
                    DateUtils.timeStamp2Date(bean.eventenddate, "yyyy/MM/dd"),
                )
            tv_course_time2.text = bean.eventtime
            tv_student_name.text = bean.name
            // Any gender value other than "F", null included, is shown as male.
            tv_sex.text = if (bean.gender == "F") "女" else "男"
            tv_id_card_num.text = bean.carid
            tv_phone_num.text = bean.tel
            tv_student_address.text = bean.contactAddress
            // Hidden by default and shown again only for status 1006, so a refresh always resets
            // the refusal section.
            sl_refuse.visibility=View.GONE
            // 1002: pending, 1004: approved, 1006: refused
            when (bean.status) {
                // Only a pending record keeps the accept and refuse bar, so a decided record
                // cannot be decided again. A status outside these three leaves tv_status and
                // ll_bottom unchanged.
                1002 -> {
                    tv_status.text = "待审批"
                    ll_bottom.visibility = View.VISIBLE
                    tv_status.setTextColor(mContext.resources.getColor(R.color.theme_red))
                }
                1004 -> {
                    tv_status.text = "已通过"
                    ll_bottom.visibility = View.GONE
                    tv_status.setTextColor(mContext.resources.getColor(R.color.theme_green))
                }
                1006 -> {
                    tv_status.text = "已拒绝"
                    ll_bottom.visibility = View.GONE
                    tv_status.setTextColor(mContext.resources.getColor(R.color.theme_color_ab))
                    sl_refuse.visibility=View.VISIBLE
                    tv_refuse_reason.text = bean.refusereason
                    // Joins the refuser's name and the refusal time, formatted to the minute.
                    tv_refuse_time.text = "${bean.refusename} · ${
                        DateUtils.timeStamp2Date(bean.refusedate, "yyyy/MM/dd HH:mm")
                    }"
                }
            }
        } else {
            toast(bean.rtnmsg)
            finish()
        }
    }

    override fun signCheck(bean: BaseBean) {
        // On success, the details are fetched again so the status, colour and buttons match the
        // decision. On failure the screen is left unchanged.
        if(bean.rtncode==1){
            toast("操作成功")
            getInfo()
        }else{
            toast(bean.rtnmsg)
        }
    }

    companion object {
        const val ADJCOURSEID = "customeradjcourseid"
        /**
         * Launch helper: the context is used only to build the Intent, and ActivityUtils starts
         * it.
         */
        @JvmStatic
        public fun getInstance(context: Context, customeradjcourseid: String) {
            var i = Intent(context, SignUpInfoActivity::class.java).apply {
                putExtra(ADJCOURSEID, customeradjcourseid)
            }
            ActivityUtils.startActivity(i)
        }
    }

}
