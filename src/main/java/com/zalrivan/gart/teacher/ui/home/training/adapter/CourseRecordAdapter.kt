/*
 * Binds student course records into course_record_item rows, and mType picks one of two modes.
 * Offline mode (0) loads the row's own image and shows the course name, teacher and level, lesson
 * progress, attendance counts and a status badge. Any other value selects online mode, which reads
 * image and video progress from the nested coursedto and hides the badge and the progress line.
 * Both modes share one layout and reused holders, so the offline branch shows again the views that
 * the online branch hides.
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

class CourseRecordAdapter : BaseQuickAdapter<StudentOfflineCourseBean.RowsDto, BaseViewHolder>(R.layout.course_record_item) {

    /**
     * 0：线下，1：线上
     */
    var mType = 0

    override fun convert(helper: BaseViewHolder, item: StudentOfflineCourseBean.RowsDto?) {
        var iv_course = helper.getView<ImageView>(R.id.iv_course)
        if(mType == 0){//线下
            GlideUtil.loadImg(mContext,item!!.image,4,iv_course)
            val tv_count2 = helper.getView<TextView>(R.id.tv_count2)
            tv_count2.visibility = View.VISIBLE
            // In this adapter's BaseViewHolder, setGone(id, true) makes a view VISIBLE and false
            // makes it GONE, so offline rows show tv_teacher_name and remove tv_teacher_name2.
            helper.setGone(R.id.tv_teacher_name,true)
            helper.setGone(R.id.tv_teacher_name2,false)
            // The online branch hides these two, and rows are recycled across the tabs.
            helper.setGone(R.id.tv_status,true).setGone(R.id.tv_count,true)

            // Example: learning 12 and courseprogress 5 give "12讲 / 已上5次", and counts 3, 1 and 0
            // give "签到3 / 缺课1 / 请假0". String.format writes a null field as "null".
            helper.setText(R.id.tv_name,item.adjcoursename)
                .setText(R.id.tv_teacher_name,String.format("%s · %s",item.teachername,item.levelcn))
                .setText(R.id.tv_count,String.format("%s讲 / 已上%s次", item.learning,item.courseprogress))//进度
                .setText(R.id.tv_count2,String.format("签到%s / 缺课%s / 请假%s", item.successNum,item.missNum,item.leaveNum))

            val tv_status = helper.getView<TextView>(R.id.tv_status)
            // Codes 1000 and 1002 get a red badge with white text, and 1004 and 1006 get an f7f7f7
            // badge with theme_black text. Any other status leaves the text, color and background
            // that the reused holder last had.
            when(item.status){
                1000 ->{
                    helper.setText(R.id.tv_status,"待支付")
                    tv_status.setTextColor(mContext.resources.getColor(R.color.white))
                    tv_status.background = mContext.resources.getDrawable(R.drawable.round_red_19)
                }

                1002 ->{
                    helper.setText(R.id.tv_status,"待审核")
                    tv_status.setTextColor(mContext.resources.getColor(R.color.white))
                    tv_status.background = mContext.resources.getDrawable(R.drawable.round_red_19)
                }
                1004 ->{
                    helper.setText(R.id.tv_status,"已录取")
                    tv_status.setTextColor(mContext.resources.getColor(R.color.theme_black))
                    tv_status.background = mContext.resources.getDrawable(R.drawable.round19_f7f7f7_bg)
                }
                1006 ->{
                    helper.setText(R.id.tv_status,"已拒绝")
                    tv_status.setTextColor(mContext.resources.getColor(R.color.theme_black))
                    tv_status.background = mContext.resources.getDrawable(R.drawable.round19_f7f7f7_bg)
                }
            }
        }else{//线上
            // Online rows read the image, video count and studied count from coursedto, so a null
            // coursedto throws here. The two teacher-name views keep whatever visibility they
            // already had.
            GlideUtil.loadImg(mContext,item!!.coursedto.image,4,iv_course)
            helper.setText(R.id.tv_name,item.businessname)
                .setText(R.id.tv_count2,String.format("%s讲 / 已学%s讲", item.coursedto.videocount,item.coursedto.studycount))

            val tv_status = helper.getView<TextView>(R.id.tv_status)
            val tv_count = helper.getView<TextView>(R.id.tv_count)
            tv_status.visibility = View.GONE
            tv_count.visibility = View.GONE
        }


    }
}
