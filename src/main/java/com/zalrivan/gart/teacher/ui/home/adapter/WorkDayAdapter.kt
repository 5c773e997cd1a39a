/*
 * Lists each ServiceTimeSet as one line giving its weekday and time span.
 */
package com.zalrivan.gart.teacher.ui.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.bean.ServiceTimeSet
import com.zalrivan.gart.teacher.utils.StringUtils

class WorkDayAdapter  :BaseQuickAdapter<ServiceTimeSet, BaseViewHolder>(R.layout.item_workday){
    override fun convert(helper: BaseViewHolder, item: ServiceTimeSet?) {
       // A null item leaves the row's text untouched. For example, start 09:00 and end 18:00 give
       // "周<int2Week2(week)> 09:00-18:00".
       if(item!=null){
           helper.setText(R.id.tv,String.format("周%s %s-%s", StringUtils.int2Week2(item.week),item.startTime,item.endTime))
       }
    }

}
