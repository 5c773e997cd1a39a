/*
 * Shows course evaluations in item_course_evaluate: the score as text and as a StarBar, the
 * reviewer's name and avatar, the formatted time and the content. The featured-toggle text and the
 * appeal button are registered for child clicks, so the owning screen handles those taps. This
 * adapter only sets their labels from each row's selected and complaintflag values.
 */
package com.zalrivan.gart.teacher.ui.home.adapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.bean.CommentListBean;
import com.zalrivan.gart.teacher.utils.DateUtils;
import com.zalrivan.gart.teacher.utils.GlideUtil;
import com.zalrivan.gart.teacher.weigets.CircleImageView;
import com.zalrivan.gart.teacher.weigets.seekbar.StarBar;

public class CourseEvaluateAdapter extends BaseQuickAdapter<CommentListBean.RowsBean, BaseViewHolder> {
    public CourseEvaluateAdapter() {
        super(R.layout.item_course_evaluate);
    }


    @Override
    protected void convert(BaseViewHolder helper, CommentListBean.RowsBean entity) {
        CircleImageView circleImageView = helper.getView(R.id.courses_head);
        StarBar starBar = helper.getView(R.id.course_eva_star);

        AppCompatImageView imageView = helper.getView(R.id.item_set_add_iv);
        AppCompatTextView textView = helper.getView(R.id.item_set_add_tv);


        // Appending "" turns the numeric star score into text. The same score feeds the StarBar
        // below as a float. The timestamp is shown with the pattern yyyy/MM/dd HH:mm.
        helper.setText(R.id.tv_num, entity.getStar() + "")
                .setText(R.id.tv_name, entity.getNickname())
                .setText(R.id.tv_rv_time, DateUtils.timeStamp2Date(entity.getCreatedtimestamp(), "yyyy/MM/dd HH:mm"))
                .setText(R.id.tv_content, entity.getContent())
                .addOnClickListener(R.id.item_set_add_tv)
                .addOnClickListener(R.id.item_set_add_btn)
        ;
        GlideUtil.loadImg(mContext, entity.getHeaderimg(), circleImageView);

        AppCompatTextView button = helper.getView(R.id.item_set_add_btn);

        starBar.setStarMark((float) entity.getStar());

        starBar.setClick(false);

        // The image and label are set on every bind, not only when the row is marked, so a
        // recycled holder never keeps the previous row's state.
        setStatus(imageView, textView, entity.getSelected());

        // Only the exact string "Y" selects the first label; null, lowercase or any other value
        // gets the second.
        if ("Y".equals(entity.getComplaintflag())) {

            button.setText("申诉详情");

        } else {

            button.setText("评论申诉");
        }

    }

    /**
     * The same exact-"Y" test as complaintflag. "Y" shows the tecaher_ev_sel drawable with one
     * label, and anything else, including null, shows tecaher_ev_gar with the other.
     */
    private void setStatus(AppCompatImageView iv, AppCompatTextView tv, String tag) {

        if ("Y".equals(tag)) {
            iv.setImageDrawable(mContext.getDrawable(R.drawable.tecaher_ev_sel));
            tv.setText("取消精选");
        } else {
            iv.setImageDrawable(mContext.getDrawable(R.drawable.tecaher_ev_gar));
            tv.setText("设为精选");
        }
    }
}
