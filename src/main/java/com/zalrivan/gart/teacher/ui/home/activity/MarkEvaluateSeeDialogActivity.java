/*
 * Shows one student comment and its star rating in a dialog raised over a host activity.
 * startActivity packs the comment bean into the intent as a Parcelable under INFO. initView reads
 * the bean back and builds the dialog. The confirm button forwards the comment's fields to
 * EvaluationAppealActivity. Any dismissal of the dialog finishes the host.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.bean.MarkMineInfoBean;
import com.zalrivan.gart.teacher.utils.JumpHelper;
import com.zalrivan.gart.teacher.weigets.dialog.BaseDialog;
import com.zalrivan.gart.teacher.weigets.seekbar.StarBar;

/**
 * Describe:查看学员評價&&申诉弹窗
 *
 */
public class MarkEvaluateSeeDialogActivity extends BaseActivity {
    /**
     * Extras key under which the comment bean travels between startActivity and initView.
     */
    public static final String INFO = "info";
    private BaseDialog dialog;
    private MarkMineInfoBean.CustomercommentBean customercommentBean;

    public static void startActivity(Context mContext, MarkMineInfoBean.CustomercommentBean customercommentBean) {
        Intent intent = new Intent(mContext, MarkEvaluateSeeDialogActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(INFO, customercommentBean);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.common_dialog_act;
    }

    @Override
    protected void initView() {
        // Needs the extras bundle that startActivity sets. A null bean is still accepted and
        // setDialog shows a placeholder for it.
        customercommentBean = getIntent().getExtras().getParcelable(INFO);
        setDialog();
    }

    private void setDialog() {
        // BaseDialog is subclassed inline only to supply the layout, and the views below are
        // looked up in that dialog.
        dialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_mark_evaluate_see;
            }
        };
        TextView tvNum = dialog.findViewById(R.id.num);
        TextView titleTv = dialog.findViewById(R.id.dialog_title);
        StarBar starBar = dialog.findViewById(R.id.star_bar);
        AppCompatTextView content = dialog.findViewById(R.id.dialog_refund_content);
        starBar.setIntegerMark(false);
        starBar.setClick(false);
        titleTv.setText("学员评价");

        // With no bean, the stars and number keep their layout defaults and only the placeholder
        // text changes.
        if (customercommentBean == null) {
            content.setText("评价不见了呢~");
        } else {
            starBar.setStarMark(customercommentBean.getStar());
            // Appending "" turns the star value into its text through Java string concatenation.
            tvNum.setText(customercommentBean.getStar() + "");
            content.setText(customercommentBean.getContent());
        }
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a bean the confirm button does nothing, and since this listener never
                // dismisses, the dialog stays open.
                if (customercommentBean != null) {
                    // The score string is parsed to an int and mapped by JumpHelper.getMark to the
                    // float mark passed on; a non-numeric score throws NumberFormatException here.
                    EvaluationAppealActivity.startActivity(mContext,
                            customercommentBean.getCommentid(),
                            customercommentBean.getNickname(),
                            customercommentBean.getHeaderimg(),
                            customercommentBean.getCreatedtimestamp(),
                            customercommentBean.getContent(),
                            (float) JumpHelper.getMark(Integer.parseInt(customercommentBean.getScore())));
                }

            }
        });
        // The close icon and every other dismissal end here, so the host activity never outlives
        // its dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
        dialog.show();
    }
}
