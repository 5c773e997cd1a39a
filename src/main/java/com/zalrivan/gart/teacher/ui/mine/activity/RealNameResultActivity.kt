/*
 * Shows the stored details of a real-name verification and lets the teacher resubmit it. Callers
 * start it through getInstance, which puts the status and id into the intent. initView reads them
 * back and asks the presenter for data, which arrives in getData. Tapping recommit opens
 * RealNameActivity with the same status and id and closes this screen.
 */
package com.zalrivan.gart.teacher.ui.mine.activity

import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.ActivityUtils
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.activity.BaseActivity
import com.zalrivan.gart.teacher.bean.RealNameResultBean
import com.zalrivan.gart.teacher.expand.setOnClickListener
import com.zalrivan.gart.teacher.ui.mine.contract.IRealNameResultContract
import com.zalrivan.gart.teacher.ui.mine.presenter.RealNameResultPresenter

import kotlinx.android.synthetic.main.activity_real_name_result.*

import java.io.Serializable

class RealNameResultActivity:
    BaseActivity<RealNameResultPresenter>(),
    IRealNameResultContract.View {

    companion object{

        const val REAL_NAME_STATUS="real_name_status"

        const val ID="id"

        @JvmStatic
        fun getInstance(context: Context,
                        realNameStatus: Int?,
                        id: String?){
            val intent= Intent(context,RealNameResultActivity::class.java)
            // The cast picks the Serializable overload of putExtra, so a null status can be
            // passed; a non-null Int is boxed as a Serializable Integer.
            intent.putExtra(REAL_NAME_STATUS,realNameStatus as Serializable?)
            intent.putExtra(ID,id)
            ActivityUtils.startActivity(intent)
        }
    }

    var realNameStatus=0

    override fun initView() {
        setToolbar("实名认证")

        realNameStatus=getIntentInt(REAL_NAME_STATUS)

        // The id stays "" until this line runs, although the field is declared lower in the class.
        customercertificationid=getIntentString(ID)

        mPresenter= RealNameResultPresenter(this)

        // The presenter is created first; its answer is delivered through getData(bean) below.
        mPresenter.getData()

        setOnClickListener(tv_recommit){

            // Only clicks on the recommit view lead to the form.
            if (it==tv_recommit){
                RealNameActivity.getInstance(mContext,realNameStatus,customercertificationid)
                // Finishing keeps this result screen from staying in the back stack behind the
                // reopened form.
                finish()
            }

        }
    }

    override fun getData(bean: RealNameResultBean) {
        tv_real_name.text=bean.certificationname
        tv_card_num.text=bean.cardid
        tv_card_time.text=bean.expiredate
    }

    var customercertificationid=""

    override fun setLayout(): Int {
        return R.layout.activity_real_name_result
    }
}
