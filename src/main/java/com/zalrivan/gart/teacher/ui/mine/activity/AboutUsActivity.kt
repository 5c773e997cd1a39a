/*
 * Shows the app version and opens one of two web pages from its rows. Both rows share one click
 * block. The block compares its receiver with each row to choose the relative page path passed to
 * openH5WebView.
 */
package com.zalrivan.gart.teacher.ui.mine.activity

import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.appmanager.AppManager
import com.zalrivan.gart.teacher.base.activity.BaseActivity
import com.zalrivan.gart.teacher.expand.setOnClickListener
import com.zalrivan.gart.teacher.ui.home.face.presenter.MyPresenter
import kotlinx.android.synthetic.main.activity_about_us.*

/**
 * 关于我们：版本号、用户协议和隐私政策
 */
class AboutUsActivity : BaseActivity<MyPresenter>() {

    override fun setLayout() = R.layout.activity_about_us

    override fun initView() {
        setToolbar("关于我们")
        tv_version.text = "版本号 V" + AppManager.getAppVersionName()
        setOnClickListener(rl_agreement, rl_privacy) {
            if (this == rl_agreement) {
                openH5WebView("/teacher/common/userAgreement")
            } else if (this == rl_privacy) {
                openH5WebView("/teacher/common/privacy")
            }
        }
    }
}
