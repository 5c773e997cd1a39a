/*
 * Lets the user enter the SMS code for binding a card and hands it back to the caller. The phone
 * number comes from the launching intent. A 60-second countdown starts at once and keeps the
 * resend label disabled until it ends, and a resend through the presenter restarts that countdown
 * in onBankSendCode. When the code input reports completion, the code is returned under the key
 * code with RESULT_OK, and the screen closes.
 */
package com.zalrivan.gart.teacher.ui.mine.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.bean.CommonBean;
import com.zalrivan.gart.teacher.bean.MyWalletCardBean;
import com.zalrivan.gart.teacher.bean.MyWalletCardListBean;
import com.zalrivan.gart.teacher.ui.mine.contract.BankCardContract;
import com.zalrivan.gart.teacher.ui.mine.presenter.BankCardPresenter;
import com.zalrivan.gart.teacher.utils.SafeClickListener;
import com.zalrivan.gart.teacher.weigets.ZEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 银行卡验证码输入界面
 */
public class BankCardCodeActivity extends BaseActivity<BankCardPresenter> implements BankCardContract.View  {

    @BindView(R.id.zEditText)
    ZEditText zEditText;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_time)
    AppCompatTextView tvTime;
    //定时器
    private MyTitmer myTitmer;
    private String phone;

    @Override
    protected int setLayout() {
        return R.layout.act_bank_card_code;
    }

    @Override
    protected void initView() {
        setToolbar("");
        mPresenter = new BankCardPresenter(this, this);

        phone = getIntentString("phone");
        tvTitle.setText(String.format("%s%s","已发送6位验证码至：+86 ",phone));


        //添加定时器
        myTitmer = new MyTitmer(60000,1000);
        // The same timer object is restarted by onBankSendCode and cancelled in onDestroy, so
        // ticks stop once the screen is gone.
        myTitmer.start();

        //验证码填写完成
        zEditText.setOnEditCompleteListener(new ZEditText.OnEditCompleteListener() {
            @Override
            public void onEditComplete(String code) {
                //获取value 成功
                Intent intent = new Intent();
                intent.putExtra("code",code);
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        // Starts disabled to match the running countdown. onFinish is the only place that enables
        // it.
        tvTime.setEnabled(false);
        tvTime.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Resends to the same phone with an empty country, matching the request built on
                // the add screen.
                Map<String,Object> sendMap = new HashMap<>();
                sendMap.put("mobilenumber",phone);
                sendMap.put("country","");
                mPresenter.getBankSendCode(sendMap);
            }
        });

    }

    /**
     * Calling start again restarts the countdown from the full 60 seconds, and onTick disables the
     * label again.
     */
    @Override
    public void onBankSendCode(CommonBean bean) {
        //添加定时器
        myTitmer.start();
        showToast("验证码已发送,请注意查收！");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(myTitmer != null){
            myTitmer.cancel();
        }
    }

    /**
     * Keeps the tick interval so that onTick can turn the remaining milliseconds into whole
     * intervals for the label.
     */
    private class MyTitmer extends CountDownTimer{
        //时间间隔
        private long countDownInterval;
        /**
         * @param millisInFuture    (倒计时时间) 单位毫秒
         * @param countDownInterval （时间间隔）单位毫秒
         */
        public MyTitmer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.countDownInterval = countDownInterval;
        }

        //定时过程
        @Override
        public void onTick(long millisUntilFinished) {
            // The null checks cover ticks that arrive after unbinding has cleared the views.
            if(tvTime != null){
                tvTime.setEnabled(false);
                // Integer division rounds down: with 59400 ms left and a 1000 ms interval, the
                // label reads 59s.
                tvTime.setText((millisUntilFinished / countDownInterval) + "s后可重新发送");
            }
        }

        //定时完成
        @Override
        public void onFinish() {
            if(tvTime != null){
                tvTime.setEnabled(true);
                tvTime.setText("重新获取验证码");
            }
        }
    }


    @Override
    public void onBankCardAdd(CommonBean bean) {

    }

    @Override
    public void onBankCardData(MyWalletCardBean bean) {

    }

    @Override
    public void onBankCardDelete(CommonBean bean) {

    }

    @Override
    public void onBankCardList(List<MyWalletCardListBean> bean) {

    }

    @Override
    public void onCardError(int code, String errStr) {

    }

}
