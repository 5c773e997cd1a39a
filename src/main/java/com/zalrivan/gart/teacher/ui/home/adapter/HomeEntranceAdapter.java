/*
 * Draws home-screen entry tiles, with each HomeEntranceBean supplying the tile's caption and its
 * image.
 */
package com.zalrivan.gart.teacher.ui.home.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.bean.HomeEntranceBean;

public class HomeEntranceAdapter extends BaseQuickAdapter<HomeEntranceBean, BaseViewHolder> {
    public HomeEntranceAdapter() {
        super(R.layout.adapter_ntrance);
    }
    @Override
    protected void convert(BaseViewHolder helper, HomeEntranceBean item) {
        helper.setText(R.id.home_top_tv, item.getName());
        AppCompatImageView iv_top = helper.getView(R.id.home_top_iv);
        // getImage is used as a drawable resource id, not a URL, so it must name a resource
        // packaged in the app.
        iv_top.setImageResource(item.getImage());
    }
}
