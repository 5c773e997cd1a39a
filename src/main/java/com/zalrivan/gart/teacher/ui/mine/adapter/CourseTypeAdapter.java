/*
 * Lists CourseSortBean short names with at most one row marked selected. The row whose adapter
 * position equals index shows the hook icon in bold red text; all other rows hide the hook and use
 * normal black text. setIndex moves the mark and redraws every row.
 */
package com.zalrivan.gart.teacher.ui.mine.adapter;

import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.bean.CourseSortBean;

public class CourseTypeAdapter extends BaseQuickAdapter<CourseSortBean, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so no row is selected until setIndex is called.
     */
    private int index = -1;

    public CourseTypeAdapter(){
        super(R.layout.item_course_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseSortBean item) {
        AppCompatTextView tvType = helper.getView(R.id.tv_type);
        AppCompatImageView ivHook = helper.getView(R.id.iv_hook);

        tvType.setText(item.getShortnamecn());

        if(helper.getAdapterPosition() == index){
            ivHook.setVisibility(View.VISIBLE);
            tvType.setTextColor(ContextCompat.getColor(mContext,R.color.theme_red));
            tvType.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            ivHook.setVisibility(View.GONE);
            tvType.setTextColor(ContextCompat.getColor(mContext,R.color.theme_black_color));
            tvType.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

    }

    /**
     * A full refresh is needed so the previously selected row also loses its mark.
     */
    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

}
