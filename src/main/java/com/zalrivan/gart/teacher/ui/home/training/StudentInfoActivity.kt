/*
 * Shows one student's profile and lets the teacher chat with them, blacklist or unblacklist them,
 * and mute or unmute their messages. `initView` reads the student id from the intent and asks the
 * presenter for the profile, which comes back through `getInfo`. A successful `getInfo` fills the
 * views, then rebuilds the dialogs and click listeners from the new `infoBean`; on the first
 * success it also builds the three record tabs. Each blacklist or mute action stores its kind in
 * `type` before calling the presenter. The matching callback reads `type` to choose its toast,
 * then reloads the profile so the menu labels follow the new status.
 */
package com.zalrivan.gart.teacher.ui.home.training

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
import com.zalrivan.gart.teacher.base.fragment.BaseFragment
import com.zalrivan.gart.teacher.bean.ComlainDetailsQuestBean
import com.zalrivan.gart.teacher.bean.GoToBlackListQuestBean
import com.zalrivan.gart.teacher.bean.StudentInfoBean
import com.zalrivan.gart.teacher.bean.StudentInfoQuestBean
import com.zalrivan.gart.teacher.expand.setOnClickListener
import com.zalrivan.gart.teacher.ui.home.adapter.HomePageAdapter
import com.zalrivan.gart.teacher.ui.home.contract.IStudentInfoContract
import com.zalrivan.gart.teacher.ui.home.news.activity.ImChatActivity
import com.zalrivan.gart.teacher.ui.home.presenter.StudentInfoPresenter
import com.zalrivan.gart.teacher.utils.CheckUtil
import com.zalrivan.gart.teacher.utils.DateUtils
import com.zalrivan.gart.teacher.utils.GlideUtil
import com.zalrivan.gart.teacher.utils.JumpHelper
import com.zalrivan.gart.teacher.weigets.dialog.BaseDialog
import com.zalrivan.gart.teacher.weigets.dialog.CommonDialog

import java.util.Date

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.activity_student_info.*

import net.lucode.hackware.magicindicator.ViewPagerHelper

/**
 * 学员详情
 */
class StudentInfoActivity : BaseActivity<StudentInfoPresenter>(), IStudentInfoContract.View {
    /**
     * Built in `setDialog`, so touching any of these lateinit dialogs before the first successful
     * `getInfo` throws `UninitializedPropertyAccessException`.
     */
    lateinit var moreDialog: BaseDialog
    lateinit var defriendDialog: BaseDialog
    lateinit var shieldMsgDialog: CommonDialog
    /**
     * Used both for the profile request and as the argument to the sign-in and leave record tabs.
     */
    var studentId = ""
    /**
     * Assigned only when a profile response has `rtncode == 1`; the dialogs and the chat button
     * read it.
     */
    var infoBean: StudentInfoBean? = null

    /**
     * Set after the first successful load so that reloads after blacklist or mute actions don't
     * attach a second set of tab fragments.
     */
    var isFirstInit = false
    /**
     * Written just before each presenter call and read in the callbacks, so a newer action
     * overwrites the kind of an earlier one still in flight.
     */
    var type = 0//0是添加黑名单 1是移除黑名单 3是取消屏蔽消息 4是屏蔽消息
    override fun setLayout(): Int {
        return R.layout.activity_student_info
    }

    companion object {
        const val STUDENT_ID = "student_id"

        @JvmStatic
        fun getInstance(context: Context, student_id: String) {
            val intent = Intent(context, StudentInfoActivity::class.java)
            intent.putExtra(STUDENT_ID, student_id)
            ActivityUtils.startActivity(intent)
        }
    }

    /**
     * The presenter must exist before `getInfo` is requested; the result arrives in the `getInfo`
     * callback.
     */
    override fun initView() {
        setToolbar("学员详情")
        mPresenter = StudentInfoPresenter(this)
        studentId = getIntentString(STUDENT_ID)
        mPresenter.getInfo(StudentInfoQuestBean(studentId))
        iv_toolbarend.setImageDrawable(getResouceDrawable(R.drawable.icon_more_student))
    }

    /**
     * Runs after every successful load; the chat button passes the current `infoBean` nickname and
     * customer id plus the current time in milliseconds.
     */
    fun setListener() {
        setOnClickListener(iv_toolbarend, iv_message) {
            when (this) {

                iv_toolbarend -> {
                    moreDialog.show()
                }

                iv_message -> {
                    ImChatActivity.startActivity(
                        mContext,
                        infoBean?.nickname,
                        infoBean?.customerid,
                        Date().time
                    )
                }
            }
        }
    }

