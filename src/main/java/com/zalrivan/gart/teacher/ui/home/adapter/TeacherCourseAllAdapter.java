/*
 * Fills every row of item_course_list_news_all with the same fixed values: one remote image, five
 * full stars and the price "¥162". The String item passed in is not read.
 */
package com.zalrivan.gart.teacher.ui.home.adapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.utils.GlideUtil;
import com.zalrivan.gart.teacher.weigets.RoundImageView;
import com.zalrivan.gart.teacher.weigets.seekbar.StarBar;

public class TeacherCourseAllAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TeacherCourseAllAdapter() {
        super(R.layout.item_course_list_news_all);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundImageView head = helper.getView(R.id.courses_head);
        AppCompatTextView price = helper.getView(R.id.courses_price);
        StarBar starBar = helper.getView(R.id.starBar);
        GlideUtil.loadImg(mContext, "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=1395795238,2602873872&fm=26&gp=0.jpg", head);
        starBar.setStarMark(5.0f);
        // Turning off clicks keeps the star bar display-only.
        starBar.setClick(false);
        price.setText("¥162");


    }
}
