/*
 * Lists the teacher's face-to-face orders on the home page, with pull-to-refresh and paging. The
 * type field, switched through the LiveDataBus "subscribe" channel, picks both the query
 * (getHomeFaceOne for "0", getHomeFaceTwo otherwise) and the accept action in the row dialog.
 * Every reload calls getRefresh or getLoadMore before getDate, which sends mPageNum. Results go
 * through RefreshManager and post HomeRefreshDateEvent with the total. Accepting or grabbing posts
 * MarkMineFaceEvent, which this fragment also receives, so the list reloads.
 */
package com.zalrivan.gart.teacher.ui.home.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.appmanager.AppDataManager;
import com.zalrivan.gart.teacher.base.fragment.BaseFragment;
import com.zalrivan.gart.teacher.bean.CommonBean;
import com.zalrivan.gart.teacher.bean.HomeOnlineBean;
import com.zalrivan.gart.teacher.bean.UserInfoBean;
import com.zalrivan.gart.teacher.event.HomeRefreshDateEvent;
import com.zalrivan.gart.teacher.event.MarkMineFaceEvent;
import com.zalrivan.gart.teacher.event.SetServiceEvent;
import com.zalrivan.gart.teacher.ui.home.activity.RefuseOrderDialogActivity;
import com.zalrivan.gart.teacher.ui.home.adapter.HomeFaceAdapter;
import com.zalrivan.gart.teacher.ui.home.contract.HomeFaceContract;
import com.zalrivan.gart.teacher.ui.home.presenter.HomeFacePresenter;
import com.zalrivan.gart.teacher.utils.JumpHelper;
import com.zalrivan.gart.teacher.utils.LiveDataBus;
import com.zalrivan.gart.teacher.weigets.decoretion.ListItemDecoration;
import com.zalrivan.gart.teacher.weigets.dialog.CommonDialog;
import com.zalrivan.gart.teacher.weigets.refresh.RefreshManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页 1v1面授订单：type "0" 指派订单（可拒绝/接单），"1" 抢单订单（只能抢单），由首页类型栏切换
 */
public class HomeFaceFragment extends BaseFragment<HomeFacePresenter> implements HomeFaceContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRv)
    RecyclerView mRv;
    /**
     * Starts as "0", so any load before the first channel message asks for assigned orders.
     */
    private String type = "0";
    private HomeFaceAdapter homeFaceAdapter;
    private RefreshManager<HomeOnlineBean.RowsBean> refreshManager;

    @Override
    protected int setLayout() {
        return R.layout.common_refresh_rv;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; the two @Subscribe methods below need it
        // to see order and service changes.
        EventBus.getDefault().register(this);
        mPresenter = new HomeFacePresenter(_mActivity, this);
        setHomeFaceAdapter();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getLoadMore();
                getDate();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getRefresh();
                getDate();
            }
        });
        // 首页类型栏：指派订单 "0"，抢单订单 "1"
        LiveDataBus.get().with("subscribe", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The adapter gets the new type too, and the reload goes through getRefresh like a
                // pull-to-refresh instead of appending.
                type = s;
                homeFaceAdapter.setStatus(s);
                getRefresh();
                getDate();
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getDate();
    }

    private void setHomeFaceAdapter() {
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.addItemDecoration(new ListItemDecoration(mContext, 8, R.color.mark_bg_f5f6f7));
        homeFaceAdapter = new HomeFaceAdapter();
        mRv.setAdapter(homeFaceAdapter);
        refreshManager = new RefreshManager<>(refreshLayout, homeFaceAdapter);
        homeFaceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Captured at tap time; the dialog callback below uses this row even if the list
                // changes while the dialog is open.
                HomeOnlineBean.RowsBean item = homeFaceAdapter.getItem(position);
                if (view.getId() == R.id.tv_gray_btn) {
                    Bundle bundle = new Bundle();
                    // The refuse screen gets orderType 0, the same value the detail screen sends
                    // for an assigned order, with request code 294.
                    bundle.putString("customerworkid", item.getReferencevalue());
                    bundle.putInt("orderType", 0);
                    gotoActivity(RefuseOrderDialogActivity.class, bundle, 294);
                } else {
                    new CommonDialog(mContext, "接单确认", "确认接受该学员的预约服务吗？", new CommonDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                // type is read when the user confirms, not when the row was shown,
                                // so a type switch while the dialog is open changes which call is
                                // made.
                                if ("0".equals(type)) {
                                    mPresenter.getHomeFaceConfirm(item.getReferencevalue());
                                } else {
                                    mPresenter.getHomeFaceGrab(item.getPrebookorderid());
                                }
                            }
                        }
                    }).show();
                }
            }
        });
    }

    private void getDate() {
        // 未开通1v1面授时不查订单，空布局引导开通，并隐藏首页的订单数和类型栏
        UserInfoBean userInfo = AppDataManager.getUserInfo();
        homeFaceAdapter.setEmptyView(JumpHelper.setNullService(mContext, userInfo.getAuditingflag(),
                userInfo.getAuditing() == null ? 0 : userInfo.getAuditing().getStatus(), 1, userInfo.getSchedulingfaceflag()));
        // When the service is off, the list is emptied through changeData(1, null) and the home
        // count for list 1 is hidden with total 0, without any request.
        if (!JumpHelper.isHomeFaceBoo()) {
            refreshManager.changeData(1, null);
            EventBus.getDefault().post(new HomeRefreshDateEvent(1, 0, View.GONE));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", mPageNum);
        map.put("pageSize", mPageSize);
        if ("0".equals(type)) {
            mPresenter.getHomeFaceOne(map);
        } else {
            mPresenter.getHomeFaceTwo(map);
        }
    }

    //面授订单有变化（详情页、拒绝、接单）
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(MarkMineFaceEvent event) {
        // Both events reload the current type from the start; the detail screen and this
        // fragment's own accept or grab replies post MarkMineFaceEvent.
        getRefresh();
        getDate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshService(SetServiceEvent event) {
        getRefresh();
        getDate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHomeFaceOne(HomeOnlineBean bean) {
        // Rows go to RefreshManager with the base fragment's refreshType, so one handler serves
        // refresh and load-more; the event carries list 1 and the server total.
        refreshManager.changeData(refreshType, bean.getRows());
        EventBus.getDefault().post(new HomeRefreshDateEvent(1, bean.getTotal(), View.VISIBLE));
    }

    @Override
    public void onHomeFaceTwo(HomeOnlineBean bean) {
        refreshManager.changeData(refreshType, bean.getRows());
        EventBus.getDefault().post(new HomeRefreshDateEvent(1, bean.getTotal(), View.VISIBLE));
    }

    @Override
    public void onHomeFaceConfirm(CommonBean bean) {
        // The reply is not inspected; the event posted here comes back to refreshList and reloads
        // this list.
        EventBus.getDefault().post(new MarkMineFaceEvent());
    }

    @Override
    public void onHomeFaceGrab(CommonBean bean) {
        EventBus.getDefault().post(new MarkMineFaceEvent());
    }
}
