/*
 * Binds leave requests into leave_record_item rows. Each row shows the student name, the class and
 * reason after fixed labels, the apply time formatted by DateUtils, and a colored status word
 * chosen from leavestatus.
 */
package com.zalrivan.gart.teacher.ui.home.training.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.bean.LeaveRecordBean
import com.zalrivan.gart.teacher.utils.DateUtils

class LeaveRecordAdapter : BaseQuickAdapter<LeaveRecordBean.RowsBean, BaseViewHolder>(R.layout.leave_record_item) {
    override fun convert(helper: BaseViewHolder, item: LeaveRecordBean.RowsBean?) {
        // A null row returns before any binding, so the holder keeps whatever an earlier row put
        // in it.
        item ?: return

        var tv_status = helper.getView<TextView>(R.id.tv_status)
        helper.setText(R.id.tv_name,item.customername)
            .setText(R.id.tv_leave_class,String.format("请假课次：%s",item.classname))
            .setText(R.id.tv_leave_reason,String.format("请假理由：%s",item.remarks))
            .setText(R.id.tv_time,DateUtils.timeStamp2Date(item.leaveapplytime,"yyyy/MM/dd HH:mm"))

        // 1004 shows in theme_red, 1006 in theme_green and 1008 in theme_color_ab. Any other code
        // leaves the earlier text and color in place.
        when(item.leavestatus){
            1004 -> {
                tv_status.text = "待审批"
                tv_status.setTextColor(mContext.resources.getColor(R.color.theme_red))
            }
            1006 ->{
                tv_status.text = "已通过"
                tv_status.setTextColor(mContext.resources.getColor(R.color.theme_green))
            }
            1008 ->{
                tv_status.text = "已拒绝"
                tv_status.setTextColor(mContext.resources.getColor(R.color.theme_color_ab))
            }
        }
    }
}
