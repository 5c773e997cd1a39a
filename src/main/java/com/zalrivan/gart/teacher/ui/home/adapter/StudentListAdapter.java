/*
 * Binds each student row to the item_student_list layout: the avatar loads through GlideUtil, then
 * the name and a creation time formatted as "yyyy-MM-dd HH:mm" are set. Study progress appears
 * twice, as a percent label and as an animated circular bar whose arc colour depends on that same
 * percent.
 */
package com.zalrivan.gart.teacher.ui.home.adapter;

import android.view.animation.DecelerateInterpolator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.bean.StudentListNewBean;
import com.zalrivan.gart.teacher.utils.DateUtils;
import com.zalrivan.gart.teacher.utils.GlideUtil;
import com.zalrivan.gart.teacher.weigets.CircleImageView;
import com.zalrivan.gart.teacher.weigets.CirclePercentBar;

public class StudentListAdapter extends BaseQuickAdapter<StudentListNewBean.RowsBean, BaseViewHolder> {
    /**
     * Arc colour for rows whose study percent is above 100; color_2 covers every other value.
     */
    private int color_1 = 0xff3fbb70;
    private int color_2 = 0xfff0b071;
    public StudentListAdapter() {
        super(R.layout.item_student_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentListNewBean.RowsBean item) {
        CircleImageView head = helper.getView(R.id.item_head);

        GlideUtil.loadImg(mContext, item.getHeaderimg(), head);

        helper.setText(R.id.cv_name, item.getCustomername())
                .setText(R.id.cv_date, DateUtils.timeStamp2Date(item.getCreatedtimestamp(), "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_num, item.getCoursestudypercent()+"%");
        CirclePercentBar itemView = helper.getView(R.id.circle_bar);
        itemView.setPercentData(item.getCoursestudypercent(), "%", new DecelerateInterpolator());
        // The test is strictly greater than, so 100 gets color_2 and 101 gets color_1. Each branch
        // sets both arc colours, so a recycled bar never keeps the previous row's colour.
        if (item.getCoursestudypercent()>100){
            itemView.setmArcColor(color_1,color_1);
        }else {
            itemView.setmArcColor(color_2,color_2);
        }
    }
}
