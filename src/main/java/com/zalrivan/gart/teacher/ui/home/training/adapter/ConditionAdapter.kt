/*
 * Shows each ConditionBean's name in a condition_item row and sets the text bold and the view
 * selected when the bean is selected.
 */
package com.zalrivan.gart.teacher.ui.home.training.adapter

import android.graphics.Typeface
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.bean.ConditionBean

class ConditionAdapter : BaseQuickAdapter<ConditionBean, BaseViewHolder>(R.layout.condition_item) {
    override fun convert(helper: BaseViewHolder, item: ConditionBean?) {
        var tv_condition = helper.getView<TextView>(R.id.tv_condition)
        // item!! throws on a null row; both branches set the typeface, so a reused row never keeps
        // bold from an earlier selected item.
        if(item!!.isSelected){
            tv_condition.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }else{
            tv_condition.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        // Sets the view's selected flag so that selected-state drawables or colors in the layout
        // match the bold text.
        tv_condition.isSelected = item.isSelected
        tv_condition.text = item.name
    }
}
