/*
 * Shows the wallet screen: the balance, a confirm button whose label and target depend on whether
 * a bank card is bound, and three tabbed transaction lists. initView sets up the toolbar,
 * registers with EventBus, creates the presenter and builds the tabs, then asks the presenter for
 * the card status and the balance. The answers arrive in onMyWalletCard and onMyWalletMoney, which
 * store the card bean and the balance that the confirm click reads later. MyWalletEvent posts
 * reload either the balance or the card. EventBus registration here is paired with the unregister
 * in onDestroy.
 */
package com.zalrivan.gart.teacher.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.base.fragment.BaseFragment;
import com.zalrivan.gart.teacher.bean.MyWalletCardBean;
import com.zalrivan.gart.teacher.bean.MyWalletConfirmBean;
import com.zalrivan.gart.teacher.bean.MyWalletInfoBean;
import com.zalrivan.gart.teacher.bean.MyWalletMoneyBean;
import com.zalrivan.gart.teacher.event.MyWalletEvent;
import com.zalrivan.gart.teacher.event.UserRefreshEvent;
import com.zalrivan.gart.teacher.ui.home.adapter.HomePageAdapter;
import com.zalrivan.gart.teacher.ui.mine.contract.MyWalletContract;
import com.zalrivan.gart.teacher.ui.mine.presenter.MyWalletPresenter;
import com.zalrivan.gart.teacher.utils.JumpHelper;
import com.zalrivan.gart.teacher.utils.NumberUtils;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWalletActivity extends BaseActivity<MyWalletPresenter> implements MyWalletContract.View {


    @BindView(R.id.mIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_confirm)
    AppCompatTextView tvConfirm;
    @BindView(R.id.tv_money)
    AppCompatTextView tvMoney;


    private String[] title;
    private ArrayList<BaseFragment> list;
    /**
     * Raw balance from the last onMyWalletMoney call. It stays 0 until that response arrives, so a
     * tap before then takes the insufficient-balance branch.
     */
    private double money;
    /**
     * Null until onMyWalletCard runs. It is handed unchanged to WalletReflectActivity as the
     * "card_code" parcelable.
     */
    private MyWalletCardBean myWalletCardBean;


    @Override
    protected int setLayout() {
        return R.layout.act_my_wallet;
    }

    @Override
    protected void initView() {
        setToolbar("账户余额");
        // Registration must happen before the activity can receive MyWalletEvent posts. Without
        // the matching unregister in onDestroy, the bus would keep a reference to the finished
        // activity.
        EventBus.getDefault().register(this);
        mPresenter = new MyWalletPresenter(this, this);

        common_toolbar_right_tv.setVisibility(View.VISIBLE);
        common_toolbar_right_tv.setText("我的银行卡");
        common_toolbar_right_tv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_red));
        common_toolbar_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(BankCardActivity.class);
            }
        });


        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The branch is chosen by the button's own text, which onMyWalletCard sets. Only
                // "提现" (rtncode 1) leads to withdrawal. Any other text, such as "绑定银行卡" for 60115
                // or whatever the layout starts with, opens BankCardAddActivity.
                if ("提现".equals(tvConfirm.getText().toString().trim())) {
                    // A zero or negative balance stops the withdrawal here. A withdrawal screen is
                    // opened only with a positive amount.
                    if (money <= 0) {
                        showToast("余额不足，不能提现呢~");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putDouble("money_code", money);
                    bundle.putParcelable("card_code", myWalletCardBean);

                    gotoActivity(WalletReflectActivity.class, bundle);
                } else {
                    gotoActivity(BankCardAddActivity.class);
                }
            }
        });


        setIndicator();

        // The two requests are independent and may return in either order. The confirm button
        // becomes visible only once the card response arrives.
        mPresenter.getMyWalletCard();
        mPresenter.getMyWalletMoney();
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginRefresh(MyWalletEvent myWalletEvent) {
        // Status 0 means the balance changed, so it is reloaded and UserRefreshEvent(1) is posted
        // for other listeners. Every other status reloads only the card binding.
        if (myWalletEvent.getStatus() == 0) {
            mPresenter.getMyWalletMoney();
            EventBus.getDefault().post(new UserRefreshEvent(1));
        } else {
            mPresenter.getMyWalletCard();
        }
    }


    private void setIndicator() {
        title = new String[]{
                "全部",
                "收入",
                "支出",
        };
        list = new ArrayList<>();

        for (int i = 0; i < title.length; i++) {
            // Each fragment gets its index (0, 1, 2), matching the order of the titles above.
            list.add(MyWalletFragment.getIntent(i));
        }

        HomePageAdapter adapter = new HomePageAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(adapter);
        // The limit equals the page count (3), so all three fragments stay alive and keep their
        // state when the user switches tabs.
        mViewPager.setOffscreenPageLimit(list.size());
        JumpHelper.setIndicator(mContext, title, mIndicator, mViewPager, 1);//设置跳转的tablayout
        ViewPagerHelper.bind(mIndicator, mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @Override
    public void onMyWalletMoney(MyWalletMoneyBean myWalletMoneyBean) {

        //余额
        money = myWalletMoneyBean.getEffectivebalance();
        // The raw double is kept in money for the click check, and only the formatted string is
        // shown.
        tvMoney.setText(NumberUtils.setMoney(myWalletMoneyBean.getEffectivebalance()));
    }

    @Override
    public void onMyWalletCard(MyWalletCardBean myWalletCardBean) {
        this.myWalletCardBean = myWalletCardBean;
        // rtncode 1 means a card is bound and 60115 means none. Any other code leaves the label
        // unchanged, yet the button is still made visible below.
        if (myWalletCardBean.getRtncode() == 1) {
            tvConfirm.setText("提现");
        } else if (myWalletCardBean.getRtncode() == 60115) {
            tvConfirm.setText("绑定银行卡");
        }
        tvConfirm.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCardError(int status, String message) {
        showToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onMyWalletInfo(MyWalletInfoBean myWalletInfoBean) {

    }

    @Override
    public void onMyWalletConfirm(MyWalletConfirmBean myWalletConfirmBean) {

    }

    @Override
    public void onMyWalletOnError(int code, String errorMsg) {

    }

}
