/*
 * Binds each appeal row from its nested comment: a heading naming the student, the comment text
 * and creation time, and a status label chosen from four status codes.
 */
package com.zalrivan.gart.teacher.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.bean.NewsAllBean
import com.zalrivan.gart.teacher.utils.DateUtils

class ComplainAdapter : BaseQuickAdapter<NewsAllBean.RowsBean, BaseViewHolder>(R.layout.complain_item) {
    override fun convert(helper: BaseViewHolder, item: NewsAllBean.RowsBean?) {
        // Rows with a null item or a null comment are left unbound, so their views may keep text
        // from whatever they showed before.
        if (item == null) {
            return
        }
        if (item.comment == null) {
            return
        }
        val string: String = String.format(
            "对学员%s的评价发起申诉",
            item.comment.nickname
        )
        helper
            .setText(R.id.tv_name, string)
            .setText(R.id.tv_content, item.comment.content)
            .setText(
                R.id.tv_date,
                DateUtils.timeStamp2Date(item.comment.createdtimestamp, "yyyy/MM/dd HH:mm")
            )

        // Any status other than 4000 to 4003 leaves tv_status unchanged.
        when (item.status) {
            4000
            ->
                helper.setText(R.id.tv_status, "待处理")
            4001
            ->
                helper.setText(R.id.tv_status, "处理中")
            4002
            ->
                helper.setText(R.id.tv_status, "申诉成功")

            4003 -> helper.setText(R.id.tv_status, "申诉失败")
        }


    }
}
