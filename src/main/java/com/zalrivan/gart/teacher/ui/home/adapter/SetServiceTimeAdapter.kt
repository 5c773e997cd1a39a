/*
 * Renders each ServiceTimeSet as its name with start and end times. The start and end containers
 * are registered for child clicks, so the host can respond to taps on either.
 */
package com.zalrivan.gart.teacher.ui.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.bean.ServiceTimeSet

class SetServiceTimeAdapter :BaseQuickAdapter<ServiceTimeSet, BaseViewHolder>(R.layout.set_service_time_item) {
    override fun convert(helper: BaseViewHolder, item: ServiceTimeSet?) {
        // A null item passes null to each setText, so the text fields show no text.
        helper.setText(R.id.tv,item?.name)
        helper.setText(R.id.tv_everyday_start_time,item?.startTime)
        helper.setText(R.id.tv_everyday_end_time,item?.endTime)
        helper.addOnClickListener(R.id.ll_everyday_end_time)
        helper.addOnClickListener(R.id.ll_everyday_start_time)
    }
}
