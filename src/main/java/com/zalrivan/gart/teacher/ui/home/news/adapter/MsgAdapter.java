/*
 * Lists the messages of one category. Every row shares a one-character mark, chosen once from the
 * type given at construction. Each row shows the title, the content, the creation time formatted
 * against the clock at bind time, and the dot driven by status.
 */
package com.zalrivan.gart.teacher.ui.home.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.bean.NewsAllBean;
import com.zalrivan.gart.teacher.ui.home.news.activity.NewsAllActivity;
import com.zalrivan.gart.teacher.utils.DateUtils;

/**
 * 消息列表。type 为消息分类（1000 系统通知，1001 订单消息，1002 任务提醒），决定左侧的分类标记；
 * status 1000 未读时标题后显示红点。
 */
public class MsgAdapter extends BaseQuickAdapter<NewsAllBean.RowsBean, BaseViewHolder> {

    private String typeName;

    /**
     * Any type other than NEWS_1000 and NEWS_1001 falls through to the third mark, so an unknown
     * type still gets a mark.
     */
    public MsgAdapter(int type) {
        super(R.layout.adapter_msg);
        if (type == NewsAllActivity.NEWS_1000) {
            typeName = "系";
        } else if (type == NewsAllActivity.NEWS_1001) {
            typeName = "订";
        } else {
            typeName = "任";
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsAllBean.RowsBean item) {
        helper.setText(R.id.tv_type, typeName)
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, DateUtils.timeStampFormat(item.getCreatedtimestamp(), System.currentTimeMillis()))
                .setGone(R.id.v_dot, item.getStatus() == 1000);
    }
}
