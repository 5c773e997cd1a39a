/*
 * Binds per-student attendance entries into sign_in_list_item rows. The state code picks the
 * status icon, the status word and which timestamp fills tv_time: creation time for 1012, leave
 * apply time for 1006, sign time for 1002, and creation time for any other or null state, which
 * shows as not signed in. Only the 1002 branch leaves tv_time visible. The other branches fill it
 * and then set it GONE.
 */
package com.zalrivan.gart.teacher.ui.home.training.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.bean.CourseSignRecordBean
import com.zalrivan.gart.teacher.utils.DateUtils
import com.zalrivan.gart.teacher.utils.GlideUtil

class SignInListAdapter : BaseQuickAdapter<CourseSignRecordBean.RowsBean.DataBean, BaseViewHolder>(R.layout.sign_in_list_item) {
    override fun convert(helper: BaseViewHolder, item: CourseSignRecordBean.RowsBean.DataBean?) {
        val iv_sign_state = helper.getView<ImageView>(R.id.iv_status)
        val iv_icon = helper.getView<ImageView>(R.id.iv_head)
        // When the row itself is null, headerimg is passed to GlideUtil as null.
        GlideUtil.loadImg(mContext,item?.headerimg,iv_icon)
        // A null item makes the subject null, which matches no code and falls to else; the else
        // branch uses safe calls, so it binds a null row without throwing.
        when(item?.state){
            1012 ->{
                iv_sign_state.setImageDrawable(mContext.resources.getDrawable(R.drawable.icon_miss_class))
                helper.setText(R.id.tv_status,"缺课")
                    .setText(R.id.tv_name,item!!.customername)
                    .setText(R.id.tv_time,DateUtils.timeStamp2Date(item.createdtimestamp,"yyyy/MM/dd HH:mm"))
                // The time text is set above, but the view is removed, and it stays GONE until a
                // 1002 row is bound into this holder.
                helper.setGone(R.id.tv_time,false)
            }

            1006 ->{
                iv_sign_state.setImageDrawable(mContext.resources.getDrawable(R.drawable.icon_leave))
                helper.setText(R.id.tv_status,"请假")
                    .setText(R.id.tv_name,item!!.customername)
                    .setText(R.id.tv_time,DateUtils.timeStamp2Date(item.leaveapplytime,"yyyy/MM/dd HH:mm"))
                helper.setGone(R.id.tv_time,false)
            }


            1002 ->{
                iv_sign_state.setImageDrawable(mContext.resources.getDrawable(R.drawable.icon_sign_in_success))
                helper.setText(R.id.tv_status,"已签到")
                    .setText(R.id.tv_name,item!!.customername)
                    .setText(R.id.tv_time,DateUtils.timeStamp2Date(item.signtime,"yyyy/MM/dd HH:mm"))
                // Signed-in rows are the only ones that show a time, and here it is the sign time.
                helper.setGone(R.id.tv_time,true)
            }

            else ->{
                iv_sign_state.setImageDrawable(mContext.resources.getDrawable(R.drawable.icon_sign_in_failed))
                helper.setText(R.id.tv_status,"未签到")
                    .setText(R.id.tv_name,item?.customername)
                    .setText(R.id.tv_time,item?.createdtimestamp?.let { DateUtils.timeStamp2Date(it,"yyyy/MM/dd HH:mm") })
                helper.setGone(R.id.tv_time,false)
            }
        }


    }

}
