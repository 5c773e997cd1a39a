/*
 * Shows one list of online review orders, chosen by the status argument that getIntent stores and
 * initView reads back. getDate sends status as actiontype, together with the page fields. For
 * status 0, the home list, it first checks whether the service is open; if not, it empties the
 * list and hides the home count instead of querying. Row buttons act on each order's own status
 * code: accept or refuse, delete, or open the details screen. Delete and accept replies post
 * MarkMineEvent, which every registered instance of this fragment answers by reloading.
 */
package com.zalrivan.gart.teacher.ui.home.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.appmanager.AppDataManager;
import com.zalrivan.gart.teacher.base.fragment.BaseFragment;
import com.zalrivan.gart.teacher.bean.CommonBean;
import com.zalrivan.gart.teacher.bean.GetDateBean;
import com.zalrivan.gart.teacher.bean.MarkMineBean;
import com.zalrivan.gart.teacher.bean.MarkMineInfoBean;
import com.zalrivan.gart.teacher.bean.MarkMineInfoPayBean;
import com.zalrivan.gart.teacher.bean.ModifyDateBean;
import com.zalrivan.gart.teacher.bean.UserInfoBean;
import com.zalrivan.gart.teacher.event.HomeRefreshDateEvent;
import com.zalrivan.gart.teacher.event.MarkMineEvent;
import com.zalrivan.gart.teacher.event.SetServiceEvent;
import com.zalrivan.gart.teacher.ui.home.activity.OnlineCommentsInfoActivity;
import com.zalrivan.gart.teacher.ui.home.activity.RefuseOrderDialogActivity;
import com.zalrivan.gart.teacher.ui.home.adapter.MarkMineAdapter;
import com.zalrivan.gart.teacher.ui.home.contract.HomeOnlineContract;
import com.zalrivan.gart.teacher.ui.home.presenter.HomeOnlinePresenter;
import com.zalrivan.gart.teacher.utils.ImageSizeUtils;
import com.zalrivan.gart.teacher.utils.JumpHelper;
import com.zalrivan.gart.teacher.weigets.decoretion.ListItemDecoration;
import com.zalrivan.gart.teacher.weigets.dialog.CommonDialog;
import com.zalrivan.gart.teacher.weigets.refresh.RefreshManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 线上点评订单列表：status 0 首页全部订单，1000 待完成，1001 已完成
 */
