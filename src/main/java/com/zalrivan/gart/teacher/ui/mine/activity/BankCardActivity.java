/*
 * Shows the user's bound bank card or a panel for adding one, and lets the user unbind the card.
 * initView creates the BankCardPresenter, wires the toolbar unbind button and the add panel, then
 * requests the card data. Every later change to the screen comes back through the
 * BankCardContract.View callbacks. The last card response is kept in myWalletCardBean, and the
 * unbind button reads it, so that button relies on data having already arrived. Adding a card
 * happens in BankCardAddActivity, and a RESULT_OK return from it triggers a fresh data request.
 */
package com.zalrivan.gart.teacher.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.bean.CommonBean;
import com.zalrivan.gart.teacher.bean.MyWalletCardBean;
import com.zalrivan.gart.teacher.bean.MyWalletCardListBean;
import com.zalrivan.gart.teacher.event.MyWalletEvent;
import com.zalrivan.gart.teacher.ui.mine.contract.BankCardContract;
import com.zalrivan.gart.teacher.ui.mine.presenter.BankCardPresenter;
import com.zalrivan.gart.teacher.weigets.dialog.CommonDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的银行卡页面
 */
public class BankCardActivity extends BaseActivity<BankCardPresenter> implements BankCardContract.View  {

    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_card_num)
    AppCompatTextView tvCardNum;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.ll_card_info)
    LinearLayoutCompat llCardInfo;
    @BindView(R.id.add_card)
    LinearLayoutCompat llAddCard;

    //添加标识
    public static final int XCEOS = 344;
    /**
     * Latest response from getBankCardData. Its rtncode decides whether unbinding is offered, and
     * its customerbankid identifies the card to delete.
     */
    private MyWalletCardBean myWalletCardBean;

    @Override
    protected int setLayout() {
        return R.layout.act_bank_card;
    }

    @Override
    protected void initView() {
        setToolbar("我的银行卡");
        mPresenter = new BankCardPresenter(this, this);
        common_toolbar_right_tv.setText("解除绑定");
        common_toolbar_right_tv.setTextColor(ContextCompat.getColor(mContext,R.color.theme_red));
        common_toolbar_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rtncode 60115 is the same value that onBankCardData treats as having no card, so
                // the user gets a prompt to bind a card instead of a dialog.
                if(myWalletCardBean.getRtncode() == 60115){
                    showToast("请先绑定银行卡");
                }else{
                    //删除
                    String title = "确认解除已绑定的"+myWalletCardBean.getBankname();
                    CommonDialog commonDialog = new CommonDialog(mContext, title, new CommonDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // Only a confirmed dialog sends the delete request, and its outcome
                            // arrives in onBankCardDelete or onCardError.
                            if(confirm){
                                Map<String,Object> deleteMap = new HashMap<>();
                                deleteMap.put("customerbankid", myWalletCardBean.getCustomerbankid());
                                mPresenter.getBankCardDelete(deleteMap);
                            }
                        }
                    });
                    commonDialog.show();
                }
            }
        });
        setOnClick();
        mPresenter.getBankCardData();


    }


    private void setOnClick(){

        //添加银行卡
        llAddCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // XCEOS is checked again in onActivityResult, so both places must use the same
                // request code.
                gotoActivity(BankCardAddActivity.class,XCEOS);
            }
        });
    }

    /**
     * 银行卡信息回调
     * @param bean
     */
    @Override
    public void onBankCardData(MyWalletCardBean bean) {
        myWalletCardBean = bean;
        // rtncode 1 fills in holder, number and bank name and shows the card panel along with the
        // unbind button. 60115 swaps to the add panel. Any other code leaves the views as they
        // were.
        if(bean.getRtncode() == 1){
            //有银行卡
            tvName.setText(bean.getCardholder());
            tvCardNum.setText(bean.getAccountno());
            tvTitle.setText(bean.getBankname());
            llCardInfo.setVisibility(View.VISIBLE);
            llAddCard.setVisibility(View.GONE);
            common_toolbar_right_tv.setVisibility(View.VISIBLE);
        }else if(bean.getRtncode() == 60115){
            //添加银行卡
            llAddCard.setVisibility(View.VISIBLE);
            llCardInfo.setVisibility(View.GONE);
        }
    }

    /**
     * 删除银行卡回调
     * @param bean
     */
    @Override
    public void onBankCardDelete(CommonBean bean) {
        showToast("已解除绑定");
        // The panels are switched right away rather than after the refreshed data arrives, and
        // that refresh then sets them again through onBankCardData.
        llCardInfo.setVisibility(View.GONE);
        llAddCard.setVisibility(View.VISIBLE);
        //刷新银行卡信息
        mPresenter.getBankCardData();

        //通知我的钱包刷新
        EventBus.getDefault().post(new MyWalletEvent(1));
    }


    @Override
    public void onBankCardAdd(CommonBean bean) {
        //绑定成功
        //刷新银行卡信息
        mPresenter.getBankCardData();

        //通知我的钱包刷新
        EventBus.getDefault().post(new MyWalletEvent(1));
    }

    @Override
    public void onBankCardList(List<MyWalletCardListBean> bean) {

    }

    @Override
    public void onCardError(int code, String errStr) {
        showToast(errStr);
    }

    @Override
    public void onBankSendCode(CommonBean bean) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed, because a cancelled add screen returns a different result code
        // and must not trigger a reload.
        if (resultCode == RESULT_OK && requestCode == XCEOS) {
            //绑定成功
            mPresenter.getBankCardData();
        }
    }
}
