/*
 * Collects the holder name, bank, card number and reserved phone for a new bank card, then drives
 * a three-step add flow. Picking a bank starts BankCardNameActivity under SELST_CODE and reads
 * back its name and id. The confirm button asks the presenter to send an SMS code, and on success
 * BankCardCodeActivity is started under SELST_PHOME. The code it returns, together with the cached
 * inputs, goes to getBankCardAdd. Every text change and bank pick reruns setTvConfirm, which
 * refreshes the cached strings and the postBoo flag that gates the confirm button.
 */
package com.zalrivan.gart.teacher.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.appmanager.AppDataManager;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.bean.CommonBean;
import com.zalrivan.gart.teacher.bean.MyWalletCardBean;
import com.zalrivan.gart.teacher.bean.MyWalletCardListBean;
import com.zalrivan.gart.teacher.event.MyWalletEvent;
import com.zalrivan.gart.teacher.ui.mine.contract.BankCardContract;
import com.zalrivan.gart.teacher.ui.mine.presenter.BankCardPresenter;
import com.zalrivan.gart.teacher.utils.CheckUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加银行卡页面
 */
public class BankCardAddActivity extends BaseActivity<BankCardPresenter> implements BankCardContract.View  {

    @BindView(R.id.tv_confirm)
    AppCompatTextView tvConfirm;
    @BindView(R.id.tv_address)
    AppCompatTextView tvAddress;
    @BindView(R.id.et_name)
    AppCompatEditText etName;
    @BindView(R.id.et_number)
    AppCompatEditText etNumber;
    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;

    //发送验证码是否可以点击
    private boolean postBoo = false;
    /**
     * Snapshots of the inputs, refreshed by getValue. bankId is set only by the bank picker
     * result, and getValue never touches it.
     */
    private String bankName,number,phone,name,bankId;

    //选择银行
    public static final int SELST_CODE = 291;
    //验证码
    public static final int SELST_PHOME = 292;

    /**
     * Matches eleven digits starting with 1 whose second digit is 3 to 9. For example, 13812345678
     * matches, but 12812345678 and 1381234567 do not.
     */
    private static final Pattern REX_PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private Pattern rex_phone = REX_PHONE;

    @Override
    protected int setLayout() {
        return R.layout.act_bank_card_add;
    }

    @Override
    protected void initView() {
        mPresenter = new BankCardPresenter(this, this);
        setToolbar("");
        setOnClick();
        setEt();

    }

    private void setOnClick(){

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While postBoo is false, taps on the confirm button do nothing and show no
                // message.
                if(postBoo){
                    // Checks the live field length, not the trimmed snapshot, so a 20-character
                    // number passes and a 21-character one is rejected with a toast.
                    if(etNumber.getText().length() > 20){
                        showToast("银行卡号输入不正确，请检查你的银行卡号");
                    }else{
                        //发送短信
                        if(!checkRegex(rex_phone,phone)){
                            toast("手机号码格式不正确");
                            return;
                        }

                        // Reached only when phone matches the pattern; phone is the trimmed value
                        // cached by the last setTvConfirm run.
                        Map<String,Object> sendMap = new HashMap<>();
                        sendMap.put("mobilenumber",phone);
                        sendMap.put("country","");
                        mPresenter.getBankSendCode(sendMap);
                    }
                }


            }
        });

        //银行
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(BankCardNameActivity.class,SELST_CODE);
            }
        });
    }

    private void setEt(){
        // Prefills the holder name from the stored user info. The listener is added afterwards, so
        // this setText does not run setTvConfirm.
        etName.setText(AppDataManager.getUserInfo().getCustomername());

        //监听
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setTvConfirm();
            }
        });

        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setTvConfirm();
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setTvConfirm();
            }
        });
    }

    //输入监听
    private void setTvConfirm(){
        getValue();
        // All four trimmed values must be non-empty for the red background and postBoo true.
        // Clearing any one of them, even leaving only spaces, greys the button and disables it.
        if(CheckUtil.isNotEmpty(name) && CheckUtil.isNotEmpty(bankName)
                && CheckUtil.isNotEmpty(number) && CheckUtil.isNotEmpty(phone)){

            tvConfirm.setBackgroundDrawable(getResouceDrawable(R.drawable.theme_red_8_bg));
            postBoo = true;
        }else{
            tvConfirm.setBackgroundDrawable(getResouceDrawable(R.drawable.theme_gay_8_bg));
            postBoo = false;
        }
    }

    private void getValue(){
        name = etName.getText().toString().trim();
        // bankName is read back from the label, so the bank counts as chosen once the picker
        // result has written its name there.
        bankName = tvAddress.getText().toString().trim();
        number = etNumber.getText().toString().trim();
        phone = etPhone.getText().toString().trim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            if(requestCode == SELST_CODE){
                // When the result has no data, the previous bank and id are kept, but setTvConfirm
                // still reruns.
                if(data != null){
                    bankName = data.getStringExtra("name");
                    bankId = data.getStringExtra("id");
                    tvAddress.setText(bankName);
                }
                setTvConfirm();
            }else if(requestCode == SELST_PHOME){
                //短信验证
                String code = data.getStringExtra("code");
                // The add request uses the number, phone and name cached at the last input change,
                // plus the bankId from the bank picker.
                Map<String,Object> addCardMap = new HashMap<>();
                addCardMap.put("bankid",bankId);
                addCardMap.put("accountno",number);
                addCardMap.put("captcha",code);
                addCardMap.put("reservemobile",phone);
                addCardMap.put("cardholder",name);
                //发送到后台进行添加
                mPresenter.getBankCardAdd(addCardMap);
            }
        }
    }

    @Override
    public void onBankCardAdd(CommonBean bean) {
        showToast("添加成功");
        // RESULT_OK is what lets BankCardActivity reload its card data in its own
        // onActivityResult.
        setResult(RESULT_OK);
        //通知我的钱包刷新
        EventBus.getDefault().post(new MyWalletEvent(1));
        finish();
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

    @Override
    public void onBankSendCode(CommonBean bean) {
        //跳转到验证码 页面
        Bundle bundle = new Bundle();
        // Passes the phone so the code screen can display it and resend to the same number.
        bundle.putString("phone",phone);
        gotoActivity(BankCardCodeActivity.class,bundle,SELST_PHOME);
        showToast("验证码已发送,请注意查收！");
    }
}
