/*
 * Lets the user enter a withdrawal amount against a balance and a bank card passed in by the
 * caller, then submits it through MyWalletPresenter. initView reads the extras, fills the labels,
 * and attaches a text watcher and two click handlers. The watcher controls the confirm button
 * through sucBoo. When the presenter reports success in onMyWalletConfirm, the result goes to
 * WalletReflectInfoActivity and this screen closes; errors only show a toast.
 */
package com.zalrivan.gart.teacher.ui.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.bean.MyWalletCardBean;
import com.zalrivan.gart.teacher.bean.MyWalletConfirmBean;
import com.zalrivan.gart.teacher.bean.MyWalletInfoBean;
import com.zalrivan.gart.teacher.bean.MyWalletMoneyBean;
import com.zalrivan.gart.teacher.ui.mine.contract.MyWalletContract;
import com.zalrivan.gart.teacher.ui.mine.presenter.MyWalletPresenter;
import com.zalrivan.gart.teacher.utils.NumberUtils;

import java.util.HashMap;
import java.util.Map;

public class WalletReflectActivity extends BaseActivity<MyWalletPresenter> implements MyWalletContract.View {

    /**
     * Set by the text watcher: true while the amount field holds at least one character. The
     * confirm click checks it before any request is sent.
     */
    private boolean sucBoo = false;

    @BindView(R.id.et_money)
    AppCompatEditText etMoney;
    @BindView(R.id.tv_confirm)
    AppCompatTextView tvConfirm;
    @BindView(R.id.tv_all)
    AppCompatTextView tvAll;
    @BindView(R.id.tv_money)
    AppCompatTextView tvMoney;
    @BindView(R.id.tv_card)
    AppCompatTextView tvCard;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;

    /**
     * Withdrawable balance from the MONEY_CODE extra; shown in tvMoney and copied into the field
     * by tvAll.
     */
    private double money;
    /**
     * Card from the CARD_CODE extra; supplies the holder name, the account number and the
     * customerbankid sent on confirm.
     */
    private MyWalletCardBean myWalletCardBean;

    /**
     * Extra keys the caller must put in the launching intent; initView reads both without checking
     * that they are present.
     */
    public static final String MONEY_CODE= "money_code";
    public static final String CARD_CODE= "card_code";

    @Override
    protected int setLayout() {
        return R.layout.act_wallet_reflect;
    }

    @Override
    protected void initView() {
        setToolbar("");
        mPresenter = new MyWalletPresenter(this, this);
        // getExtras() and the parcelable card are used without null checks, so both extras must be
        // supplied.
        Bundle mBundle = getIntent().getExtras();
        money = mBundle.getDouble(MONEY_CODE);
        myWalletCardBean = mBundle.getParcelable(CARD_CODE);

        setEtMoney();
        setOnClick();
        setDate();
    }

    private void setDate(){
        tvName.setText(myWalletCardBean.getCardholder());
        // Puts a fixed label and currency sign in front of the balance as formatted by
        // NumberUtils.setMoney.
        tvMoney.setText(String.format("%s%s","可提现金额：¥",NumberUtils.setMoney(money)));
        tvCard.setText(myWalletCardBean.getAccountno());
    }

    private void setEtMoney() {
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only emptiness is checked here; the text is sent as typed, trimmed, on confirm.
                // Swapping the background drawable is the only visual sign of the enabled state.
                if (s.length() > 0) {

                    tvConfirm.setBackgroundDrawable(getResouceDrawable(R.drawable.theme_red_8_bg));
                    sucBoo = true;

                } else {

                    tvConfirm.setBackgroundDrawable(getResouceDrawable(R.drawable.theme_gay_8_bg));
                    sucBoo = false;

                }

            }
        });
    }

    private void setOnClick() {

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (sucBoo) {

                    // Request body holds the card id and the amount string as entered. The reply
                    // arrives in onMyWalletConfirm or onMyWalletOnError.
                    Map<String, Object> map = new HashMap<>();
                    map.put("customerbankid", myWalletCardBean.getCustomerbankid());
                    map.put("realrefundamount", etMoney.getText().toString().trim());

                    mPresenter.getMyWalletConfirm(map);

                }
            }
        });

        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Writes the balance in Java's default double-to-string form, so 100 becomes
                // "100.0" and 12.5 becomes "12.5". The change fires the watcher, which enables
                // confirm.
                etMoney.setText(money + "");

            }
        });

    }

    /**
     * Callbacks of the shared contract that this screen does not use.
     */
    @Override
    public void onMyWalletMoney(MyWalletMoneyBean body) {

    }

    @Override
    public void onMyWalletCard(MyWalletCardBean body) {

    }

    @Override
    public void onMyWalletConfirm(MyWalletConfirmBean body) {
        // Passes the server message, return code and refund timestamp under the result screen's
        // keys; WalletReflectInfoActivity treats code 1 as success.
        Bundle mBundle = new Bundle();
        mBundle.putString(WalletReflectInfoActivity.MSG_VALUE, body.getRtnmsg());
        mBundle.putInt(WalletReflectInfoActivity.CODE_VALUE, body.getRtncode());
        mBundle.putLong(WalletReflectInfoActivity.TIME_VALUE, body.getRefunddate());
        gotoActivity(WalletReflectInfoActivity.class, mBundle);
        // Because this screen closes here, going back from the result screen skips the entry form.
        finish();

    }

    @Override
    public void onMyWalletInfo(MyWalletInfoBean body) {

    }

    @Override
    public void onMyWalletOnError(int code, String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void onCardError(int code, String errorMsg) {
        showToast(errorMsg);
    }
}
