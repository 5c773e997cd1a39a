/*
 * Robolectric tests of the list screen for one kind of message, chosen by the TYPE extra. open()
 * launches the screen through a controller, so a test can later destroy it or cycle its lifecycle.
 * It then waits until a MsgAdapter is set and rows are attached. title and dot read attached
 * children by child index, while rows counts the adapter's data, including rows not laid out. The
 * paging test first adds its own messages to the backend store, then pages through them.
 */
package com.zalrivan.gart.teacher.ui.home.news;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.ui.home.activity.OnlineCommentsInfoActivity;
import com.zalrivan.gart.teacher.ui.home.news.activity.NewsAllActivity;
import com.zalrivan.gart.teacher.ui.home.news.adapter.MsgAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The messages of one kind, as a row of the news tab opens them. */
public class NewsAllActivityTest extends JobTest {

    /**
     * Kept so that a test can destroy the screen, or take it through pause and resume, between
     * checks.
     */
    private ActivityController<NewsAllActivity> controller;
    private NewsAllActivity news;
    private RecyclerView rv;

    @Before
    public void loggedIn() {
        login();
    }

    private void open(int type) {
        controller = launch(NewsAllActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsAllActivity.class).putExtra(NewsAllActivity.TYPE, type));
        news = controller.get();
        rv = news.findViewById(R.id.rv);
        // Requires both the adapter type and at least one attached child; otherwise getChildAt in
        // title and dot could return null.
        waitUntil(() -> rv.getAdapter() instanceof MsgAdapter && rv.getChildCount() > 0);
    }

    private int rows() {
        // Counts the adapter's data, not the attached views, so it also covers rows loaded but not
        // laid out.
        return ((MsgAdapter) rv.getAdapter()).getData().size();
    }

    private String title(int row) {
        return text(rv.getChildAt(row), R.id.tv_title);
    }

    private int dot(int row) {
        return rv.getChildAt(row).findViewById(R.id.v_dot).getVisibility();
    }

    @Test
    public void listsItsKindNewestFirstWithTheUnreadMarked() {
        open(NewsAllActivity.NEWS_1001);
        assertEquals("订单消息", text(news, R.id.tv_toolbartitle));
        assertEquals(2, rows());
        assertEquals("新的上门授课订单", title(0));
        assertEquals("新的作品点评订单", title(1));
        assertEquals(View.VISIBLE, dot(0));
        assertEquals(View.VISIBLE, dot(1));
    }

    @Test
    public void tappingAnUnreadMessageMarksItReadAndOpensItsOrder() {
        open(NewsAllActivity.NEWS_1001);
        // The second row is tapped. Its order id must go to the order screen under customerworkid.
        rv.getChildAt(1).performClick();
        Intent order = nextStarted();
        assertStarts(OnlineCommentsInfoActivity.class, order);
        assertEquals("W5001", order.getStringExtra("customerworkid"));
        // Only the tapped row's dot disappears; the first row stays unread.
        waitUntil(() -> dot(1) == View.GONE);
        // The screen is destroyed before reopening, so the second open loads from the backend
        // instead of reusing this screen's in-memory state.
        controller.destroy();

        // the server keeps it read
        open(NewsAllActivity.NEWS_1001);
        assertEquals("新的作品点评订单", title(1));
        assertEquals(View.GONE, dot(1));
        assertEquals(View.VISIBLE, dot(0));
    }

    @Test
    public void loadsMorePagesAndComingBackStartsAgainFromTheFirst() {
        // Twelve messages with distinct ids, each timestamped one minute earlier than the one
        // before it, so MT0 is the newest and MT11 the oldest.
        for (int i = 0; i < 12; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("customermessageid", "MT" + i);
            m.addProperty("customerid", "C1001");
            m.addProperty("actiontype", 1002);
            m.addProperty("messagetype", 4005);
            m.addProperty("status", 1001);
            m.addProperty("title", "提醒 " + i);
            m.addProperty("content", "第 " + i + " 条");
            m.addProperty("createdtimestamp", System.currentTimeMillis() - i * 60000L);
            backend.store.root.getAsJsonArray("messages").add(m);
        }
        open(NewsAllActivity.NEWS_1002);
        // Only a first page of 10 rows is loaded at the start.
        assertEquals(10, rows());
        ((SmartRefreshLayout) news.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitUntil(() -> {
            // Each poll idles the main looper for 100 ms, giving the load-more request time to
            // finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return rows() > 10;
        });
        // After one more page the list holds 14 rows, so this kind has 14 messages once the 12 are
        // added.
        assertEquals(14, rows());

        // back from a message's screen: the list is loaded again from its first page, no row twice
        controller.pause().stop().restart().start().resume();
        // The reload must replace the 14 rows with a fresh first page of 10, not add to them.
        waitUntil(() -> rows() == 10);
        // The first row must be MT0's title, since it carries the latest timestamp.
        assertEquals("提醒 0", ((MsgAdapter) rv.getAdapter()).getData().get(0).getTitle());
    }
}
