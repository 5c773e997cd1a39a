/*
 * Shows a list of image URLs, one per row in the adapter_danymicimgdetails layout, each loaded by
 * Glide into the row's ImageView with the same 4-unit rounded-corner transform the thumbnail grid
 * uses.
 */
package com.zalrivan.gart.teacher.ui.home.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.utils.ConerTranfomerUtils;

import java.util.List;

public class DanymicImgDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DanymicImgDetailsAdapter(List<String> data) {
        super(R.layout.adapter_danymicimgdetails, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        AppCompatImageView iv_img = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(item).apply(ConerTranfomerUtils.getAllCorners(4f)).into(iv_img);
    }
}
