package com.zalrivan.gart.teacher.ui.home.news.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.appmanager.AppDataManager;
import com.zalrivan.gart.teacher.base.fragment.BaseFragment;
import com.zalrivan.gart.teacher.bean.CommonBean;
import com.zalrivan.gart.teacher.bean.NewsBean;
import com.zalrivan.gart.teacher.event.NewsEvent;
import com.zalrivan.gart.teacher.ui.home.news.activity.ImChatActivity;
import com.zalrivan.gart.teacher.ui.home.news.activity.NewsAllActivity;
import com.zalrivan.gart.teacher.ui.home.news.contract.NewsContract;
import com.zalrivan.gart.teacher.ui.home.news.presenter.NewsPresenter;
import com.zalrivan.gart.teacher.utils.JumpHelper;
import com.zalrivan.gart.teacher.utils.NotificationUtils;
import com.zalrivan.gart.teacher.utils.TencentImUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tim.uikit.TUIKitImpl;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息：三类消息的未读数（点开进 NewsAllActivity）、全部已读、客服会话和通知未开启的提示条
 */
public class NewsFragment extends BaseFragment<NewsPresenter> implements NewsContract.View {

    AppCompatTextView tvSystem;
    AppCompatTextView tvService;
    AppCompatTextView tvRecommon;
    RelativeLayout rlNotice;
    AppCompatTextView tvRight;
    AppCompatTextView tvNullNews;

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mPresenter = new NewsPresenter(_mActivity, this);
        rlNotice.setVisibility(NotificationUtils.isPermissionOpen(mContext) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mPresenter.getNewsDate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从设置页开启通知回来后收起提示条
        if (NotificationUtils.isPermissionOpen(mContext)) {
            rlNotice.setVisibility(View.GONE);
        }
    }

    /**
     * 消息列表里有消息被读了，刷新未读数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newsRefresh(NewsEvent event) {
        mPresenter.getNewsDate();
    }

    public void onCilick(View v) {
        switch (v.getId()) {
            case R.id.tv_right://全部已读
                mPresenter.getReadAllDate();
                break;
            case R.id.iv_customer://客服
                if (TencentImUtils.getInstance().isLogin()) {
                    toCustomer();
                } else {
                    mPresenter.userSign(AppDataManager.getUserInfo().getCustomerid());
                }
                break;
            case R.id.rl_systemmsg:
                toNewsAll(NewsAllActivity.NEWS_1000);
                break;
            case R.id.rl_servicemsg:
                toNewsAll(NewsAllActivity.NEWS_1001);
                break;
            case R.id.rl_commondmmsg:
                toNewsAll(NewsAllActivity.NEWS_1002);
                break;
            case R.id.iv_closenotice:
                rlNotice.setVisibility(View.GONE);
                break;
            case R.id.tv_open:
                NotificationUtils.openPermissionSetting(mContext);
                break;
        }
    }

    private void toNewsAll(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(NewsAllActivity.TYPE, type);
        gotoActivity(NewsAllActivity.class, bundle);
    }

    private void toCustomer() {
        ImChatActivity.startActivity(mContext, "客服", JumpHelper.CHAT_USER_ID, new Date().getTime());
    }

    /**
     * 未读数为 0 时不显示
     */
    private void setCount(AppCompatTextView textView, int count) {
        textView.setText(String.valueOf(count));
        textView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onNewsDate(NewsBean bean) {
        setCount(tvSystem, bean.getSystemcount());
        setCount(tvService, bean.getOrdercount());
        setCount(tvRecommon, bean.getServicecount());
        tvNullNews.setVisibility(bean.getTotal() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onReadAllDate(CommonBean bean) {
        mPresenter.getNewsDate();
    }

    @Override
    public void onNewsAllDelete(CommonBean bean) {
        mPresenter.getNewsDate();
    }

    @Override
    public void userSign(String customerid, String sign) {
        TencentImUtils.getInstance().login(customerid, sign, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                toast("code : " + code);
            }

            @Override
            public void onSuccess() {
                TUIKitImpl.setLogin(customerid, sign);
                TencentImUtils.getInstance().updateImProfile(sign);
                toCustomer();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
