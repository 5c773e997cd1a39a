/*
 * Shows each MapAppBean as one map_list_item row whose tv_name holds the bean's name; nothing else
 * in the layout is bound.
 */
package com.zalrivan.gart.teacher.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.bean.MapAppBean;

public class MapListAdapter extends BaseQuickAdapter<MapAppBean, BaseViewHolder> {

    public MapListAdapter() {
        super(R.layout.map_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapAppBean item) {
        helper.setText(R.id.tv_name,item.getName());
    }
}
