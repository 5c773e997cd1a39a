/*
 * Shows each interest string in a row and sends taps on its close icon to the adapter's
 * child-click listener for the host screen to handle.
 */
package com.zalrivan.gart.teacher.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivan.gart.teacher.R

class InterestSelectAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_interest_select) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.setText(R.id.tv, item)
        helper.addOnClickListener(R.id.iv_close)
    }
}
