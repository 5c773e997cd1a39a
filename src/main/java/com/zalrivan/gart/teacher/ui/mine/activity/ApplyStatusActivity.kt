/*
 * Shows the outcome of an application to open the service. getInstance stores a status code in the
 * intent, and initView reads it into mStatus and wires the three buttons. initView then sets the
 * icon, headline, tips and button visibility for that status. With 1002 the screen also depends on
 * the three material statuses in AppDataManager's user info, and a 1003 in any of them wins over a
 * 1001. The click handler reads mStatus and the tv_online label only at click time, so the label
 * set by the status branch decides where that button leads.
 */
package com.zalrivan.gart.teacher.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.appmanager.AppDataManager
import com.zalrivan.gart.teacher.base.activity.BaseActivity
import com.zalrivan.gart.teacher.expand.setOnClickListener
import com.zalrivan.gart.teacher.ui.home.face.FaceSetActivity
import com.zalrivan.gart.teacher.ui.home.face.OnlineSetActivity
import com.zalrivan.gart.teacher.ui.home.face.presenter.MyPresenter
import com.zalrivan.gart.teacher.net.ServerConfig

class ApplyStatusActivity : BaseActivity<MyPresenter>() {

    companion object {
        const val STATUS = "status"

        @JvmStatic
        fun getInstance(context: Context, status: Int) {
            val intent = Intent(context, ApplyStatusActivity::class.java).apply {
                putExtra(STATUS, status)
            }
            ActivityUtils.startActivity(intent)
        }
    }

    /**
     * Assigned once in initView; the shared click handler reads it when a click happens, not when
     * the handler is registered.
     */
    var mStatus = 0

    override fun setLayout(): Int {
        return R.layout.activity_apply_status
    }

    override fun initView() {
        setToolbar("申请开通美育教育服务")
        mStatus = getIntentInt(STATUS)

        // One handler serves all three views. It is registered before the status branch below, but
        // it reads mStatus and the tv_online label only on click, so the branch's settings are in
        // place by then.
        setOnClickListener(
            findViewById<TextView>(R.id.tv_online),
            findViewById<TextView>(R.id.tv_face),
            findViewById<TextView>(R.id.tv_connect)
        ) {
            // the receiver is the clicked view, so the activity's views are looked up explicitly
            when (this) {
                this@ApplyStatusActivity.findViewById<TextView>(R.id.tv_online) -> {
                    // With 1001, or labelled "重新提交" (1002 with rejected material), it opens
                    // CommitServiceDataActivity; otherwise 1002 opens OnlineSetActivity, and any
                    // other value does nothing.
                    if (mStatus == 1001 || (this as TextView).text == "重新提交") {
                        gotoActivity(CommitServiceDataActivity::class.java)
                    } else if (mStatus == 1002) {
                        gotoActivity(OnlineSetActivity().javaClass)
                    }
                }

                this@ApplyStatusActivity.findViewById<TextView>(R.id.tv_face) -> {
                    gotoActivity(FaceSetActivity::class.java)
                }

                this@ApplyStatusActivity.findViewById<TextView>(R.id.tv_connect) -> {
                    // Opens the service contact page in the web view, with the address passed
                    // through ServerConfig.h5.
                    openWebView(ServerConfig.h5("http://test.app.example:10012/#/common/mine/serve"))
                }
            }
        }

        // Only 1000, 1001 and 1002 change the screen; any other value, including 0, leaves every
        // view as the layout file defines it.
        when(mStatus) {
            1001 -> {
                // Failure screen: the remark box shows the auditing remarks, tv_online is
                // relabelled so its click opens CommitServiceDataActivity, and tv_face is hidden.
                findViewById<LinearLayout>(R.id.ll_remark).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_status).setImageDrawable(getResouceDrawable(R.drawable.ic_mine_fail))
                findViewById<TextView>(R.id.tv_status).text = "审核不通过"
                findViewById<TextView>(R.id.tv_online).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_online).text = "重新提交"
                findViewById<TextView>(R.id.tv_connect).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_face).visibility = View.GONE
                findViewById<TextView>(R.id.tv_tips).text = "您提交的申请资料未通过审核，"
                val userInfo = AppDataManager.getUserInfo()
                findViewById<TextView>(R.id.remark).text = userInfo.auditing.remarks
            }

            1002 -> {
                val userInfo = AppDataManager.getUserInfo()
                // A 1003 in any of the three material statuses takes priority. For example,
                // profileStatus 1001 with qualificationStatus 1003 shows the failure screen, not
                // the in-review one.
                if (userInfo.completeMater.profileStatus == 1003
                    || userInfo.completeMater.qualificationStatus == 1003
                    || userInfo.completeMater.realNameAuthenticationStatus == 1003) { //资料不合格

                    // These are the same views as the 1001 branch. The "重新提交" label sends
                    // tv_online to CommitServiceDataActivity even though mStatus is 1002.
                    findViewById<LinearLayout>(R.id.ll_remark).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_status).setImageDrawable(getResouceDrawable(R.drawable.ic_mine_fail))
                    findViewById<TextView>(R.id.tv_status).text = "审核不通过"
                    findViewById<TextView>(R.id.tv_online).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_online).text = "重新提交"
                    findViewById<TextView>(R.id.tv_connect).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_face).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_tips).text = "您提交的申请资料未通过审核，"
                    findViewById<TextView>(R.id.remark).text = AppDataManager.getUserInfo().auditing.remarks

                } else if (userInfo.completeMater.profileStatus == 1001
                    || userInfo.completeMater.qualificationStatus == 1001
                    || userInfo.completeMater.realNameAuthenticationStatus == 1001) { //资料已提交

                    // No 1003 but at least one 1001: both action buttons are hidden, and ll_remark
                    // keeps the visibility from the layout file.
                    findViewById<ImageView>(R.id.iv_status).setImageDrawable(getResouceDrawable(R.drawable.icon_clock_red))
                    findViewById<TextView>(R.id.tv_status).text = "审核中"
                    findViewById<TextView>(R.id.tv_online).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_face).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_tips).text = "资料已提交，审核工作将在2个工作日内完成，结果将以短信和站内信通知。"

                } else {    //资料已提交且审核通过
                    // Neither 1003 nor 1001 appears in any status. tv_online, labelled "线上点评",
                    // opens OnlineSetActivity, since mStatus is 1002 and the label is not "重新提交";
                    // tv_face opens FaceSetActivity.
                    findViewById<ImageView>(R.id.iv_status).setImageDrawable(getResouceDrawable(R.drawable.ic_mine_success))
                    findViewById<TextView>(R.id.tv_status).text = "审核通过"
                    findViewById<TextView>(R.id.tv_online).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_online).text = "线上点评"
                    findViewById<TextView>(R.id.tv_face).visibility = View.VISIBLE
                }

            }

            1000 -> {
                // Same in-review views as the 1002 case with a submitted material, but chosen from
                // the status alone without reading user info.
                findViewById<ImageView>(R.id.iv_status).setImageDrawable(getResouceDrawable(R.drawable.icon_clock_red))
                findViewById<TextView>(R.id.tv_status).text = "审核中"
                findViewById<TextView>(R.id.tv_online).visibility = View.GONE
                findViewById<TextView>(R.id.tv_face).visibility = View.GONE
                findViewById<TextView>(R.id.tv_tips).text = "资料已提交，审核工作将在2个工作日内完成，结果将以短信和站内信通知。"
            }
        }
    }
}
