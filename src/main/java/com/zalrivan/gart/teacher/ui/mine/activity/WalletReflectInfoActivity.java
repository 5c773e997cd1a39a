/*
 * Shows the outcome of a withdrawal request, using the extras set by WalletReflectActivity. Return
 * code 1 gives the success view with the expected arrival time; any other code gives the failure
 * view with the server message. Each time the screen is set up it also posts MyWalletEvent(0) on
 * the default EventBus. The confirm button simply closes the screen.
 */
package com.zalrivan.gart.teacher.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.event.MyWalletEvent;
import com.zalrivan.gart.teacher.utils.DateUtils;

import org.greenrobot.eventbus.EventBus;

public class WalletReflectInfoActivity extends BaseActivity {


    @BindView(R.id.iv_image)
    AppCompatImageView ivImage;
    @BindView(R.id.tv_status)
    AppCompatTextView tvStatus;
    @BindView(R.id.tv_content)
    AppCompatTextView tvContent;
    @BindView(R.id.tv_time)
    AppCompatTextView tvTime;
    @BindView(R.id.tv_confirm)
    AppCompatTextView tvConfirm;


    private String msg;
    private int code;
    /**
     * Timestamp passed to DateUtils.timeStamp2Date; it is shown only on success.
     */
    private long time;

    public static final String MSG_VALUE= "msg";
    public static final String CODE_VALUE= "code";
    public static final String TIME_VALUE= "time";

    @Override
    protected int setLayout() {
        return R.layout.act_wallet_reflect_info;
    }

    @Override
    protected void initView() {
        setToolbar("余额提现");

        Bundle mBundle = getIntent().getExtras();

        msg = mBundle.getString(MSG_VALUE);
        code = mBundle.getInt(CODE_VALUE);
        time = mBundle.getLong(TIME_VALUE);

        // A missing CODE_VALUE extra reads as 0 and so falls into the failure branch.
        if (code == 1) {
            tvStatus.setText("提现成功");
            tvContent.setText("你的提现申请已提交，预计到账时间");
            tvTime.setText(String.format("%s%s", DateUtils.timeStamp2Date(time,"yyyy年MM月dd日HH:mm"), "前到账"));
            ivImage.setImageResource(R.drawable.ic_mine_success);
        }else {
            tvStatus.setText("提现失败");
            tvContent.setText("提现失败，失败原因");
            tvTime.setText(msg);
            ivImage.setImageResource(R.drawable.ic_mine_fail);
        }

        setOnClick();

        // Posted for both outcomes, as soon as the screen is set up and before the user does
        // anything.
        EventBus.getDefault().post(new MyWalletEvent(0));

    }

    private void setOnClick(){

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();

            }
        });

    }
}
