/*
 * Binds one wallet transaction per row: title, signed amount, time and the balance line.
 */
package com.zalrivan.gart.teacher.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.bean.MyWalletInfoBean
import com.zalrivan.gart.teacher.utils.DateUtils
import com.zalrivan.gart.teacher.utils.NumberUtils

class MyWalletAdapter :
    BaseQuickAdapter<MyWalletInfoBean.RowsBean, BaseViewHolder>(R.layout.item_list_my_wallet) {
    override fun convert(helper: BaseViewHolder, item: MyWalletInfoBean.RowsBean) {

        // Only the exact value "C" gives "+"; any other value, null included, gives "-". Example:
        // flag "C" with an amount that setMoney renders as X shows "+X".
        val flag = if ("C" == item.creditdebitflg) {
            "+"
        } else {
            "-"
        }

        helper.setText(R.id.tvName, item.title)
            .setText(R.id.tvStatus,String.format("%s%s", flag, NumberUtils.setMoney(item.transactionamount)))
            .setText(R.id.tvTime,DateUtils.timeStamp2Date(item.createdtimestamp, "yyyy/MM/dd HH:mm"))
            .setText(R.id.tvMoney, String.format("%s%s", "余额：¥", NumberUtils.setMoney(item.balance)))
    }
}
