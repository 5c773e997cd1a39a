/*
 * Renders category chips in the adapter_indicator layout, styled by each item's selected flag. A
 * selected chip gets home_btn_sel_bg, theme_red and bold text; the others get home_btn_nor_bg,
 * color_575757 and normal text.
 */
package com.zalrivan.gart.teacher.ui.home.adapter;

import android.graphics.Typeface;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.bean.TeacherTypeBean;

public class TeacherTypeAdapter extends BaseQuickAdapter<TeacherTypeBean, BaseViewHolder> {
    public TeacherTypeAdapter() {
        super(R.layout.adapter_indicator);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherTypeBean item) {
        AppCompatTextView name = helper.getView(R.id.cv_name);
        name.setText(item.getName());
        // Both branches set background, colour and typeface, so a recycled chip never keeps the
        // previous item's style.
        if (item.isSel()){
            name.setBackgroundResource(R.drawable.home_btn_sel_bg);
            name.setTextColor(ContextCompat.getColor(mContext,R.color.theme_red));
            name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            name.setBackgroundResource(R.drawable.home_btn_nor_bg);
            name.setTextColor(ContextCompat.getColor(mContext,R.color.color_575757));
            name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

    }
}
