/*
 * Binds each teaching-plan row to a list item. It shows a taught or untaught status, a zero-padded
 * lesson number with the class name, and the class date and time.
 */
package com.zalrivan.gart.teacher.ui.home.training.adapter

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.bean.TeachingPlanListBean
import com.zalrivan.gart.teacher.utils.DateUtils

class TeachingPlanAdapter : BaseQuickAdapter<TeachingPlanListBean.RowsBean, BaseViewHolder>(R.layout.teaching_plan_item){
    @SuppressLint("DefaultLocale")
    override fun convert(helper: BaseViewHolder, item: TeachingPlanListBean.RowsBean?) {

        val tvStatus=helper.getView<View>(R.id.tv_status)
        // The selected state follows status 1002, so the layout can style taught rows apart. The
        // status text below uses the same test.
        tvStatus.isSelected=item?.status==1002

        helper.setText(R.id.tv_status,if (item?.status==1002)"已授课" else "未授课")
        // Single digits are padded, so learning 7 gives "07" and 12 stays 12. The !! throws on a
        // null item, which is why later lines read item without ?.
        val learning=if (item!!.learning<10) "0${item.learning}" else item.learning
        val courseTitle=String.format("%s.%s",learning,item.classname)
        helper.setText(R.id.tv_course_title,courseTitle)
        val classTime =String.format("授课时间：%s %s",DateUtils.timeStamp2Date(item.classstartdate,"MM/dd"),item.eventtime)
        helper.setText(R.id.tv_class_time,classTime)
    }
}
