/*
 * Binds each offline course session to a list card with its image, name, session number in Chinese
 * numerals, booking and progress counts, date range and location. It also sets a coloured status
 * tag. Every field is read through item?., so a null item still binds and shows "null" inside the
 * formatted texts.
 */
package com.zalrivan.gart.teacher.ui.home.training.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.bean.OffLineCourseListBean
import com.zalrivan.gart.teacher.utils.DateUtils
import com.zalrivan.gart.teacher.utils.GlideUtil
import com.zalrivan.gart.teacher.utils.StringUtils

class TrainingListAdapter : BaseQuickAdapter<OffLineCourseListBean.RowsBean, BaseViewHolder>(R.layout.training_list_item) {
        override fun convert(helper: BaseViewHolder, item: OffLineCourseListBean.RowsBean?) {
                val ivImg=helper.getView<ImageView>(R.id.iv_img)
                val tvTag2=helper.getView<TextView>(R.id.tv_tag2)
                GlideUtil.loadImg(mContext,item?.image,4,ivImg)
                // Each setText returns the helper, so one chain fills every text field. The period
                // runs evennumber through int2chineseNum, and booking pairs evensignupnum with
                // plancount. Progress pairs courseprogress with learning, and the dates format
                // eventstartdate and eventenddate as MM/dd.
                helper.setText(R.id.tv_course_name,item?.name)
                        .setText(R.id.tv_period,"${item?.let { StringUtils.int2chineseNum(it.evennumber) }}期")
                        .setText(R.id.tv_person_count,String.format("报名情况：已预约%s/剩余%s",item?.evensignupnum,item?.plancount))
                        .setText(R.id.tv_course_progress,String.format("课程进度：已上%s/剩余%s",item?.courseprogress,item?.learning))
                        .setText(R.id.tv_course_time,String.format("%s-%s %s",item?.let { DateUtils.timeStamp2Date(it.eventstartdate,"MM/dd") },item?.let { DateUtils.timeStamp2Date(it.eventenddate,"MM/dd") },item?.eventtime))
                        .setText(R.id.tv_location,item?.address)

                //期次状态 1000 待开课 1002 已开课 1004 已结课
                when(item?.evenstatus){
                        // An evenstatus outside these three codes, or a null item, matches no
                        // branch. tv_tag2 then keeps the text and colour it already had.
                        1000-> {
                                tvTag2.text="待开课"
                                tvTag2.setTextColor(mContext.resources.getColor(R.color.training_tag2_color1))
                        }
                        1002-> {
                                tvTag2.text="已开课"
                                tvTag2.setTextColor(mContext.resources.getColor(R.color.training_tag2_color2))
                        }
                        // 1004 shares color1 with 1000, so only 1002 shows color2.
                        1004-> {
                                tvTag2.text="已结课"
                                tvTag2.setTextColor(mContext.resources.getColor(R.color.training_tag2_color1))
                        }
                }
        }
}
