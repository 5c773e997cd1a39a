/*
 * Binds each course row to the schedule item layout for a list adapter. convert first fills the
 * address and a status tag whose text, colour and background follow the row status. It then fills
 * the name and time line according to the business type. Both steps toggle the red button, so the
 * business-type step runs second and wins where both set it. Clicks on the red button are
 * registered as child clicks, so the hosting screen handles them through the adapter's child-click
 * listener.
 */
package com.zalrivan.gart.teacher.ui.classschedule.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.bean.TeacherCourseListBean
import com.zalrivan.gart.teacher.utils.DateUtils
import com.zalrivan.gart.teacher.utils.StringUtils

/**
 * 课表适配器
 */
class ClassAdapter :
    BaseQuickAdapter<TeacherCourseListBean.RowsDto, BaseViewHolder>(R.layout.item_class_schedule) {
    override fun convert(helper: BaseViewHolder, item: TeacherCourseListBean.RowsDto?) {
        helper.setText(R.id.tv_adress, item!!.address)
        val tag = helper.getView<TextView>(R.id.tv_tag2)
        // Registering the red button here lets the item-child click listener tell it apart from a
        // click on the whole row.
        helper.addOnClickListener(R.id.tv_red_btn)
        // 按授课状态设置标签
        when (item.status) {
            // Status 1000 shows the red tag and the red button, while 1002 and 1004 use the plain
            // tag and hide the button. Any other status leaves the tag and button as a recycled
            // view last had them.
            1000 -> {
                tag.text = "待授课"
                tag.setTextColor(mContext.resources.getColor(R.color.theme_red))
                tag.background =
                    mContext.resources.getDrawable(R.drawable.training_tag_red_bg)
                helper.setGone(R.id.tv_red_btn, true)
            }
            1002 -> {
                tag.text = "授课中"
                tag.setTextColor(mContext.resources.getColor(R.color.training_tag2_color1))
                tag.background =
                    mContext.resources.getDrawable(R.drawable.training_tag_bg)
                helper.setGone(R.id.tv_red_btn, false)

            }
            1004 -> {
                tag.text = "已授课"
                tag.setTextColor(mContext.resources.getColor(R.color.training_tag2_color1))
                tag.background =
                    mContext.resources.getDrawable(R.drawable.training_tag_bg)
                helper.setGone(R.id.tv_red_btn, false)
            }

        }
        // 按业务类型设置名称与时间
        when (item.businesstype) {
            // Business type 1060 shows the class name, shows the lesson-time text as a
            // Chinese-numeral period label built from signnum, and shows eventime as given. It
            // hides the red button whatever the status step chose.
            1060 -> {
                helper.setText(R.id.tv_studentname, item.classname)
                helper.setGone(R.id.tv_red_btn, false)
                helper.setGone(R.id.tv_lessontime, true)
                helper.setText(
                    R.id.tv_lessontime,
                    String.format("%s期", StringUtils.int2chineseNum(item.signnum))
                )
                helper.setText(R.id.tv_nexttime, item.eventime)
            }
            // Types 1062 and 1064 do the same work in a different order: they hide the lesson-time
            // text and leave the red button as the status step set it.
            1062 -> {
                helper.setGone(R.id.tv_lessontime, false)
                helper.setText(R.id.tv_studentname, item.customername)
                // Only the start gets a date and weekday, so the text reads like "MM/dd (weekday)
                // HH:mm-HH:mm". An end on a later day still shows just its clock time.
                val timetext = String.format(
                    "%s (%s) %s-%s",
                    DateUtils.timeStamp2Date(item.evenstartdate.toLong(), "MM/dd"),
                    DateUtils.getWeek(item.evenstartdate.toLong()),
                    DateUtils.timeStamp2Date(item.evenstartdate.toLong(), "HH:mm"),
                    DateUtils.timeStamp2Date(item.evenenddate.toLong(), "HH:mm"),
                )
                helper.setText(R.id.tv_nexttime, timetext)
            }
            1064 -> {
                helper.setText(R.id.tv_studentname, item.customername)
                helper.setGone(R.id.tv_lessontime, false)
                val timetext = String.format(
                    "%s (%s) %s-%s",
                    DateUtils.timeStamp2Date(item.evenstartdate.toLong(), "MM/dd"),
                    DateUtils.getWeek(item.evenstartdate.toLong()),
                    DateUtils.timeStamp2Date(item.evenstartdate.toLong(), "HH:mm"),
                    DateUtils.timeStamp2Date(item.evenenddate.toLong(), "HH:mm"),
                )
                helper.setText(R.id.tv_nexttime, timetext)
            }
        }
    }
}
