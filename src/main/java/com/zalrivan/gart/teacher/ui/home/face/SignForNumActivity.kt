/*
 * Collects a course code for one order and checks it through the presenter. getInstance puts the
 * order id and type into the launching Intent, and initView reads them back. Each completed entry
 * in the ZEditText sends them with the trimmed code. The presenter's answer comes back to
 * commit(bean), which either moves on to SignInfoActivity or shows an error.
 */
package com.zalrivan.gart.teacher.ui.home.face

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import com.blankj.utilcode.util.ActivityUtils
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.activity.BaseActivity
import com.zalrivan.gart.teacher.bean.SignForNumBean
import com.zalrivan.gart.teacher.bean.SignForNumQuestBean
import com.zalrivan.gart.teacher.ui.home.face.contract.ISignForNumContract
import com.zalrivan.gart.teacher.ui.home.face.presenter.SignForNumPresenter
import com.zalrivan.gart.teacher.weigets.ZEditText
import kotlinx.android.synthetic.main.activity_signfornum.*
import kotlin.jvm.JvmStatic

class SignForNumActivity : BaseActivity<SignForNumPresenter>(), ISignForNumContract.View {

    companion object {
        const val CAPTCHA = "captcha"
        const val ORDER_ID = "orderId"
        const val ORDER_TYPE = "orderType"
        @JvmStatic
        fun getInstance(context: Context, orderId:String,orderType:Int) {
            val intent = Intent(context, SignForNumActivity::class.java)
            intent.putExtra(ORDER_ID, orderId)
            intent.putExtra(ORDER_TYPE, orderType)
            ActivityUtils.startActivity(intent)
        }
    }

    var orderId: String = ""
    var orderType: Int = 0
    /**
     * The code is kept in a field because commit(bean) receives only the response but must forward
     * the code that was checked.
     */
    var captcha: String = ""
    override fun initView() {
        orderId = getIntentString(ORDER_ID)
        orderType = getIntentInt(ORDER_TYPE)
        mPresenter = SignForNumPresenter(this)
        zedit_code.setOnEditCompleteListener(
            object : ZEditText.OnEditCompleteListener {
                override fun onEditComplete(code: String) {
                    captcha =code.trim()
                    mPresenter.commit(
                        SignForNumQuestBean(orderId, orderType, captcha)
                    )
                }
            }
        )
    }

    override fun setLayout(): Int {
        return R.layout.activity_signfornum
    }

    override fun commit(bean: SignForNumBean) {
        // Only rtncode 1 counts as success, and finishing afterwards drops this screen from the
        // back stack. Any other code keeps the screen open, so a new entry triggers another
        // commit.
        if (bean.rtncode == 1) {
            SignInfoActivity.getInstance(mContext, orderId, orderType, captcha)
            finish()
        } else {
            tv_tips.text = "课程码错误，请确认课程码"
            tv_tips.typeface = Typeface.DEFAULT_BOLD
            tv_tips.setTextColor(getResourceColor(R.color.theme_red))
        }
    }
}
