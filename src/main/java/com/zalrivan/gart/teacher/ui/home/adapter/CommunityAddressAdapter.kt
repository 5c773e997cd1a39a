/*
 * Binds PoiItem search results to getaddress_item rows. Each row shows the item's title in
 * tv_title1 and its snippet in tv_title2.
 */
package com.zalrivan.gart.teacher.ui.home.adapter

import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivan.gart.teacher.R

class CommunityAddressAdapter  constructor(private val poiId: String?) : BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.getaddress_item) {

    override fun convert(helper: BaseViewHolder, item: PoiItem ) {
        helper.setText(R.id.tv_title1, item.title)
        helper.setText(R.id.tv_title2, item.snippet)
        }
}
