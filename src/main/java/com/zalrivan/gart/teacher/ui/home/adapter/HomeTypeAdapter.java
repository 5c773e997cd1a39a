/*
 * Draws a row of type tabs. The item whose adapter position equals index gets the selected
 * background, theme red and bold text, and every other item gets the normal background, grey and
 * regular text. setIndex moves the selection and redraws every item.
 */
package com.zalrivan.gart.teacher.ui.home.adapter;

import android.graphics.Typeface;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrivan.gart.teacher.R;

public class HomeTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Public, so it can be written directly, but only setIndex triggers a redraw.
     */
    public int index = 0;

    public HomeTypeAdapter() {
        super(R.layout.item_list_home_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        AppCompatTextView tv_btn = helper.getView(R.id.tv_name);
        tv_btn.setText(item);
        if (helper.getAdapterPosition() == index) {
            tv_btn.setBackgroundResource(R.drawable.home_btn_sel_bg);
            tv_btn.setTextColor(ContextCompat.getColor(mContext, R.color.theme_red));
            tv_btn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tv_btn.setBackgroundResource(R.drawable.home_btn_nor_bg);
            tv_btn.setTextColor(ContextCompat.getColor(mContext, R.color.color_575757));
            tv_btn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }
}