    /**
     * Needs `infoBean` to be non-null, because the mute dialog below dereferences it with `!!`; it
     * is rebuilt on each load, so labels and actions match the latest status.
     */
    fun setDialog() {
        moreDialog = object : BaseDialog(2, mContext) {
            override fun getLayoutResId(): Int {
                return R.layout.student_more_dialog
            }
        }
        defriendDialog = object : BaseDialog(2, mContext) {
            override fun getLayoutResId(): Int {
                return R.layout.dialog_defriend
            }
        }
        val edit = defriendDialog.findViewById<EditText>(R.id.et)
        val commit = defriendDialog.findViewById<View>(R.id.tv_commit)
        // Keeps the submit button enabled only while the trimmed remark is non-empty.
        edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //输入前的监听
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //输入中的监听

            }

            override fun afterTextChanged(s: Editable?) {
                //输入后的监听

                commit.isEnabled = edit.text.toString().trim().isNotEmpty()
            }
        })
        // Sends status 8888 with the trimmed remark, and sets `type` to 0 first so the callback
        // shows the add message.
        commit.setOnClickListener {
            val questBean = GoToBlackListQuestBean()
            questBean.traineesid = infoBean!!.traineesid
            questBean.status = 8888
            questBean.remark = edit.text.toString().trim()
            type = 0
            mPresenter.gotoBlackList(questBean)

            defriendDialog.dismiss()
        }
        defriendDialog.findViewById<View>(R.id.iv_close).setOnClickListener {
            defriendDialog.dismiss()
        }

        // The dialog is chosen once per load from `messagestatus`. When it equals 1000 the mute
        // dialog is used, with `type` 4; otherwise the unmute dialog is used, with `type` 3. Both
        // send the same `shieldByMessage` request with `traineesid`.
        shieldMsgDialog = if (infoBean!!.messagestatus == 1000) {
            CommonDialog(mContext, "屏蔽消息", "屏蔽后将不受再收到此学员的消息"
            ) { dialog, flag ->
                if (flag) {
                    type = 4
                    mPresenter.shieldByMessage(ComlainDetailsQuestBean(infoBean!!.traineesid))
                    shieldMsgDialog.dismiss()
                } else {
                    shieldMsgDialog.dismiss()
                }
            }
        } else {
           CommonDialog(mContext, "取消屏蔽", "取消屏蔽后可正常接收学员消息，你确定要取消屏蔽吗？"
            ) { dialog, flag ->
                if (flag) {
                    type = 3
                    mPresenter.shieldByMessage(ComlainDetailsQuestBean(infoBean!!.traineesid))
                    shieldMsgDialog.dismiss()

                } else {
                    shieldMsgDialog.dismiss()
                }
            }
        }
        val tv2 = moreDialog.findViewById<TextView>(R.id.tv2)
        val tv1 = moreDialog.findViewById<TextView>(R.id.tv1)

        moreDialog.findViewById<View>(R.id.tv1).setOnClickListener {

            shieldMsgDialog.show()
            moreDialog.dismiss()

        }


        // When `status` is 1000, the second entry opens the remark dialog. Otherwise it removes
        // the student right away, sending status 1000 with no remark and setting `type` to 1.
        if (infoBean != null) {
            if (infoBean!!.messagestatus == 1000) {
                tv1.text = "屏蔽消息"
            } else {
                tv1.text = "取消屏蔽"
            }
            if (infoBean!!.status == 1000) {
                tv2.text = "加入黑名单"
                tv2.setOnClickListener {
                    defriendDialog.show()
                    moreDialog.dismiss()
                }
            } else {
                tv2.text = "解除黑名单"
                tv2.setOnClickListener {
                    val questBean = GoToBlackListQuestBean()
                    questBean.status = 1000
                    questBean.traineesid = infoBean!!.traineesid
                    type = 1
                    mPresenter.gotoBlackList(questBean)
                    moreDialog.dismiss()
                }
            }
        }

        moreDialog.findViewById<View>(R.id.tv3).setOnClickListener { moreDialog.dismiss() }
    }


    /**
     * Any `rtncode` other than 1 shows the server message and closes the screen.
     */
    override fun getInfo(bean: StudentInfoBean) {
        if (bean.rtncode == 1) {
            infoBean = bean
            GlideUtil.loadImg(mContext, bean.headerimg, iv_head)
            tv_name.text = bean.nickname
            // Gender mapping: empty or "N" shows 未填写, "F" shows 女, and any other value shows 男.
            if (CheckUtil.isEmpty(bean.gender) || bean.gender == "N") {
                tv_sex.text = "未填写"
            } else {
                tv_sex.text = if (bean.gender == "F") {
                    "女"
                } else {
                    "男"
                }
            }

            // A birth timestamp of 0 counts as unset; any other value is formatted as yyyy/MM/dd.
            if (bean.dateofbirth == 0L) {
                tv_birthday.text = "未填写"
            } else {
                tv_birthday.text = DateUtils.timeStamp2Date(
                    bean.dateofbirth,
                    "yyyy/MM/dd"
                )
            }
            // Both province and city must be present; for example, province "A" and city "B"
            // display as "A·B".
            if (CheckUtil.isEmpty(bean.address?.province) || CheckUtil.isEmpty(bean.address?.city)) {
                tv_city.text = "未填写"
            } else {
                tv_city.text = String.format("%s·%s", bean.address?.province, bean.address?.city)
            }


            if (CheckUtil.isEmpty(bean.agerange?.mvalue)) {
                tv_age.text = "未填写"
            } else {
                tv_age.text = bean.agerange?.mvalue
            }
            // Joins interest values with "、" and leaves no trailing separator, so ["a","b","c"]
            // becomes "a、b、c".
            if (bean.labelInterest != null && bean.labelInterest.size != 0) {
                val builder = StringBuilder()
                for (i in bean.labelInterest.indices) {
                    if (i == bean.labelInterest.size - 1) {
                        builder.append(bean.labelInterest[i].mvalue)
                    } else {
                        builder.append(bean.labelInterest[i].mvalue + "、")
                    }
                }
                tv_interest.text = builder
            } else {
                tv_interest.text = "未填写"
            }

            // `infoBean` is already assigned at this point; `setDialog` must run before
            // `setListener` because the more button shows `moreDialog`.
            setDialog()
            setListener()
            if (!isFirstInit) {
                val titles = arrayOf("报课记录", "签到记录", "请假记录")
                // The course tab gets `traineesid` and `customerid` from the first load only,
                // while the other two tabs get `studentId`.
                val fragments = arrayOf<BaseFragment<*>>(
                    CourseRecordFragment(infoBean!!.traineesid, infoBean!!.customerid),
                    StudentSignInRecordFragment(studentId),
                    StudentLeaveRecordFragment(studentId)
                )
                val fragmentList = listOf(*fragments)
                val adapter =
                    HomePageAdapter(supportFragmentManager, fragmentList)
                viewpager.adapter = adapter
                // A limit equal to the tab count (3) keeps every page alive while swiping.
                viewpager.offscreenPageLimit = fragmentList.size
                JumpHelper.setIndicator(mContext, titles, indicator, viewpager, 1)
                // Links MagicIndicator's tab movement to the pager's page changes.
                ViewPagerHelper.bind(indicator, viewpager)
            }

            isFirstInit = true

        } else {
            toast(bean.rtnmsg)
            finish()
        }
    }

    /**
     * Always shows the server message first and stops on failure. On success it adds a second
     * toast (add when `type` is 0, remove otherwise) and then reloads the profile, which rebuilds
     * the menu.
     */
    override fun gotoBlackList(bean: BaseBean) {
        toast(bean.rtnmsg)
        if (bean.rtncode != 1) return
        if (type == 0) {
            toast("添加成功")

        } else {
            toast("移除成功")
        }
        if (bean.rtncode == 1) {
            mPresenter.getInfo(StudentInfoQuestBean(studentId))
        }
    }

    /**
     * Same flow as the blacklist callback: `type` 3 shows the unmute message, any other value
     * shows the mute message, and then the profile is reloaded.
     */
    override fun shieldByMessage(bean: BaseBean) {
        toast(bean.rtnmsg)
        if (bean.rtncode != 1) return
        if (type == 3) {
            toast("取消成功")
        } else {
            toast("屏蔽成功")
        }

        if (bean.rtncode == 1) {
            mPresenter.getInfo(StudentInfoQuestBean(studentId))
        }
    }


}
