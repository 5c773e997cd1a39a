/*
 * Lists the three parts of a teacher service application (real-name check, qualifications and
 * profile) with a status label for each, and submits them. onResume asks the presenter for
 * statuses each time the screen returns. getStatus stores the result in dataBean, which the row
 * clicks use to choose the next screen and which checkCommitBtn uses to gate the submit button.
 * checkCommitBtn also runs whenever the agreement checkbox changes. A successful commit posts a
 * refresh event and closes the screen.
 */
package com.zalrivan.gart.teacher.ui.mine.activity

import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.activity.BaseActivity
import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.SubmitStatusBean
import com.zalrivan.gart.teacher.event.UserRefreshEvent
import com.zalrivan.gart.teacher.expand.setOnClickListener
import com.zalrivan.gart.teacher.ui.mine.contract.ICommitServiceDataContract
import com.zalrivan.gart.teacher.ui.mine.presenter.CommitServiceDataPresenter
import kotlinx.android.synthetic.main.activity_commit_service_data.*
import org.greenrobot.eventbus.EventBus

class CommitServiceDataActivity : BaseActivity<CommitServiceDataPresenter>(),ICommitServiceDataContract.View {

    /**
     * Null until the first status arrives, so clicks before then pass null status and id values.
     */
    var dataBean: SubmitStatusBean? = null

    override fun setLayout() = R.layout.activity_commit_service_data

    override fun initView() {

        setToolbar("提交申请资料")

        mPresenter = CommitServiceDataPresenter(this)

        checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            checkCommitBtn()
        }
        setOnClickListener(ll1,ll2,ll3,tv_commit,tv_openh5){
            if(this == tv_openh5){
                openH5WebView("/teacher/common/servePromise")
            }else if(this == ll1){
                // Status 1002 opens the result screen; every other value, including null, opens
                // the entry screen with the current status and id.
                if(dataBean?.realNameAuthenticationStatus == 1002){
                    RealNameResultActivity.getInstance(mContext,dataBean?.realNameAuthenticationStatus,dataBean?.customercertificationid)
                }else{
                    RealNameActivity.getInstance(mContext,dataBean?.realNameAuthenticationStatus,dataBean?.customercertificationid)
                }
            }else if(this == ll2){
                // A status of 1000 is shown as not filled, so it opens the entry form in mode 0;
                // any other status opens the list of submitted certificates.
                if(dataBean?.qualificationStatus == 1000){
                    CertificationCommitActivity.getInstance(mContext,0)
                }else{
                    gotoActivity(CertificationCommitedActivity().javaClass)
                }
            }else if(this == ll3){
                // Mode 0 for a profile still at 1000, mode 1 otherwise.
                if(dataBean?.profileStatus == 1000){
                    CompleteInfoActivity.getInstance(mContext,0)
                }else{
                    CompleteInfoActivity.getInstance(mContext,1)
                }
            }else if(this == tv_commit){
                mPresenter.commit()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return so that statuses changed on the sub-screens show here.
        mPresenter.getStatus()
    }

    override fun getStatus(bean: SubmitStatusBean) {
        dataBean = bean

        // Codes outside 1000 to 1004 leave the label as it was.
        when(bean.realNameAuthenticationStatus){
            1000 -> {
                tv_status1.text = "去认证"
            }
            1001 -> {
                tv_status1.text = "已认证"
            }
            1002 -> {
                tv_status1.text = "已认证"
            }
            1003 -> {
                tv_status1.text = "认证失败"
            }
            1004 -> {
                tv_status1.text = "已认证"
            }
            else -> {
            }
        }

        when(bean.qualificationStatus){
            1000 -> {
                tv_status2.text = "未填写"
            }
            1001 -> {
                tv_status2.text = "已填写"
            }
            1002 -> {
                tv_status2.text = "已填写"
            }
            1003 -> {
                tv_status2.text = "认证失败"
            }
            1004 -> {
                tv_status2.text = "已填写"
            }
            else -> {
            }
        }

        when(bean.profileStatus){
            1000 -> {
                tv_status3.text = "待完善"
            }
            1001 -> {
                tv_status3.text = "已完善"
            }
            1002 -> {
                tv_status3.text = "已完善"
            }
            1003 -> {
                tv_status3.text = "认证失败"
            }
            1004 -> {
                tv_status3.text = "已完善"
            }
            else -> {
            }
        }

        checkCommitBtn()
    }

    override fun commit(bean: BaseBean) {
        toast("提交成功")
        // Notifies subscribers on the default bus before closing.
        EventBus.getDefault().post(UserRefreshEvent(1))
        finish()
    }

    /**
     * Enables submit only when no part is 1000 or 1003, the three parts are not all 1002, and the
     * checkbox is ticked. For example, 1001, 1002 and 1004 with the box ticked enables it, while
     * 1002, 1002 and 1002 keeps it disabled whatever the checkbox.
     */
    fun  checkCommitBtn(){

        // Before any status arrives, the button keeps its layout state.
        if (dataBean == null){
            return
        }
        if (dataBean?.realNameAuthenticationStatus == 1000 || dataBean?.qualificationStatus == 1000 || dataBean?.profileStatus == 1000){
            tv_commit.isEnabled = false
            return
        }
        if (dataBean?.realNameAuthenticationStatus == 1003 || dataBean?.qualificationStatus == 1003 || dataBean?.profileStatus == 1003){
            tv_commit.isEnabled = false
            return
        }

        if (dataBean?.realNameAuthenticationStatus == 1002 && dataBean?.qualificationStatus == 1002 && dataBean?.profileStatus == 1002){
            tv_commit.isEnabled = false
            return
        }

        tv_commit.isEnabled = checkbox.isChecked
    }




}
