/*
 * Styles each WeekItemBean name in one of three ways. Enabled and selected: bold theme_red text in
 * the selected state. Enabled but not selected: normal theme_black_color text. Disabled or null:
 * normal theme_color_ab text.
 */
package com.zalrivan.gart.teacher.ui.home.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.bean.WeekItemBean

class WeekListAdapter :BaseQuickAdapter<WeekItemBean, BaseViewHolder>(R.layout.item_week_face_set) {
    override fun convert(helper: BaseViewHolder, item: WeekItemBean?) {
        val tvWeek=helper.getView<View>(R.id.tv) as TextView
        tvWeek.setText(item?.name)
        // Every branch sets the selected state, typeface and colour, so a reused view keeps none
        // of a previous row's styling.
        if(item!=null && item.isEnable){
            if(item.isSelect){
                tvWeek.isSelected=true
                tvWeek.typeface= Typeface.defaultFromStyle(Typeface.BOLD)
                tvWeek.setTextColor(mContext.getResources().getColor(R.color.theme_red))
            }else{

                tvWeek.isSelected=false
                tvWeek.typeface= Typeface.defaultFromStyle(Typeface.NORMAL)
                tvWeek.setTextColor(mContext.getResources().getColor(R.color.theme_black_color))
            }

        }else{

            tvWeek.isSelected=false
            tvWeek.typeface= Typeface.defaultFromStyle(Typeface.NORMAL)
            tvWeek.setTextColor(mContext.getResources().getColor(R.color.theme_color_ab))
        }



    }
}
