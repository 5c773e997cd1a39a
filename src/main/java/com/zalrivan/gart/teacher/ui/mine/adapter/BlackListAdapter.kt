/*
 * Binds each blocked student row with avatar, nickname and last-modified time. Clicks on the
 * remove button and on the avatar go to the adapter's child-click listener for the host screen to
 * handle.
 */
package com.zalrivan.gart.teacher.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.bean.StudentOfflineCourseBean
import com.zalrivan.gart.teacher.utils.DateUtils
import com.zalrivan.gart.teacher.utils.GlideUtil
import com.zalrivan.gart.teacher.weigets.CircleImageView

class BlackListAdapter : BaseQuickAdapter<StudentOfflineCourseBean.RowsDto, BaseViewHolder>(R.layout.blacklist_item) {
    override fun convert(helper: BaseViewHolder, item: StudentOfflineCourseBean.RowsDto?) {
        val head = helper.getView<CircleImageView>(R.id.iv_head)
        GlideUtil.loadImg(mContext, item?.headerimg, head)

        helper.setText(R.id.tv_name, item?.nickname)

        // A null timestamp falls back to 0L, so the row shows the formatted epoch start instead of
        // failing.
        helper.setText(
            R.id.tv_time, DateUtils.timeStamp2Date(item?.lastmodifiedtimestamp ?: 0L, "yyyy/MM/dd HH:mm")
        )
        helper.addOnClickListener(R.id.tv_remove, R.id.iv_head)
    }
}
