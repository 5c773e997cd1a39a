/*
 * Binds course rows to item_course_list_news. One rating value is computed per row and feeds both
 * the numeric label and the read-only star bar. Course type picks the count line and the price
 * text. When the adapter was built with type 1, a teacher·level caption is also shown.
 */
package com.zalrivan.gart.teacher.ui.home.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.bean.HomeCourseListBean;
import com.zalrivan.gart.teacher.utils.CheckUtil;
import com.zalrivan.gart.teacher.utils.GlideUtil;
import com.zalrivan.gart.teacher.utils.NumberUtils;
import com.zalrivan.gart.teacher.weigets.RoundImageView;
import com.zalrivan.gart.teacher.weigets.seekbar.StarBar;

public class TeacherCourseAdapter extends BaseQuickAdapter<HomeCourseListBean.RowsBean, BaseViewHolder> {

    /**
     * Set once in the constructor; only the value 1 changes binding, by filling and showing the
     * course_name caption.
     */
    private int type;

    public TeacherCourseAdapter(int type) {
        super(R.layout.item_course_list_news);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCourseListBean.RowsBean item) {
        double evaluation = 5d;

        // without any evaluation the course is shown with full marks
        if (item.getEvaluationcount()!=0){
            // The star total divided by the number of evaluations goes through
            // NumberUtils.setEvaluationD, and the result feeds both the rating label and the star
            // bar.
            evaluation = NumberUtils.setEvaluationD(item.getStaringcount()/item.getEvaluationcount());
        }

        AppCompatTextView nums = helper.getView(R.id.tv_num);
        // Type 2000 shows sessions and reservation count ("次课 / N人已预约"); any other type shows
        // lecture count and learner count ("讲 / N人已学"). Both counts go through
        // NumberUtils.getformatNumber.
        if(item.getCoursetype()==2000){
            nums.setText(String.format("%s%s%s%s%s",item.getLearning(),"次课"," / ",NumberUtils.getformatNumber(item.getReservecount()),"人已预约"));
        }else {
            nums.setText(String.format("%s%s%s%s%s",item.getLessoncount(),"讲"," / ",NumberUtils.getformatNumber(item.getWatchcout()),"人已学"));
        }

        helper.setText(R.id.course_title, CheckUtil.isTextview(item.getName()))
                .setText(R.id.course_eva_num,evaluation+"")
                .setText(R.id.course_eva,String.format("%s%s",NumberUtils.getformatNumberNew(item.getEvaluationcount()),"条评价"));

        RoundImageView head = helper.getView(R.id.courses_head);
        AppCompatTextView price = helper.getView(R.id.courses_price);
        StarBar starBar = helper.getView(R.id.starBar);

        GlideUtil.loadImg(mContext, item.getImage(), head);

        starBar.setStarMark((float) evaluation);
        starBar.setClick(false);

        // Type 1000 always shows "免费" whatever its selling price. Other types show it only when
        // the price is 0, and otherwise "¥" plus NumberUtils.setMoney of the price.
        if (item.getCoursetype()==1000||item.getSellingprice()==0){
            price.setText("免费");
        }else {
            price.setText("¥"+NumberUtils.setMoney(item.getSellingprice()));
        }

        // Teacher name and level each pass through CheckUtil.isTextview and are joined with a
        // middle dot.
        if (type==1){
            AppCompatTextView name = helper.getView(R.id.course_name);
            name.setText(CheckUtil.isTextview(item.getTeachername())+"·"+CheckUtil.isTextview(item.getLevencn()));
            name.setVisibility(View.VISIBLE);
        }
    }
}
