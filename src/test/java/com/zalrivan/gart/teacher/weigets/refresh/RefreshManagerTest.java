/*
 * Feeds pages of rows to RefreshManager.changeData(page, rows) and checks both the adapter's data
 * and which finish calls reach the layout. In these cases ten rows count as a full page. Pages 0
 * and 1 end as a refresh and replace the list, while page 2 appends and ends as a load-more. A
 * short page or null rows ends with the no-more-data variant. setUp builds a fresh recording
 * layout, adapter and manager for each test.
 */
package com.zalrivan.gart.teacher.weigets.refresh;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RefreshManagerTest {

    /**
     * Records how the manager ends the refresh / load-more
     */
    private static class Layout extends SmartRefreshLayout {
        final List<String> calls = new ArrayList<>();

        Layout() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public RefreshLayout finishRefresh() {
            calls.add("finishRefresh");
            return this;
        }

        @Override
        public RefreshLayout finishRefreshWithNoMoreData() {
            calls.add("finishRefreshWithNoMoreData");
            return this;
        }

        @Override
        public RefreshLayout finishLoadMore() {
            calls.add("finishLoadMore");
            return this;
        }

        @Override
        public RefreshLayout finishLoadMoreWithNoMoreData() {
            calls.add("finishLoadMoreWithNoMoreData");
            return this;
        }

        @Override
        public RefreshLayout setNoMoreData(boolean noMoreData) {
            calls.add("setNoMoreData " + noMoreData);
            return this;
        }
    }

    private Layout layout;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    private RefreshManager<String> refreshManager;

    @Before
    public void setUp() {
        layout = new Layout();
        // Layout id 0 is enough because these tests never bind rows to views.
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(0) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
            }
        };
        refreshManager = new RefreshManager<>(layout, adapter);
    }

    private static List<String> page(String prefix, int size) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            rows.add(prefix + i);
        }
        return rows;
    }

    @Test
    public void refreshWithFullPageReplacesListAndKeepsLoadMore() {
        adapter.setNewData(new ArrayList<>(Arrays.asList("old")));

        refreshManager.changeData(1, page("a", 10));

        assertEquals(page("a", 10), adapter.getData());
        // Ten rows is a full page, so loading more is switched back on explicitly.
        assertEquals(Arrays.asList("finishRefresh", "setNoMoreData false"), layout.calls);
    }

    @Test
    public void firstLoadShorterThanAPageIsTheLastPage() {
        refreshManager.changeData(0, page("a", 3));

        assertEquals(page("a", 3), adapter.getData());
        assertEquals(Arrays.asList("finishRefreshWithNoMoreData"), layout.calls);
    }

    @Test
    public void loadMoreAppendsAfterThePreviousPage() {
        refreshManager.changeData(0, page("a", 10));
        // Cleared so that only the finish calls of the second page are checked.
        layout.calls.clear();

        refreshManager.changeData(2, page("b", 10));

        List<String> expected = page("a", 10);
        expected.addAll(page("b", 10));
        assertEquals(expected, adapter.getData());
        assertEquals(Arrays.asList("finishLoadMore"), layout.calls);
    }

    @Test
    public void loadMoreShorterThanAPageEndsLoading() {
        refreshManager.changeData(0, page("a", 10));
        layout.calls.clear();

        refreshManager.changeData(2, page("b", 4));

        // 10 rows from the first page plus 4 from the short second page.
        assertEquals(14, adapter.getData().size());
        assertEquals(Arrays.asList("finishLoadMoreWithNoMoreData"), layout.calls);
    }

    @Test
    public void refreshWithNoRowsEmptiesListAndShowsEmptyView() {
        adapter.setEmptyView(new View(RuntimeEnvironment.getApplication()));
        refreshManager.changeData(0, page("a", 10));

        refreshManager.changeData(1, null);

        assertEquals(0, adapter.getData().size());
        // With no data the adapter still reports one item, the empty view set above.
        assertEquals(1, adapter.getItemCount());
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, adapter.getItemViewType(0));
        assertEquals("finishRefreshWithNoMoreData", layout.calls.get(layout.calls.size() - 1));
    }
}
