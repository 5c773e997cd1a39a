/*
 * Lists day-off Calendar entries as slash-separated dates. Each row's close icon is registered for
 * the adapter's child-click listener.
 */
package com.zalrivan.gart.teacher.ui.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.haibin.calendarview.Calendar
import com.zalrivan.gart.teacher.R

class DayOffListAdapter: BaseQuickAdapter<Calendar, BaseViewHolder>(R.layout.dayoff_list_item) {

    override fun convert(helper: BaseViewHolder, item: Calendar?) {
        // No zero padding is applied: month 7 and day 9 end in "/7/9". A null item formats as
        // "null/null/null".
        var time = String.format("%s/%s/%s",item?.year,item?.month,item?.day)
        helper.setText(R.id.tv_date,time)
        helper.addOnClickListener(R.id.iv_close)
    }
}
