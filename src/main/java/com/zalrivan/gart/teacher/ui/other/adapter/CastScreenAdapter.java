/*
 * Binds each discovered cast receiver to a list row. A row is marked connected when its receiver
 * is in LelinkUtils' current connection list; otherwise it shows a link-failed icon.
 */
package com.zalrivan.gart.teacher.ui.other.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.utils.LelinkUtils;

/**
 * Describe: 投屏列表适配
 */
public class CastScreenAdapter extends BaseQuickAdapter<LelinkServiceInfo, BaseViewHolder> {

    public CastScreenAdapter() {
        super(R.layout.adapter_castscreen);
    }

    @Override
    protected void convert(BaseViewHolder helper, LelinkServiceInfo item) {
        // The ll_end area is hidden for connected receivers, and that membership test relies on
        // LelinkServiceInfo equality.
        helper.setText(R.id.tv_deviectname, item.getName()).setGone(R.id.ll_end, LelinkUtils.getInstance().getConnectInfos().contains(item));
        AppCompatTextView tvLinkstatus = helper.getView(R.id.tv_linkstatus);
        AppCompatImageView ivLinkStatus = helper.getView(R.id.iv_linkstatus);
        if(LelinkUtils.getInstance().getConnectInfos().contains(item)){
            ivLinkStatus.setVisibility(View.INVISIBLE);
            tvLinkstatus.setText("已连接");
        } else {
            ivLinkStatus.setVisibility(View.VISIBLE);
            ivLinkStatus.setImageResource(R.drawable.icon_castscreen_linkfaild);
            // Clearing the text matters because rows are recycled and could otherwise keep a
            // previous row's connected label.
            tvLinkstatus.setText("");
        }
    }
}
