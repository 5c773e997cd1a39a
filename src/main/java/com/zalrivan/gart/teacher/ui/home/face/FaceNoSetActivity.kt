/*
 * Shows an intro screen for a service that has not been set up yet and leads the user to the
 * matching setup screen. The service type comes in as an intent extra through getInstance. A value
 * of "0" switches the texts and background to the online variant. The button opens FaceSetActivity
 * for "1" and OnlineSetActivity for any other value.
 */
package com.zalrivan.gart.teacher.ui.home.face

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.activity.BaseActivity
import com.zalrivan.gart.teacher.expand.setOnClickListener
import com.zalrivan.gart.teacher.ui.home.face.presenter.MyPresenter
import kotlinx.android.synthetic.main.face_no_set_activity.*

class FaceNoSetActivity : BaseActivity<MyPresenter>() {


    companion object {

        const val SERVICE_TYPE = "service_type"
        /**
         * 启动这个Activity
         */

        @JvmStatic
        fun getInstance(context: Context, serviceType:String) {
            // Started through ActivityUtils, so the passed context is used only to build the
            // Intent.
            val intent = Intent(context, FaceNoSetActivity::class.java)
            intent.putExtra(SERVICE_TYPE, serviceType)
            ActivityUtils.startActivity(intent)
        }
    }


    // Stays empty until initView reads the extra; both checks below compare against it.
    var service_type : String = ""
    override fun setLayout(): Int {
        return R.layout.face_no_set_activity

    }

    override fun initView() {
        service_type = getIntentString(SERVICE_TYPE)

        // Only "0" replaces the content; any other value keeps what the layout itself declares.
        if ("0"== service_type) {

            tv_content.text = getResouceString(R.string.service_set_online_content)
            tv_title.text = getResouceString(R.string.service_set_online_title)

            iv_bg.setImageDrawable(getResouceDrawable(R.drawable.online_set_bg))
        }

        setOnClickListener(tv_set) {
            when (it) {
                tv_set -> {
                    // An unrecognised type such as "2" keeps the layout's default texts yet opens
                    // OnlineSetActivity, since only "1" goes to FaceSetActivity.
                    if ("1"==service_type) {
                        gotoActivity(FaceSetActivity::class.java)
                    } else {
                        gotoActivity(OnlineSetActivity::class.java)
                    }

                }
            }
        }
    }

}
