/*
 * Loads each image URL through Glide into a rounded-corner ImageView. When a nonzero count was
 * given, that count is shown over the item at adapter position 2 only; with a count of 0 every
 * overlay stays hidden.
 */
package com.zalrivan.gart.teacher.ui.home.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.utils.ConerTranfomerUtils;

import java.util.List;

public class DanymicImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int size;

    public DanymicImgAdapter(List<String> data, int SIZE) {
        super(R.layout.adapter_danymicimg, data);
        size = SIZE;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        AppCompatImageView iv_img = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(item).apply(ConerTranfomerUtils.getAllCorners(4f)).into(iv_img);
        // Example: with SIZE 5 the third cell shows the overlay reading "5", and every other cell
        // hides it.
        if (size == 0) {
            helper.setGone(R.id.ll_num, false);
        } else {
            if (helper.getAdapterPosition() == 2) {
                helper.setGone(R.id.ll_num, true).setText(R.id.tv_num, "" + size);
            } else {
                helper.setGone(R.id.ll_num, false);
            }
        }
    }
}
