/*
 * Shows a pickable list of banks and hands the chosen one back to the caller. On start it creates
 * a BankCardPresenter and asks it for the bank list. The list arrives through onBankCardList and
 * fills the adapter; each row shows the bank name and its logo. Tapping a row returns the bank
 * name and id as result extras with RESULT_OK and closes the screen. Of the BankCardContract.View
 * callbacks, onBankCardList is the only one that does any work here.
 */
package com.zalrivan.gart.teacher.ui.mine.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.bean.CommonBean;
import com.zalrivan.gart.teacher.bean.MyWalletCardBean;
import com.zalrivan.gart.teacher.bean.MyWalletCardListBean;
import com.zalrivan.gart.teacher.ui.mine.contract.BankCardContract;
import com.zalrivan.gart.teacher.ui.mine.presenter.BankCardPresenter;
import com.zalrivan.gart.teacher.utils.CheckUtil;
import com.zalrivan.gart.teacher.utils.GlideUtil;
import com.zalrivan.gart.teacher.utils.JumpHelper;
import com.zalrivan.gart.teacher.weigets.CircleImageView;

import java.util.List;

/**
 * @description :銀行卡选择银行
 */
public class BankCardNameActivity extends BaseActivity<BankCardPresenter> implements BankCardContract.View {

    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * Built once in setQuickAdapter and then reused. onBankCardList swaps its data in place rather
     * than creating a new adapter.
     */
    private BaseQuickAdapter<MyWalletCardListBean, BaseViewHolder> quickAdapter;

    @Override
    protected int setLayout() {
        return R.layout.act_bank_card_name;
    }

    @Override
    protected void initView() {
        setToolbar("选择银行");
        // The presenter must exist before getData, because getData calls mPresenter directly.
        mPresenter = new BankCardPresenter(this, this);
        // The adapter is set up before the request goes out, so quickAdapter is never null when
        // onBankCardList fills it.
        setQuickAdapter();
        getData();
    }

    private void getData() {
        // The request parameters come from JumpHelper.getMap; this screen adds nothing of its own.
        mPresenter.getBankCardList(JumpHelper.getMap());
    }

    private void setQuickAdapter() {
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row uses item_list_bank_card_name. convert runs for each bound position and fills
        // the row from that position's MyWalletCardListBean.
        quickAdapter = new BaseQuickAdapter<MyWalletCardListBean, BaseViewHolder>(R.layout.item_list_bank_card_name) {
            @Override
            protected void convert(BaseViewHolder helper, MyWalletCardListBean item) {
                helper.setText(R.id.tv_bank_name, item.getBankname());
                CircleImageView ivHead = helper.getView(R.id.iv_head);
                // The logo is loaded by URL or path into the circular image view, so image loading
                // stays out of the adapter.
                GlideUtil.loadImg(mContext, item.getBanklogo(), ivHead);
            }
        };
        mRv.setAdapter(quickAdapter);
        quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The caller reads the result under the keys "name" and "id", so these keys must
                // match what the caller expects.
                intent.putExtra("name", quickAdapter.getItem(position).getBankname());
                intent.putExtra("id", quickAdapter.getItem(position).getBankid());
                // Setting RESULT_OK before finish() is what delivers the extras to the caller's
                // onActivityResult. Pressing back instead ends the screen with no result.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onCardError(int errorcode, String message) {

    }

    @Override
    public void onBankCardData(MyWalletCardBean myWalletCardBean) {

    }

    @Override
    public void onBankCardList(List<MyWalletCardListBean> walletCardList) {
        // When CheckUtil rejects the list, setNewData is skipped and the adapter keeps the rows it
        // already showed.
        if (CheckUtil.isListNotNull(walletCardList)) {
            quickAdapter.setNewData(walletCardList);
        }
    }

    @Override
    public void onBankCardAdd(CommonBean commonBean) {

    }

    @Override
    public void onBankSendCode(CommonBean commonBean) {

    }

    @Override
    public void onBankCardDelete(CommonBean commonBean) {

    }
}
