/*
 * Binds appointment rows for a home list: avatar, teaching-mode label, date and time range,
 * address, a deadline from getOverTime, and two buttons whose clicks go to the adapter's
 * child-click listener. The time range comes from the copy strings when appointmenttimecopy is
 * set, and otherwise from the appointmentdate timestamp and the appointmenttime text. One shared
 * status string, set through setStatus, decides for every row whether the gray button is shown.
 */
package com.zalrivan.gart.teacher.ui.home.adapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.bean.HomeOnlineBean;
import com.zalrivan.gart.teacher.utils.CheckUtil;
import com.zalrivan.gart.teacher.utils.DateUtils;
import com.zalrivan.gart.teacher.utils.GlideUtil;
import com.zalrivan.gart.teacher.utils.JumpHelper;
import com.zalrivan.gart.teacher.weigets.CircleImageView;

public class HomeFaceAdapter extends BaseQuickAdapter<HomeOnlineBean.RowsBean, BaseViewHolder> {
    /**
     * "0" shows the gray button on every row; any other value hides it.
     */
    private String status = "0";

    public HomeFaceAdapter() {
        super(R.layout.adapter_home_online);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeOnlineBean.RowsBean item) {
        CircleImageView iv_logo = helper.getView(R.id.online_logo);
        GlideUtil.loadImg(mContext, item.getHeaderimg(), iv_logo);
        AppCompatTextView tv_name = helper.getView(R.id.tv_name);

        // A prebooktype of 1000 is labelled as home-visit teaching, and any other value as a
        // designated venue.
        if (item.getPrebooktype() == 1000) {
            helper.setText(R.id.tv_immediatecourse, "上门教学指导");
        } else {
            helper.setText(R.id.tv_immediatecourse, "指定教学场地");
        }
        JumpHelper.setTitleNameFace(tv_name, item.getCustomername());
        // Without the copy time, the start comes from the appointmentdate timestamp and the end
        // from characters 11 to 16 of appointmenttime, the HH:mm of a "yyyy-MM-dd HH:mm:ss"
        // string. A shorter string leaves the end blank.
        if (CheckUtil.isEmpty(item.getAppointmenttimecopy())) {
            helper.setText(R.id.tv_course_time, String.format("%s (%s) %s-%s",
                    DateUtils.timeStamp2Date(item.getAppointmentdate(), "MM/dd"),
                    DateUtils.getWeek(item.getAppointmentdate()),
                    DateUtils.timeStamp2Date(item.getAppointmentdate(), "HH:mm"),
                    item.getAppointmenttime().length() >= 16 ? item.getAppointmenttime().substring(11, 16) : ""))
                    .setText(R.id.tv_course_address, item.getAddress())
                    .setText(R.id.tv_count_down, DateUtils.timeStamp2Date(item.getOverTime(), "MM/dd HH:mm"))
                    .addOnClickListener(R.id.tv_gray_btn).addOnClickListener(R.id.tv_red_btn);
        } else {
            // Both ends come from parsing the copy strings with getStringToDate: a start of 09:00
            // and an end of 10:30 read as "MM/dd (week) 09:00-10:30". The address here comes from
            // getAdress.
            helper.setText(R.id.tv_course_time, String.format("%s (%s) %s-%s",
                    DateUtils.timeStamp2Date(DateUtils.getStringToDate(item.getAppointmenttimecopy()), "MM/dd"),
                    DateUtils.getWeek(DateUtils.getStringToDate(item.getAppointmenttimecopy())),
                    DateUtils.timeStamp2Date(DateUtils.getStringToDate(item.getAppointmenttimecopy()), "HH:mm"),
                    DateUtils.timeStamp2Date(DateUtils.getStringToDate(item.getEndtimecopy()), "HH:mm")))
                    .setText(R.id.tv_course_address, item.getAdress())
                    .setText(R.id.tv_count_down, DateUtils.timeStamp2Date(item.getOverTime(), "MM/dd HH:mm"))
                    .addOnClickListener(R.id.tv_gray_btn).addOnClickListener(R.id.tv_red_btn);
        }
        if (status.equals("0")) {
            helper.setVisible(R.id.tv_gray_btn, true);
        } else {
            helper.setVisible(R.id.tv_gray_btn, false);
        }

    }

    /**
     * Stores the value read on the next bind; rows already on screen keep their button state until
     * they are rebound.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
