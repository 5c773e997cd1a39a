/*
 * Binds online course records into the shared course_record_item layout, the same way as the
 * online branch of CourseRecordAdapter but without a mode switch. The image and counts come from
 * the nested coursedto and the title comes from businessname.
 */
package com.zalrivan.gart.teacher.ui.home.training.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.bean.StudentOfflineCourseBean
import com.zalrivan.gart.teacher.utils.GlideUtil

class CourseRecordOnLineAdapter : BaseQuickAdapter<StudentOfflineCourseBean.RowsDto, BaseViewHolder>(R.layout.course_record_item) {

    override fun convert(helper: BaseViewHolder, item: StudentOfflineCourseBean.RowsDto?) {
        var iv_course = helper.getView<ImageView>(R.id.iv_course)
        // item!! throws on a null row, and a null coursedto throws on the image lookup.
        GlideUtil.loadImg(mContext,item!!.coursedto.image,4,iv_course)
        helper.setText(R.id.tv_name,item.businessname)
            .setText(R.id.tv_count2,String.format("%s讲 / 已学%s讲", item.coursedto.videocount,item.coursedto.studycount))

        val tv_status = helper.getView<TextView>(R.id.tv_status)
        val tv_count = helper.getView<TextView>(R.id.tv_count)
        // The status and progress views are hidden on each bind, and nothing here makes them
        // visible again; the teacher-name views are left as the layout defines them.
        tv_status.visibility = View.GONE
        tv_count.visibility = View.GONE
    }
}
