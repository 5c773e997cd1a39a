package com.zalrivan.gart.teacher.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.weigets.CircleImageView

class BlackListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.blacklist_item) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        val head = helper.getView<CircleImageView>(R.id.iv_head)

        helper.setText(R.id.tv_name, "嗯哼")

        helper.setText(
            R.id.tv_time, "2021/09/31 13:00"
        )
        // Both the remove button and the avatar report to the same child-click listener, so the
        // handler must tell them apart by view id.
        helper.addOnClickListener(R.id.tv_remove, R.id.iv_head)
    }
}