public class HomeOnlineFragment extends BaseFragment<HomeOnlinePresenter> implements HomeOnlineContract.View {
    /**
     * Argument key for status. initView reads it from getArguments, so instances must be created
     * through getIntent or given the same bundle.
     */
    public static final String STATUS = "status";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRv)
    RecyclerView mRv;
    /**
     * 0 marks the home list, which alone gets the service check, the SetServiceEvent reload and
     * the home count event.
     */
    private int status;
    private MarkMineAdapter markMineAdapter;
    private RefreshManager<MarkMineBean.EowsBean> refreshManager;

    public static HomeOnlineFragment getIntent(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt(STATUS, status);
        HomeOnlineFragment fragment = new HomeOnlineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.common_refresh_rv;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mPresenter = new HomeOnlinePresenter(_mActivity, this);
        // status must be read before setMarkMineAdapter, which hands it to the adapter.
        status = getArguments().getInt(STATUS);
        setMarkMineAdapter();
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
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getDate();
    }

    private void setMarkMineAdapter() {
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.addItemDecoration(new ListItemDecoration(mContext, 8, R.color.mark_bg_f5f6f7));
        // The adapter starts with no rows and gets status at construction, so status stays fixed
        // for this instance.
        markMineAdapter = new MarkMineAdapter(null, ImageSizeUtils.getMarkMineIvSize(mContext), status);
        mRv.setAdapter(markMineAdapter);
        // A plain empty view; for status 0, getDate replaces it on every load.
        markMineAdapter.setEmptyView(JumpHelper.setNullRv(mContext, getResouceDrawable(R.drawable.ic_null_home_order), "暂无订单"));
        refreshManager = new RefreshManager<>(refreshLayout, markMineAdapter);
        markMineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row itself opens the details screen, whatever the status.
                OnlineCommentsInfoActivity.startActivity(mContext, markMineAdapter.getItem(position).getCustomerworkid());
            }
        });
        markMineAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MarkMineBean.EowsBean item = markMineAdapter.getItem(position);
                // 按钮文字随订单状态变化：待接单的拒绝/接单、已拒绝或已取消的删除在列表里处理，其余进详情
                switch (item.getStatus()) {
                    case 2001:
                        // In 2001 only btn_1 refuses; every other child view of the row opens the
                        // accept dialog.
                        if (view.getId() == R.id.btn_1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("customerworkid", item.getCustomerworkid());
                            // The face screens send 0 to the same refuse screen; this list sends
                            // -1, with OnlineCommentsInfoActivity.SHUA_DATE as the request code.
                            bundle.putInt("orderType", -1);
                            gotoActivity(RefuseOrderDialogActivity.class, bundle, OnlineCommentsInfoActivity.SHUA_DATE);
                        } else {
                            new CommonDialog(mContext, "确认接收该学员的预约服务吗？", new CommonDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        mPresenter.getHomeOnlineTaking(item.getCustomerworkid());
                                    }
                                }
                            }).show();
                        }
                        break;
                    case 2005:
                    case 2006:
                        new CommonDialog(mContext, "订单删除后无法恢复，请确认执行此操作？", new CommonDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    Map<String, Object> map = new HashMap<>();
                                    // Delete is keyed by referencevalue as orderid, while accept,
                                    // refuse and details use customerworkid.
                                    map.put("orderid", item.getReferencevalue());
                                    mPresenter.getHomeOnlineDelete(map);
                                }
                            }
                        }).show();
                        break;
                    default:
                        OnlineCommentsInfoActivity.startActivity(mContext, item.getCustomerworkid());
                        break;
                }
            }
        });
    }

    private void getDate() {
        // 首页：未开通线上点评时不查订单，空布局引导开通，并隐藏首页的订单数
        if (status == 0) {
            // A null auditing record counts as status 0; 0 and schedulingflag are passed where the
            // face list passes 1 and schedulingfaceflag.
            UserInfoBean userInfo = AppDataManager.getUserInfo();
            markMineAdapter.setEmptyView(JumpHelper.setNullService(mContext, userInfo.getAuditingflag(),
                    userInfo.getAuditing() == null ? 0 : userInfo.getAuditing().getStatus(), 0, userInfo.getSchedulingflag()));
            // With the service off, the list is cleared through changeData(1, null) and list 0's
            // home count is hidden with total 0; no request is sent.
            if (!JumpHelper.isHomeOnlineBoo()) {
                refreshManager.changeData(1, null);
                EventBus.getDefault().post(new HomeRefreshDateEvent(0, 0, View.GONE));
                return;
            }
        }
        Map<String, Object> map = new HashMap<>();
        // The server receives status unchanged as actiontype, so the lists differ only by this
        // value.
        map.put("actiontype", status);
        map.put("pageNum", mPageNum);
        map.put("pageSize", mPageSize);
        mPresenter.getHomeOnlineDate(map);
    }

    //订单有变化（详情页、拒绝、接单、删除）
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(MarkMineEvent event) {
        // Reloads from the start; every registered instance, whatever its status, handles the same
        // event.
        getRefresh();
        getDate();
    }

    //用户数据刷新后，首页按新的开通状态重新加载
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshService(SetServiceEvent event) {
        // Only the home list depends on service state, so the other lists ignore this event.
        if (status == 0) {
            getRefresh();
            getDate();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so a destroyed list stops receiving order
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHomeOnlineDate(MarkMineBean bean) {
        // Serves both refresh and load-more replies, since both listener paths end in getDate;
        // refreshType is passed along to RefreshManager.
        refreshManager.changeData(refreshType, bean.getRows());
        // Only the home list reports its total, as list 0 of HomeRefreshDateEvent.
        if (status == 0) {
            EventBus.getDefault().post(new HomeRefreshDateEvent(0, bean.getTotal(), View.VISIBLE));
        }
    }

    @Override
    public void onHomeOnlineDelete(CommonBean bean) {
        // The reply is not checked; the event makes every list refetch after the delete.
        EventBus.getDefault().post(new MarkMineEvent());
    }

    @Override
    public void onHomeOnlineTaking(CommonBean bean) {
        // Accepting reloads the same way, so the row shows its new status.
        EventBus.getDefault().post(new MarkMineEvent());
    }

    @Override
    public void userSign(String userId, String status) {
    }

    @Override
    public void onHomeOnlineEnd(CommonBean bean) {
    }

    @Override
    public void onHomeOnlineTime(CommonBean bean) {
    }

    @Override
    public void onHomeOnlineInfo(MarkMineInfoBean bean) {
    }

    @Override
    public void onHomeOnlinePayInfo(MarkMineInfoPayBean bean) {
    }

    @Override
    public void onRoomLivekey(CommonBean bean) {
    }

    @Override
    public void onHomeOnlineRefuse(CommonBean bean) {
    }

    @Override
    public void onDate(List<GetDateBean> date) {
    }

    @Override
    public void onModifyDate(ModifyDateBean bean) {
    }
}
