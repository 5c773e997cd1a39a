/*
 * Hands one page of rows to a BaseQuickAdapter and ends the matching SmartRefreshLayout animation,
 * replacing the list on refresh and appending on load more.
 */
package com.zalrivan.gart.teacher.weigets.refresh;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表的下拉刷新 / 上拉加载：把一页数据交给 adapter 并结束对应的动画。
 * 不满一页即最后一页，此后不再触发加载更多，直到下一次刷新拿到整页。
 * 列表为空时显示 adapter 的空布局。
 */
public class RefreshManager<T> {
    /**
     * 与 BaseActivity / BaseFragment 的 mPageSize 相同
     */
    private static final int PAGE_SIZE = 10;

    private SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter adapter;

    public RefreshManager(SmartRefreshLayout refreshLayout, BaseQuickAdapter adapter) {
        this.refreshLayout = refreshLayout;
        this.adapter = adapter;
    }

    /**
     * @param refreshType 0 首次加载、1 下拉刷新：替换列表；2 加载更多：追加
     * @param rows        这一页的数据，null 当作空页
     */
    @SuppressWarnings("unchecked")
    public void changeData(int refreshType, List<T> rows) {
        if (rows == null) {
            rows = new ArrayList<>();
        }
        // Example: 7 rows mean the last page; exactly 10 rows count as more to come, so one more
        // load runs and its empty result ends paging.
        boolean lastPage = rows.size() < PAGE_SIZE;
        if (refreshType == 2) {
            adapter.addData(rows);
            if (lastPage) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        } else {
            // Any refreshType other than 2 takes this branch.
            adapter.setNewData(rows);
            if (lastPage) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
                // Turns load more back on after an earlier page set the no-more-data state.
                refreshLayout.setNoMoreData(false);
            }
        }
    }
}
