/*
 * Binds review rows: the reviewer's avatar, the star score as text and as a read-only star bar,
 * the nickname, the date as "yyyy/MM/dd HH:mm", the content and the reviewed business name. Item
 * flags pick the button labels: the selected flag sets the feature icon and text, and the
 * complaint flag sets the appeal label. Taps on the feature text, the appeal button and the
 * business title go to the base adapter's item-child click listener, so the host tells them apart
 * by view id. Business type decides whether the course title row is visible.
 */
package com.zalrivan.gart.teacher.ui.home.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.bean.TeacherInfoEvaluateBean;
import com.zalrivan.gart.teacher.utils.DateUtils;
import com.zalrivan.gart.teacher.utils.GlideUtil;
import com.zalrivan.gart.teacher.weigets.CircleImageView;
import com.zalrivan.gart.teacher.weigets.seekbar.StarBar;

public class TeacherEvaluateAdapter extends BaseQuickAdapter<TeacherInfoEvaluateBean.RowsBean, BaseViewHolder> {

    private OnStatusClickListener onStatusClickListener;

    private int status;

    public TeacherEvaluateAdapter( int status, Context context) {
        super(R.layout.item_teacher_evaluate);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherInfoEvaluateBean.RowsBean item) {
        CircleImageView head = helper.getView(R.id.courses_head);
        StarBar starBar = helper.getView(R.id.starBar);

        AppCompatImageView icon = helper.getView(R.id.item_set_add_iv);
        AppCompatTextView text = helper.getView(R.id.item_set_add_tv);

        // The star score becomes text by string concatenation, so the label shows whatever the
        // number's default formatting gives.
        helper.setText(R.id.tv_num,item.getStar()+"")
                .setText(R.id.cv_name,item.getNickname())
                .setText(R.id.cv_date,DateUtils.timeStamp2Date(item.getCreatedtimestamp(),"yyyy/MM/dd HH:mm"))
                .setText(R.id.item_set_content,item.getContent())
                .setText(R.id.courses_title,item.getBusinessname())
                .addOnClickListener(R.id.item_set_add_tv)
                .addOnClickListener(R.id.item_set_add_btn)
                .addOnClickListener(R.id.courses_title);

        GlideUtil.loadImg(mContext,item.getHeaderimg(),head);
        starBar.setStarMark((float) item.getStar());
        starBar.setClick(false);

        // The feature icon and text follow the item's own selected flag on each bind, so a
        // recycled row can't keep another review's state.
        setStatus(icon,text,item.getSelected());

        AppCompatTextView service = helper.getView(R.id.item_set_add_btn);
        AppCompatTextView courseName = helper.getView(R.id.item_set_title);

        AppCompatImageView type = helper.getView(R.id.iv_title);
        // Only the exact string "Y" counts as a filed complaint and shows "申诉详情"; null or any
        // other value gives "评论申诉".
        if ("Y".equals(item.getComplaintflag())){
            service.setText("申诉详情");
        }else {
            service.setText("评论申诉");
        }

        // Types 1000, 1001 and 1005 show the course title and its icon; 1002 to 1004 hide both.
        // Any other value leaves both as the recycled view last had them.
        switch (item.getBusinesstype()){
            case 1000:
            case 1001:
            case 1005:

                courseName.setVisibility(View.VISIBLE);
                type.setVisibility(View.VISIBLE);

                break;

            case 1002:
            case 1003:
            case 1004:

                courseName.setVisibility(View.GONE);
                type.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The status parameter shadows the field of the same name; here it is the item's selected
     * flag. Only "Y" gives the tecaher_ev_sel drawable with "取消精选"; anything else, null included,
     * gives tecaher_ev_gar with "设为精选".
     */
    private void setStatus(AppCompatImageView icon, AppCompatTextView text, String status) {
        if ("Y".equals(status)){
            icon.setImageDrawable(mContext.getDrawable(R.drawable.tecaher_ev_sel));
            text.setText("取消精选");
        }else {
            icon.setImageDrawable(mContext.getDrawable(R.drawable.tecaher_ev_gar));
            text.setText("设为精选");
        }
    }

    public void setOnStatusClickListener(OnStatusClickListener listener){
        this.onStatusClickListener = listener;
    }

    /**
     * Callback taking a row position and a status value, registered through
     * setOnStatusClickListener.
     */
    public interface OnStatusClickListener{
        void onStatus(int position, int status);
    }
}
