/*
 * Renders one-to-one chat messages and picks one of four row layouts from each item's type. Every
 * row loads the sender's avatar and formats the message time against the systemTime given at
 * construction. It then compares that time with the next row's time to decide whether the time is
 * shown. Image rows report clicks on the picture and load it with a progress bar. Text rows report
 * long clicks and show either the recall notice or the message text.
 */
package com.zalrivan.gart.teacher.ui.home.news.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.bean.LiveC2CBean;
import com.zalrivan.gart.teacher.bean.LiveC2CMuiltpleBean;
import com.zalrivan.gart.teacher.utils.DateUtils;
import com.zalrivan.gart.teacher.utils.JumpHelper;
import com.zalrivan.gart.teacher.weigets.CircleImageView;
import com.zalrivan.gart.teacher.weigets.RoundImageView;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;

import java.util.List;

/**
 * 单聊消息：1/2 自己/对方的文字，3/4 自己/对方的图片。
 * 消息时间和进入聊天时带来的 systemTime 比较后显示。
 */
public class LiveC2CAdapter extends BaseMultiItemQuickAdapter<LiveC2CMuiltpleBean, BaseViewHolder> {

    /**
     * The reference time passed to DateUtils.handleDate for every row; it is fixed for the
     * adapter's whole life.
     */
    private long systemTime;

    public LiveC2CAdapter(List<LiveC2CMuiltpleBean> data, long systemTime) {
        super(data);
        this.systemTime = systemTime;
        addItemType(1, R.layout.adapter_livec2cself_mark);
        addItemType(2, R.layout.adapter_livec2cother_mark);
        addItemType(3, R.layout.adapter_livec2cselfimg_mark);
        addItemType(4, R.layout.adapter_livec2cotherimg_mark);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveC2CMuiltpleBean item) {
        LiveC2CBean liveCommentBean = item.getLiveCommentBean();

        CircleImageView imageView = helper.getView(R.id.iv_headimg);
        Glide.with(mContext)
                .load(liveCommentBean.getImgUrl())
                .into(imageView);

        // 消息时间是秒
        helper.setText(R.id.tv_time, DateUtils.handleDate(liveCommentBean.getTime() * 1000L, systemTime));
        // 列表倒序，下一条是更早的消息：相隔 3 分钟内不再显示时间
        int nextPos = helper.getAdapterPosition() + 1;
        // In this adapter library the flag passed to setGone means visible, so true shows the
        // time. The row at the end of the list has no older neighbour, so its time is always
        // shown. The times above are multiplied by 1000L to turn seconds into milliseconds in long
        // arithmetic: 1,600,000,000 s becomes 1,600,000,000,000 ms.
        if (nextPos < getData().size()) {
            helper.setGone(R.id.tv_time, DateUtils.compareTimeByMin(
                    getData().get(nextPos).getLiveCommentBean().getTime() * 1000L,
                    liveCommentBean.getTime() * 1000L, 3));
        } else {
            helper.setGone(R.id.tv_time, true);
        }

        // Types 3 and 4 share the image handling and types 1 and 2 share the text handling. Any
        // other type gets only the avatar and the time.
        switch (item.getItemType()) {
            case 3:
            case 4:
                // Registers the picture as a child click, so the adapter's item-child click
                // listener receives taps on it.
                helper.addOnClickListener(R.id.iv_img);
                RoundImageView imgCont = helper.getView(R.id.iv_img);
                ProgressBar progressBar = helper.getView(R.id.iv_pro);
                JumpHelper.setImgZoom(mContext, liveCommentBean.getContentImgUrl(), imgCont, progressBar);
                break;
            case 1:
            case 2:
                AppCompatTextView message_tv = helper.getView(R.id.text_msg);
                RelativeLayout chatLayout = helper.getView(R.id.ll_msg);
                // Long clicks go to tv_msg, the view that holds the text; text_msg holds the
                // recall notice instead.
                helper.addOnLongClickListener(R.id.tv_msg);
                // status 6：消息已撤回
                if (liveCommentBean.getStatus() == 6) {
                    message_tv.setVisibility(View.VISIBLE);
                    chatLayout.setVisibility(View.GONE);
                } else {
                    FaceManager.handlerEmojiText(helper.getView(R.id.tv_msg), liveCommentBean.getMsg(), false);
                    chatLayout.setVisibility(View.VISIBLE);
                    message_tv.setVisibility(View.GONE);
                }
                break;
        }
    }
}
