/*
 * Binds enrolled students into student_item rows with avatar, name, created time and a status
 * badge. It also registers the avatar and the badge as child click targets, so the host can handle
 * taps on them apart from taps on the row. A null item still binds, with a null avatar and name
 * and no change to the time or status.
 */
package com.zalrivan.gart.teacher.ui.home.training.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.bean.StudentListBean
import com.zalrivan.gart.teacher.utils.DateUtils
import com.zalrivan.gart.teacher.utils.GlideUtil

class StudentListAdapter : BaseQuickAdapter<StudentListBean.RowsBean, BaseViewHolder>(R.layout.student_item) {
    override fun convert(helper: BaseViewHolder, item: StudentListBean.RowsBean?) {

        var iv_icon = helper.getView<ImageView>(R.id.iv_head)
        var tv_pay_status = helper.getView<TextView>(R.id.tv_status)

        GlideUtil.loadImg(mContext,item?.headerimg,iv_icon)
        helper.setText(R.id.tv_name,item?.customername)
        // The time is formatted only when the row exists; a null row leaves tv_time with the text
        // of the row this holder showed before.
        if (item != null) helper.setText(R.id.tv_time,DateUtils.timeStamp2Date(item.createdtimestamp,"yyyy/MM/dd HH:mm"))

        // 1000 and 1002 get the c9 background with white text, and 1004 and 1006 get the f7f7f7
        // background with theme_black text. Unlisted or null statuses keep the previous badge.
        when(item?.status){
            1000 ->{
                helper.setText(R.id.tv_status,"待支付")
                tv_pay_status.background = mContext.resources.getDrawable(R.drawable.round19_c9_bg)
                tv_pay_status.setTextColor(mContext.resources.getColor(R.color.white))
            }
            1002 ->{
                helper.setText(R.id.tv_status,"待审核")
                tv_pay_status.background = mContext.resources.getDrawable(R.drawable.round19_c9_bg)
                tv_pay_status.setTextColor(mContext.resources.getColor(R.color.white))
            }
            1004 ->{
                helper.setText(R.id.tv_status,"已录取")
                tv_pay_status.background = mContext.resources.getDrawable(R.drawable.round19_f7f7f7_bg)
                tv_pay_status.setTextColor(mContext.resources.getColor(R.color.theme_black))
            }
            1006 ->{
                helper.setText(R.id.tv_status,"已拒绝")
                tv_pay_status.background = mContext.resources.getDrawable(R.drawable.round19_f7f7f7_bg)
                tv_pay_status.setTextColor(mContext.resources.getColor(R.color.theme_black))
            }
        }
        // addOnClickListener sends taps on these child views to the adapter's item-child click
        // listener, which gets the tapped view and the row position.
        helper.addOnClickListener(R.id.iv_head)//头像
        helper.addOnClickListener(R.id.tv_status)//支付状态
    }
}
