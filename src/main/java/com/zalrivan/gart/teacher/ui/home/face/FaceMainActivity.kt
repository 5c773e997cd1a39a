/*
 * Hosts two FaceMainFragment tabs in a ViewPager tied to a magic indicator. The toolbar's right
 * button opens one of two setup screens, depending on the user's scheduling flag. Results returned
 * with request code 1 are also handled here: text containing a URL opens a web view, and JSON of
 * type 1000 is unpacked into a sign-in request sent through FaceMainPresenter. The presenter
 * answers through onCodeSignIn, which either shows the server message or opens SignInfoActivity.
 */
package com.zalrivan.gart.teacher.ui.home.face

import android.content.Intent
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.appmanager.AppDataManager
import com.zalrivan.gart.teacher.base.activity.BaseActivity
import com.zalrivan.gart.teacher.base.fragment.BaseFragment
import com.zalrivan.gart.teacher.bean.SignForNumBean
import com.zalrivan.gart.teacher.bean.SignForNumQuestBean
import com.zalrivan.gart.teacher.expand.setOnClickListener
import com.zalrivan.gart.teacher.ui.home.adapter.HomePageAdapter
import com.zalrivan.gart.teacher.ui.home.face.contract.IFaceMainContract
import com.zalrivan.gart.teacher.ui.home.face.presenter.FaceMainPresenter
import com.zalrivan.gart.teacher.utils.JumpHelper
import kotlinx.android.synthetic.main.activity_face.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import org.json.JSONException
import org.json.JSONObject

/**
 * @Description 1V1面授
 */
class FaceMainActivity : BaseActivity<FaceMainPresenter>(), IFaceMainContract.View {
    /**
     * Tab titles, pending then completed, passed to the indicator; they are listed in the same
     * order as the fragments in list.
     */
    val titleList = arrayOf("待完成", "已完成")
    var list: List<BaseFragment<*>> = listOf(
        FaceMainFragment(1000),
        FaceMainFragment(1001)
    )

    override fun setLayout(): Int {
        return R.layout.activity_face
    }

    override fun initView() {
        setToolbar("1V1面授")
        tv_right.text = "服务设置"
        // The presenter is created here, before the click handler and onActivityResult can reach
        // mPresenter.
        mPresenter = FaceMainPresenter(this, this)
        tv_right.setTextColor(getResourceColor(R.color.theme_red))
        JumpHelper.setIndicator(
            mContext,
            titleList,
            magicindictor,
            vp,
            1
        )
        vp.adapter = HomePageAdapter(
            supportFragmentManager,
            list
        )
        // Keeps the indicator's selected tab and the pager's current page in step in both
        // directions.
        ViewPagerHelper.bind(magicindictor, vp)
        setOnClickListener(
            tv_right

        ) {
            when (it) {
                tv_right -> {
                    // Any value other than exactly "Y", an empty flag included, opens
                    // FaceNoSetActivity with service type "1". That screen's button then leads to
                    // FaceSetActivity.
                    if (AppDataManager.getUserInfo().schedulingfaceflag != "Y") {
                        FaceNoSetActivity.getInstance(mContext,"1")
                    } else {

                        gotoActivity(FaceSetActivity::class.java)
                    }
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 is handled, and the scanned text is read from the "code" extra.
        if (requestCode == 1) {
            if (data != null) {
                val bundle = data.extras
                if (bundle != null) {
                    val result = bundle.getString("code")
                    //验证码包含了url，打开网页
                    if (result!!.contains("http://") || result.contains("https://")) {
                        openWebView(result)
                        return
                    }
                    //不是url，提交验证码
                    try {
                        // Expected shape: a "type" field plus a "signInfo" value that is read as
                        // text and parsed again for orderid, businesstype (an int) and captcha. A
                        // missing key or malformed text lands in the catch and shows the
                        // invalid-code toast.
                        val json = JSONObject(result)
                        val type = json.getString("type")

                        //1000签到
                        if ("1000" == type) {
                            val signInfoJson = json.getString("signInfo")

                            val jsonObject  = JSONObject(signInfoJson)

                            val orderid = jsonObject.getString("orderid")
                            val businesstype = jsonObject.getInt("businesstype")
                            val captcha = jsonObject.getString("captcha")

                            mPresenter.queryCodeSignIn(SignForNumQuestBean(orderid,businesstype,captcha))
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                        showToast("无效验证码")
                    }
                }
            }
        }
    }

    /**
     * Called by the presenter after queryCodeSignIn. rtncode 1 proceeds; any other code shows
     * rtnmsg and stops there.
     */
    override fun onCodeSignIn(bean: SignForNumBean) {
        if (bean.rtncode != 1) {
            showToast(bean.rtnmsg)
            return
        }
        // Passes the identifiers echoed back in the response on to the detail screen.
        SignInfoActivity.getInstance(mContext, bean.orderid, bean.businesstype, bean.captcha)
    }


}
