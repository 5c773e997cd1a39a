/*
 * Shows the management screen for one offline course, opened with a course id as an intent extra.
 * initView asks the presenter for course details. The getDetails callback then builds four tabbed
 * fragments and fills the header views. The fragments wait for that response because they need its
 * productid and adjcourseevenid.
 */
package com.zalrivan.gart.teacher.ui.home.training

import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.ActivityUtils
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.activity.BaseActivity
import com.zalrivan.gart.teacher.bean.OffLineCourseDetailsBean
import com.zalrivan.gart.teacher.bean.OfflineCourseQuestBean
import com.zalrivan.gart.teacher.ui.home.adapter.HomePageAdapter
import com.zalrivan.gart.teacher.ui.home.contract.ICourseManageContract
import com.zalrivan.gart.teacher.ui.home.presenter.CourseManagePresenter
import com.zalrivan.gart.teacher.utils.DateUtils
import com.zalrivan.gart.teacher.utils.JumpHelper
import com.zalrivan.gart.teacher.utils.StringUtils

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.activity_course_manage.*

import net.lucode.hackware.magicindicator.ViewPagerHelper

class CourseManageActivity : BaseActivity<CourseManagePresenter>(), ICourseManageContract.View {

    /**
     * Holds the course id read from the intent and stays null until initView runs.
     */
    var adjId:String ?= null

    companion object {
        const val COURSE_ID = "course_id"

        /**
         * Starts the activity rather than returning an instance, passing course_id under
         * COURSE_ID.
         */
        @JvmStatic
        fun getInstance(context: Context, course_id: String) {
            val intent = Intent(context, CourseManageActivity::class.java)
            intent.putExtra(COURSE_ID, course_id)
            ActivityUtils.startActivity(intent)

        }
    }
    /**
     * Tab titles by position; their order must match the fragment list in initFragment.
     */
    val titleList =
        arrayOf(
            "学员列表",
            "教学安排",
            "签到记录",
            "请假记录"
        )

    override fun initView() {

        setToolbar("课程管理")
        adjId = getIntentString(COURSE_ID)
        // The presenter is created here, so getDetails can only be called back after initView.
        mPresenter = CourseManagePresenter(this)
        mPresenter.getDetails(OfflineCourseQuestBean(adjId))



    }

    /**
     * Only the student list takes productId; the other three tabs are keyed by adjcourseevenid.
     */
    fun initFragment(productId:String,adjcourseevenid:String) {

        val list =
            listOf(
                StudentListFragment(productId),
                TeachingPlanFragment(adjcourseevenid),
                SignInRecordFragment(adjcourseevenid),
                LeaveRecordFragment(adjcourseevenid)
            )

        val adapter = HomePageAdapter(supportFragmentManager, list)
        viewpager.setAdapter(adapter)
        // Setting the limit to the page count (4) keeps every tab alive instead of recreating it
        // on swipe.
        viewpager.setOffscreenPageLimit(list!!.size)
        JumpHelper.setIndicator(mContext, titleList, indicator, viewpager, 1)
        ViewPagerHelper.bind(indicator, viewpager)
    }
    override fun getDetails(bean: OffLineCourseDetailsBean) {

        val productid = bean!!.productid
        val adjcourseevenid = bean!!.adjcourseevenid

        initFragment(productid,adjcourseevenid)


        // Only 1000, 1002 and 1004 set a label; any other status leaves tv_tag2 as it was.
        if (bean!!.evenstatus == 1000) {

            tv_tag2.setText("待开课")
        } else if (bean!!.evenstatus == 1002) {

            tv_tag2.setText("已开课")
        } else if (bean!!.evenstatus == 1004) {


            tv_tag2.setText("已结课")
        }
        tv_course_name.setText(bean.getName())


        // For example, with evennumber 3 this shows the converted numeral followed by 期.
        tv_tag1.setText(java.lang.String.format("%s期", StringUtils.int2chineseNum(bean.getEvennumber())))
        // Fills the booked/remaining pattern with evensignupnum and plancount in that order.
        tv_register_info.setText(
            java.lang.String.format(
                "已预约%s/剩余%s",
                bean.getEvensignupnum(),
                bean!!.getPlancount()
            )
        )
        tv_address.setText(bean.getAddress())


        // Start and end timestamps are each formatted as yyyy/MM/dd and then joined with a hyphen.
        tv_time1.setText(
            java.lang.String.format(
                "%s-%s",
                DateUtils.timeStamp2Date(bean.getEventstartdate(), "yyyy/MM/dd"),
                DateUtils.timeStamp2Date(bean.getEventenddate(), "yyyy/MM/dd")
            )
        )
        tv_time2.setText(bean.getEventtime())
        // Shows courseprogress as the number attended and learning as the number remaining.
        tv_course_.setText(
            java.lang.String.format(
                "已上%s/剩余%s",
                bean.getCourseprogress(),
                bean!!.getLearning()
            )
        )

    }
    override fun setLayout(): Int {
        return R.layout.activity_course_manage
    }
}
