/*
 * Hosts a refund-progress dialog inside an activity. The static startActivity packs a list of
 * RefundBean records into the Intent. initView reads them back, fills a dialog list with each
 * record's title, description and formatted creation time, and shows it. The page lives only as
 * long as the dialog: closing the dialog by any means finishes the activity.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.bean.RefundBean;
import com.zalrivan.gart.teacher.utils.DateUtils;
import com.zalrivan.gart.teacher.weigets.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:退款进度弹窗
 *
 */
public class RefundDialogActivity extends BaseActivity {
    public static final String LIST = "list";

    /**
     * list 里是 RefundBean（订单、面授、线上点评的退款记录）
     */
    @SuppressWarnings("unchecked")
    public static void startActivity(Context mContext, List<?> list) {
        Intent intent = new Intent(mContext, RefundDialogActivity.class);
        // The cast is unchecked at runtime, so callers must pass RefundBean items. The list is
        // copied because the extra needs an ArrayList.
        intent.putParcelableArrayListExtra(LIST, new ArrayList<>((List<RefundBean>) list));
        mContext.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.common_dialog_act;
    }

    @Override
    protected void initView() {
        // Same key as startActivity; the beans come back from the Intent's Parcelable list.
        List<RefundBean> list = getIntent().getParcelableArrayListExtra(LIST);
        BaseDialog dialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_title_list;
            }
        };
        TextView titleTv = dialog.findViewById(R.id.dialog_title);
        titleTv.setText("退款进度");
        RecyclerView rv = dialog.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(new BaseQuickAdapter<RefundBean, BaseViewHolder>(R.layout.item_refund, list) {
            @Override
            protected void convert(BaseViewHolder helper, RefundBean item) {
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_content, item.getDescription())
                        .setText(R.id.tv_time, DateUtils.timeStamp2Date(String.valueOf(item.getCreatedtimestamp()), "yyyy-MM-dd HH:mm"));
            }
        });
        // The close button only dismisses; the finish happens in the dismiss listener below.
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        // 弹窗关闭即结束本页，不留空白页
        dialog.setOnDismissListener(d -> finish());
        dialog.show();
    }
}
