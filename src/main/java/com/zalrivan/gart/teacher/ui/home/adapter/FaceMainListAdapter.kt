/*
 * Builds each face-to-face order row: header image, address, count-down time, appointment time
 * span and customer name. It then maps servicetype to a service label. It also maps businessstatus
 * to a status label and to which of the gray and red buttons is shown and what they say. Both
 * buttons report taps through the adapter's child-click listener.
 */
package com.zalrivan.gart.teacher.ui.home.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.bean.FaceMainListBean
import com.zalrivan.gart.teacher.utils.DateUtils
import com.zalrivan.gart.teacher.utils.GlideUtil
import com.zalrivan.gart.teacher.utils.JumpHelper

class FaceMainListAdapter :BaseQuickAdapter<FaceMainListBean.RowsBean, BaseViewHolder>(R.layout.item_list_home_face) {
    override fun convert(helper: BaseViewHolder, item: FaceMainListBean.RowsBean?) {
        GlideUtil.loadImg(mContext,item?.headerimg,helper.getView<ImageView>(R.id.iv_head))
        helper.setText(R.id.tv_address,item?.adress)
        // item!! throws NullPointerException for a null row. From here on, item is smart-cast to
        // non-null.
        helper.setText(R.id.tv_count_down,DateUtils.timeStamp2Date(item!!.overTime,"MM/dd HH:mm"))
        // The start comes from appointmentdate, and the end is characters 11 to 15 of
        // appointmenttime. For example, "yyyy-MM-dd 16:30" yields "16:30". Values shorter than 16
        // characters leave the end blank, giving text like "07/09 (week) 14:00-".
        var time:String = String.format("%s (%s) %s-%s",DateUtils.timeStamp2Date(item.appointmentdate,"MM/dd"),DateUtils.getWeek(item.appointmentdate),
                DateUtils.timeStamp2Date(item.appointmentdate,"HH:mm"),
        if(item.appointmenttime.length>=16)item.appointmenttime.substring(11, 16) else "")
        helper.setText(R.id.tv_time,time)
        // Both buttons are registered on every row, even when the status branch below hides them.
        helper.addOnClickListener(R.id.tv_gray_btn)
        helper.addOnClickListener(R.id.tv_red_btn)

        JumpHelper.setTitleName(helper.getView<TextView>(R.id.tv_name),item.customername)
        // Any other servicetype sets no text, so tv_servicetype keeps whatever the reused row
        // already shows.
        when(item.servicetype){
            1000 -> helper.setText(R.id.tv_servicetype,"上门教学指导")
            1001 -> helper.setText(R.id.tv_servicetype,"指定教学场地")
        }


        // setGone(id, true) makes a view visible and false sets it GONE. Each branch below sets
        // both buttons' visibility, except 9998 and 9999.
        when(item.businessstatus){
        3002 ->{   // 待接单
            helper.setText(R.id.tv_datastatus,"待接单")
            // Pending orders show both buttons: gray to reject, red to accept.
            helper.setGone(R.id.tv_gray_btn,true)
            helper.setGone(R.id.tv_red_btn,true)
            helper.setText(R.id.tv_gray_btn,"拒绝")
            helper.setText(R.id.tv_red_btn,"接单")
    }
        3003 ->{   // 已拒绝
            helper.setText(R.id.tv_datastatus,"已拒绝")
            helper.setGone(R.id.tv_gray_btn,true)
            // Only the gray button stays visible. setGone returns the holder, so setText chains
            // onto it.
            helper.setGone(R.id.tv_red_btn,false)
                    .setText(R.id.tv_gray_btn,"删除订单")

    }
        3004 ->{   // 待面授
            helper.setText(R.id.tv_datastatus,"待面授")
            helper.setGone(R.id.tv_gray_btn,false)
            // Statuses 3004 through 3008 share this shape: gray hidden, red shown with a
            // status-specific label.
            helper.setGone(R.id.tv_red_btn,true)
            ?.setText(R.id.tv_red_btn,"学员签到")

    }
        3005 ->{   // 授课中
        helper.setText(R.id.tv_datastatus,"授课中")
        helper.setGone(R.id.tv_gray_btn,false)
        helper.setGone(R.id.tv_red_btn,true)
        ?.setText(R.id.tv_red_btn,"结束面授")

    }
        3006 ->{   // 待评价
            helper.setText(R.id.tv_datastatus,"待评价")
            helper.setGone(R.id.tv_gray_btn,false)
            helper.setGone(R.id.tv_red_btn,true)
            ?.setText(R.id.tv_red_btn,"查看详情")

    }
        3008 -> {   // 已完成
            helper.setText(R.id.tv_datastatus,"已完成")
            helper.setGone(R.id.tv_gray_btn,false)
            helper.setGone(R.id.tv_red_btn,true)
            ?.setText(R.id.tv_red_btn,"查看评价")

    }
        3010 -> {   // 已取消
            helper.setText(R.id.tv_datastatus,"已取消")
            // Statuses 3010, 3011 and 3012 mirror 3003: only the gray button is shown, with its
            // own label.
            helper.setGone(R.id.tv_gray_btn,true)
            helper.setGone(R.id.tv_red_btn,false)
                    .setText(R.id.tv_gray_btn,"删除订单")

    }
        3011 -> {   // 退款中
            helper.setText(R.id.tv_datastatus,"退款中")
            helper.setGone(R.id.tv_gray_btn,true)
            helper.setGone(R.id.tv_red_btn,false)
                    .setText(R.id.tv_gray_btn,"退款进度")

    }
        3012 -> {   // 已退款
            helper.setText(R.id.tv_datastatus,"已退款")
            helper.setGone(R.id.tv_gray_btn,true)
            helper.setGone(R.id.tv_red_btn,false)
                    .setText(R.id.tv_gray_btn,"退款详情")

    }
        // 9998 and 9999 change nothing, so the label and button visibility stay as the reused row
        // left them.
        9998->{

        }
        9999->{

        }
        else ->{
            // Unknown codes show an error label and hide both buttons.
            helper.setText(R.id.tv_datastatus,"错误状态")
            helper.setGone(R.id.tv_gray_btn,false)
            helper.setGone(R.id.tv_red_btn,false)

    }
    }

    }
}
