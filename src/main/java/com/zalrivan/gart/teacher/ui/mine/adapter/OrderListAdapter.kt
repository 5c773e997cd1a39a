/*
 * Binds each order row: the business type given to the constructor picks which layout sections
 * show and which order fields fill them, then the row's business status sets a status label and at
 * most one of two action buttons. Taps on those buttons are registered as child clicks, so the
 * adapter's child-click listener decides what each button does. Besides that constructor value the
 * adapter keeps no state, and each bind hides both buttons before showing one, because row views
 * are reused.
 */
package com.zalrivan.gart.teacher.ui.mine.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.appmanager.AppDataManager
import com.zalrivan.gart.teacher.bean.OrderListBean
import com.zalrivan.gart.teacher.utils.DateUtils
import com.zalrivan.gart.teacher.utils.GlideUtil
import com.zalrivan.gart.teacher.utils.NumberUtils

/**
 * The constructor value chooses the layout branch for every row, while the status branches below
 * read each row's own businesstype instead.
 */
class OrderListAdapter(val businesstype: Int) :
        BaseQuickAdapter<OrderListBean.RowsBean, BaseViewHolder>(R.layout.order_list_item) {

    /**
     * Works in two passes: section visibility and button reset always run, and the text and status
     * passes run only when the row carries order data.
     */
    override fun convert(helper: BaseViewHolder, item: OrderListBean.RowsBean?) {
        // In this adapter library setGone(id, true) makes the view visible and false makes it
        // GONE. So the service section shows for every type except 1000 and 1060, and the course
        // section shows for those two; for example, 1060 shows the course section plus both
        // 1060-only sections.
        helper.setGone(R.id.ll_service, businesstype != 1000 && businesstype != 1060);
        helper.setGone(R.id.ll_course, businesstype == 1000 || businesstype == 1060);
        helper.setGone(R.id.ll_sj_service, businesstype == 1060);
        helper.setGone(R.id.ll_ph_service, businesstype == 1060);
        var courseImg = helper.getView<ImageView>(R.id.iv_course_img);
        var workImg = helper.getView<ImageView>(R.id.iv_head);
        var orderStatus = helper.getView<TextView>(R.id.tv_order_status);
        // Both buttons are hidden first because the holder may still show a button from the row
        // bound before it. A status branch below shows at most one again, and unlisted status
        // codes get no label written and no button.
        helper.setGone(R.id.tv_gray, false);
        helper.setGone(R.id.tv_red, false);
        // Clicks on both buttons go to the adapter's item-child click listener, whether or not the
        // button ends up visible.
        helper.addOnClickListener(R.id.tv_gray, R.id.tv_red);
        // With a null item or null orderdto, only the visibility settings above are applied.
        if (item != null && item.orderdto != null) {
            helper.setText(R.id.tv_order_id, String.format("订单编号：%s", item.orderid));
            helper.setText(R.id.tv_order_time, DateUtils.timeStamp2Date(item.orderdto.paytime, "yyyy/MM/dd HH:mm"));
            helper.setText(R.id.tv_real_price, String.format("¥%s", NumberUtils.setMoney(item.orderdto.totalactualprice)));
            if (businesstype == 1000) {
                GlideUtil.loadImg(mContext, item.image, 4, courseImg);
                helper.setText(R.id.tv_course_name, item.orderdto.productname);
                helper.setText(R.id.tv_stu_name, String.format("购买用户：%s", item.orderdto.customername));
                helper.setText(R.id.tv_teacher_name2, String.format("有效期：%s", item.orderdto.learning));
                helper.setText(R.id.tv_stu_price, String.format("¥%s", NumberUtils.setMoney(item.orderdto.totalorderamount)));
            } else if (businesstype == 1060) {
                GlideUtil.loadImg(mContext, item.image, 4, courseImg);
                helper.setText(R.id.tv_course_name, item.orderdto.productname);
                // For 1060 the name line shows the logged-in user's nickname and level, and the
                // buying customer moves to the second line.
                var userInfo = AppDataManager.getUserInfo();
                helper.setText(R.id.tv_stu_name, String.format("%s · %s", userInfo.nickname, userInfo.levencn));
                helper.setText(R.id.tv_teacher_name2, String.format("购买用户：%s", item.orderdto.customername));
                helper.setText(R.id.tv_stu_price, String.format("¥%s", NumberUtils.setMoney(item.orderdto.totalorderamount)));
                // The course time reads start-end in yyyy.MM.dd, followed by the eventtime text.
                helper.setText(R.id.tv_sj_course_time, String.format("%s-%s %s", DateUtils.timeStamp2Date(item.orderdto.adjCourseStartDate, "yyyy.MM.dd"), DateUtils.timeStamp2Date(item.orderdto.adjCourseEndDate, "yyyy.MM.dd"), item.orderdto.eventtime));
                helper.setText(R.id.tv_sj_course_palce, item.orderdto.adjCourseAddress);
            } else if (businesstype == 1002) {
                GlideUtil.loadImg(mContext, item.orderdto.headerimg, workImg);
                // worktype 2000 selects the first label, and every other value selects the second.
                var workType = if (item.orderdto.worktype == 2000) "作品点评" else "视频连线"
                helper.setText(R.id.tv_service_name, String.format("%s · %s", item.orderdto.customername, workType));
                helper.setText(R.id.tv_service_price, String.format("¥%s", NumberUtils.setMoney(item.orderdto.totalorderamount)));
            } else if (businesstype == 3000) {
                GlideUtil.loadImg(mContext, item.orderdto.headerimg, workImg);
                helper.setText(R.id.tv_service_name, String.format("%s · %s", item.orderdto.customername, "1V1面授"));
                helper.setText(R.id.tv_service_price, String.format("¥%s", NumberUtils.setMoney(item.orderdto.totalorderamount)));
            }
            // Status label and action buttons depend on the order's business status
            when (item.orderdto.businessstatus) {
                // 3002: a 1060 row gets its own label and red button text, and every other row
                // gets the other pair.
                3002 -> {
                    if (item.businesstype == 1060) {
                        orderStatus.text = "待审核";
                        helper.setGone(R.id.tv_red, true);
                        helper.setText(R.id.tv_red, "报名审核");
                    } else {
                        orderStatus.text = "待接单";
                        helper.setGone(R.id.tv_red, true);
                        helper.setText(R.id.tv_red, "立即接单");
                    }
                }
                3003 -> {
                    orderStatus.text = "已拒绝";
                    helper.setGone(R.id.tv_gray, true);
                    helper.setText(R.id.tv_gray, "删除订单");
                }
                // 3004 has three label variants, 1060, 1002 and the rest, with the 1002 and
                // default variants sharing one button text.
                3004 -> {
                    if (item.businesstype == 1060) {
                        orderStatus.text = "待上课";
                        helper.setGone(R.id.tv_red, true);
                        helper.setText(R.id.tv_red, "课程安排");
                    } else if (item.businesstype == 1002) {
                        orderStatus.text = "待点评";
                        helper.setGone(R.id.tv_red, true);
                        helper.setText(R.id.tv_red, "查看服务");
                    } else {
                        orderStatus.text = "待服务";
                        helper.setGone(R.id.tv_red, true);
                        helper.setText(R.id.tv_red, "查看服务");
                    }
                }
                3008 -> {
                    orderStatus.text = "已完成";
                    helper.setGone(R.id.tv_red, true);
                    helper.setText(R.id.tv_red, "查看评价");
                }
                // 3005 and 3006 share one label, but only 1060, 1002 and 3000 rows get a red
                // button, so a 1000 row shows none.
                3005, 3006 -> {
                    orderStatus.text = "待评价";
                    if (item.businesstype == 1060) {
                        helper.setGone(R.id.tv_red, true);
                        helper.setText(R.id.tv_red, "课程安排");
                    } else if (item.businesstype == 1002 || item.businesstype == 3000) {
                        helper.setGone(R.id.tv_red, true);
                        helper.setText(R.id.tv_red, "查看服务");
                    }
                }
                // 3003 and 3010 both offer the gray delete button, and 3011 and 3012 below share
                // the gray button text under different labels.
                3010 -> {
                    orderStatus.text = "已取消";
                    helper.setGone(R.id.tv_gray, true);
                    helper.setText(R.id.tv_gray, "删除订单");
                }
                3011 -> {
                    orderStatus.text = "退款中";
                    helper.setGone(R.id.tv_gray, true);
                    helper.setText(R.id.tv_gray, "退款进度");
                }
                3012 -> {
                    orderStatus.text = "已退款";
                    helper.setGone(R.id.tv_gray, true);
                    helper.setText(R.id.tv_gray, "退款进度");
                }
            }
        }
    }
}
