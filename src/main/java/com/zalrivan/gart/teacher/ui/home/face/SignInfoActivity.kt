/*
 * Shows a student sign-in screen for one order. getInstance puts orderId, orderType and captcha
 * into the launch intent. initView reads them back, creates the presenter and requests search,
 * whose callback fills the name, lesson number, time and address views. Tapping tv_commit sends
 * commit with orderId and orderType but no captcha. An rtncode of 1 shows ll_success, hides the
 * button and posts ServiceStatusRefreshEvent, and any other code toasts rtnmsg.
 */
package com.zalrivan.gart.teacher.ui.home.face

import android.content.Context
import android.content.Intent
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.activity.BaseActivity
import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.SignForNumBean
import com.zalrivan.gart.teacher.bean.SignForNumQuestBean
import com.zalrivan.gart.teacher.event.ServiceStatusRefreshEvent
import com.zalrivan.gart.teacher.expand.setOnClickListener
import com.zalrivan.gart.teacher.ui.home.face.contract.ISignInfoContract
import com.zalrivan.gart.teacher.ui.home.face.presenter.SignInfoPresenter
import com.zalrivan.gart.teacher.utils.DateUtils
import com.zalrivan.gart.teacher.utils.StringUtils
import kotlinx.android.synthetic.main.activity_signinfo.*

import org.greenrobot.eventbus.EventBus

/*
 * 学员签到
 * */
class SignInfoActivity : BaseActivity<SignInfoPresenter>(), ISignInfoContract.View {

    /**
     * Filled from the launch extras in initView; until then they hold 0 and empty strings.
     */
    var orderType: Int = 0
    var orderId: String = ""
    var captcha: String = ""


    override fun setLayout(): Int {
        return R.layout.activity_signinfo
    }

    override fun initView() {
        setToolbar("学员签到")
        orderId = getIntentString("orderId")
        orderType = getIntentInt("orderType")
        captcha = getIntentString("captcha")
        // The presenter is assigned here, so this must stay before the search call below.
        mPresenter = SignInfoPresenter(this)
        mPresenter.search(SignForNumQuestBean(orderId, orderType, captcha))
        setOnClickListener(tv_commit) {
            if (this == tv_commit) {
                mPresenter.commit(SignForNumQuestBean(orderId, orderType))
            }
        }
    }

    override fun search(bean: SignForNumBean) {
        // classduration is multiplied by 60*1000, so it is added as minutes to the appointment
        // timestamp; a value of 90 adds 5,400,000 to give the end time.
        var endtime = DateUtils.timeStamp2Date(bean!!.appointmentdate + bean!!.classduration * 60 * 1000, "HH:mm")
        tv_name.text = String.format("签到学员：%s", bean!!.customername)
        tv_course_num.text = String.format("签到课时：第%s次课", StringUtils.int2chineseNum(bean?.signnum!!))
        // Joins month/day, weekday, start time and the end time from above into one line.
        tv_course_time.text = String.format("授课时间：%s", String.format("%s (%s) %s-%s", DateUtils.timeStamp2Date(bean!!.appointmentdate, "MM/dd"), DateUtils.getWeek(bean!!.appointmentdate), DateUtils.timeStamp2Date(bean!!.appointmentdate, "HH:mm"), endtime))
        tv_course_address.text = String.format("授课地址：%s%s", bean!!.adress, bean!!.roomnumber)
    }

    override fun commit(bean: BaseBean) {
        // Only rtncode 1 counts as success, and the EventBus post lets subscribers refresh service
        // status.
        if (bean!!.rtncode==1){
            ll_success.visibility = View.VISIBLE
            tv_commit.visibility = View.GONE
            EventBus.getDefault().post(ServiceStatusRefreshEvent())
        }else{
            toast(bean.rtnmsg)
        }

    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context,
                        orderId: String,
                        orderType: Int,
                        captcha: String) {
            // The keys must match those read in initView; the context only builds the intent, and
            // ActivityUtils starts it.
            val intent = Intent(context, SignInfoActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("orderType", orderType)
            intent.putExtra("captcha", captcha)
            ActivityUtils.startActivity(intent)
        }
    }
}
