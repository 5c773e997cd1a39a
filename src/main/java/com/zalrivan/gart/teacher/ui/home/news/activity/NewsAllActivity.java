/*
 * Shows one category of messages (system notices, order messages or task reminders, picked by the
 * int passed under TYPE) as a paged, pull-to-refresh list. Each page request goes through
 * NewsAllPresenter with that type as actiontype, and the reply lands in onNewsAllDate, which hands
 * the rows to a RefreshManager that replaces or appends them. Tapping an item first marks it read,
 * on screen and on the server, then opens the screen its message type points to; the confirmed
 * read posts a NewsEvent. initView builds the adapter, skeleton and refresh manager that every
 * later reply uses.
 */
package com.zalrivan.gart.teacher.ui.home.news.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.appmanager.AppDataManager;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.bean.CommonBean;
import com.zalrivan.gart.teacher.bean.NewsAllBean;
import com.zalrivan.gart.teacher.bean.NewsNumBean;
import com.zalrivan.gart.teacher.event.NewsEvent;
import com.zalrivan.gart.teacher.ui.home.activity.OnlineCommentsInfoActivity;
import com.zalrivan.gart.teacher.ui.home.face.FaceDetailsActivity;
import com.zalrivan.gart.teacher.ui.home.face.FaceDetailsActivity2;
import com.zalrivan.gart.teacher.ui.home.news.adapter.MsgAdapter;
import com.zalrivan.gart.teacher.ui.home.news.contract.NewsAllContract;
import com.zalrivan.gart.teacher.ui.home.news.presenter.NewsAllPresenter;
import com.zalrivan.gart.teacher.ui.home.training.LeaveInfoActivity;
import com.zalrivan.gart.teacher.ui.home.training.SignUpInfoActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.ApplyStatusActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.ComplainDetailsActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.MyWalletActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.OrderDetailsActivity;
import com.zalrivan.gart.teacher.utils.CheckUtil;
import com.zalrivan.gart.teacher.utils.JumpHelper;
import com.zalrivan.gart.teacher.weigets.decoretion.UniversalVerticalDecoration;
import com.zalrivan.gart.teacher.weigets.refresh.RefreshManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NewsAllActivity extends BaseActivity<NewsAllPresenter> implements NewsAllContract.View {
    public static final String TYPE = "type";

    /**
     * These are the three type values the intent may carry; the same value goes out unchanged as
     * actiontype in each page request.
     */
    public static final int NEWS_1000 = 1000;
    public static final int NEWS_1001 = 1001;
    public static final int NEWS_1002 = 1002;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv)
    RecyclerView mRv;


    private MsgAdapter msgAdapter;
    private RefreshManager<NewsAllBean.RowsBean> refreshManager;
    private SkeletonScreen skeletonScreen;

    /**
     * Holds the empty-list text for the current type; initView sets it before setMsgAdapter reads
     * it for the empty view.
     */
    private String rvContent;
    private int type;

    @Override
    protected void initView() {
        mPresenter = new NewsAllPresenter(this);

        type = getIntentInt(TYPE);
        // Any other type leaves title and rvContent null, so the toolbar and the empty view get no
        // text.
        String title = null;
        if (type == NEWS_1000) {
            title = "系统通知";
            rvContent = "暂无系统消息";
        } else if (type == NEWS_1001) {
            title = "订单消息";
            rvContent = "暂无订单消息";
        } else if (type == NEWS_1002) {
            title = "任务提醒";
            rvContent = "暂无任务提醒";
        }
        setToolbar(title);

        setListener();
        setMsgAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a detail screen reloads from the first page
        // (reloading the current page after a load-more would append it a second time).
        getRefresh();
        setRefreshDate();
    }

    private void setSkeleton() {
        // Covers the list with ten shimmering placeholder rows from adapter_msg_s until the first
        // reply arrives; onNewsAllDate hides them.
        skeletonScreen = Skeleton.bind(mRv)
                .adapter(msgAdapter)
                .shimmer(true)
                .angle(20)
                .frozen(false)
                .duration(1200)
                .count(10)
                .color(R.color.white)
                .load(R.layout.adapter_msg_s)
                .show();
    }

    private void setRefreshDate() {
        // mPageNum and mPageSize come from the base class, so callers move the page with
        // getRefresh or getLoadMore first and only then build this map.
        Map<String, Object> map = new HashMap<>();
        map.put("actiontype", type);
        map.put("pageNum", mPageNum);
        map.put("pageSize", mPageSize);
        mPresenter.getNewsAllDate(map);
    }

    private void setMsgAdapter() {
        mRv.setLayoutManager(new LinearLayoutManager(mContext));

        mRv.addItemDecoration(new UniversalVerticalDecoration(16, 0, 0, 0, 16, 16));

        msgAdapter = new MsgAdapter(type);
        mRv.setAdapter(msgAdapter);
        // The skeleton is bound after the real adapter is set, because it is given msgAdapter to
        // put back once it is hidden.
        setSkeleton();
        msgAdapter.setEmptyView(JumpHelper.setNullRv(mContext, getResouceDrawable(R.drawable.ic_null_msg), rvContent));
        // Built last so it wraps the fully configured adapter; onNewsAllDate depends on it to
        // merge each page.
        refreshManager = new RefreshManager<>(refreshLayout, msgAdapter);

        msgAdapter.setOnItemClickListener((adapter, view, position) -> {
            // mark an unread message as read
            if (msgAdapter.getItem(position).getStatus() == 1000) {
                msgAdapter.getItem(position).setStatus(1001);
                msgAdapter.notifyItemChanged(position);

                List<Object> list = new ArrayList<>();
                // The server call takes a list of ids, which here holds only the tapped message.
                list.add(msgAdapter.getItem(position).getCustomermessageid());

                Map<String, Object> map = new HashMap<>();
                map.put("customermessageids", list);
                map.put("status", 1001);
                mPresenter.getNewsNumDate(map);
            }

            // The status is updated before navigation, so the item already shows as read when the
            // user comes back.
            NewsAllBean.RowsBean news = msgAdapter.getItem(position);

            // Message types not listed here, such as 4005, are only marked read and open nothing;
            // 4006/4007 and 4014/4015 open the same order screen.
            switch (news.getMessagetype()) {
                case 4000:
                case 4001:
                    //去往投诉详情
                    ComplainDetailsActivity.getInstance(mContext, news.getBusinessid(),0);
                    break;
                case 4002:
                case 4003:
                    //去往审核详情
                    ApplyStatusActivity.getInstance(mContext, AppDataManager.getUserInfo().getAuditing().getStatus());
                    break;
                case 4004:
                    //打开活动页
                    openH5WebView(news.getReferencevalue());
                    break;
                case 4006:
                case 4007:
                    //去往订单详情
                    OnlineCommentsInfoActivity.startActivity(mContext, news.getBusinessid());
                    break;
                case 4008:
                case 4016:
                    //去往报名订单详情
                    FaceDetailsActivity.getInstance(mContext, news.getBusinessid(),1062);
                    break;
                case 4009:
                case 4017:
                    //去往长期约-报名订单详情
                    FaceDetailsActivity2.getInstance(mContext, news.getBusinessid(),1064,true);
                    break;
                case 4010:
                case 4011:
                case 4012:
                    //去往排课订单详情
                    OrderDetailsActivity.getInstance(mContext, news.getBusinessid());
                    break;
                case 4013:
                    //去往钱包页
                    gotoActivity(MyWalletActivity.class);
                    break;
                case 4014:
                case 4015:
                    //去往在线订单详情
                    OnlineCommentsInfoActivity.startActivity(mContext, news.getBusinessid());
                    break;
                case 4018:
                    //去往调停课报名订单详情
                    SignUpInfoActivity.getInstance(mContext, news.getCustomeradjcourseid());
                    break;
                case 4019:
                    //去往调停课请假订单详情
                    LeaveInfoActivity.getInstance(mContext, news.getCustadjcoursedetailsid());
                    break;
            }
        });
    }

    private void setListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page state moves before setRefreshDate builds the request, so the map
                // carries the new page number.
                getLoadMore();
                setRefreshDate();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRefresh();
                setRefreshDate();
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.act_news_all;
    }

    @Override
    public void onNewsAllDate(NewsAllBean newsDate) {
        // Rows are merged only when CheckUtil.isListNotNull accepts them; refreshType, kept by the
        // base class, tells the manager whether to replace or append.
        if (CheckUtil.isListNotNull(newsDate.getRows())) {
            refreshManager.changeData(refreshType, newsDate.getRows());
        }
        // The skeleton is hidden on every reply, even an empty one, so the placeholders do not
        // stay up when there is nothing to show.
        skeletonScreen.hide();
    }

    @Override
    public void onNewsAllDelete(CommonBean data) {

    }

    @Override
    public void onNewsNumDate(NewsNumBean commonBean) {
        // the read is stored now, so the news tab's unread counts reload after it
        EventBus.getDefault().post(new NewsEvent());
    }
}
