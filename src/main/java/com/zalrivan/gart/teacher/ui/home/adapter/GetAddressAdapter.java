/*
 * Lists AMap POI search results, one row per PoiItem, with the item's title on the first line and
 * its snippet on the second.
 */
package com.zalrivan.gart.teacher.ui.home.adapter;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrivan.gart.teacher.R;

public class GetAddressAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public GetAddressAdapter() {
        super(R.layout.getaddress_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_title1, item.getTitle());
        helper.setText(R.id.tv_title2, item.getSnippet());
    }
}
