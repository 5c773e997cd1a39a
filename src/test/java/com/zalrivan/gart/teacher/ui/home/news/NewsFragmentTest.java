/*
 * Robolectric tests of the news tab on the main screen. Each test first calls openNewsTab, which
 * logs in, shows the main screen with the news tab chosen and waits for the service count text to
 * be filled. The helpers read texts, read visibility and click views of the main activity. Tests
 * check the unread count of each kind, the read-all action, the list each row opens, reading a
 * message, the customer-service chat and the notification banner.
 */
package com.zalrivan.gart.teacher.ui.home.news;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.MainActivity;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.ui.home.news.activity.ImChatActivity;
import com.zalrivan.gart.teacher.ui.home.news.activity.NewsAllActivity;
import com.zalrivan.gart.teacher.utils.JumpHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The news tab, on the main screen as the app opens it. */
public class NewsFragmentTest extends JobTest {

    private MainActivity main;

    /** Logged in, the main screen up and its news tab chosen; the counts are in. */
    private void openNewsTab() {
        login();
        main = mainOn(R.id.rb_cursor);
        // Only the service count is waited on. The other counts are read right after, so the tests
        // expect them from the same load.
        waitUntil(() -> text(R.id.tv_servicereadcount).length() > 0);
    }

    private String text(int id) {
        return text(main, id);
    }

    /**
     * Returns a visibility constant such as View.GONE, which the tests compare directly.
     */
    private int shown(int id) {
        return main.findViewById(id).getVisibility();
    }

    private void click(int id) {
        click(main.findViewById(id));
    }

    @Test
    public void showsTheUnreadCountOfEachKind() {
        openNewsTab();
        // Expected counts: system 1, service 2, recommendation 1. The empty-state text stays
        // hidden while any count exists.
        assertEquals("1", text(R.id.tv_system_unreadcount));
        assertEquals("2", text(R.id.tv_servicereadcount));
        assertEquals("1", text(R.id.tv_recommondunreadcount));
        assertEquals(View.GONE, shown(R.id.tv_null_news));
    }

    @Test
    public void readAllClearsTheCounts() {
        openNewsTab();
        // tv_right marks everything read. Once the service count hides, the other two counts must
        // be hidden and the empty-state text shown.
        click(R.id.tv_right);
        waitUntil(() -> shown(R.id.tv_servicereadcount) == View.GONE);
        assertEquals(View.GONE, shown(R.id.tv_system_unreadcount));
        assertEquals(View.GONE, shown(R.id.tv_recommondunreadcount));
        assertEquals(View.VISIBLE, shown(R.id.tv_null_news));
    }

    @Test
    public void eachRowOpensItsKindOfMessages() {
        openNewsTab();
        // Each pair is a row's view id and the TYPE value its list must receive. getIntExtra falls
        // back to 0, so a missing extra fails the check.
        int[][] rows = {{R.id.rl_systemmsg, 1000}, {R.id.rl_servicemsg, 1001}, {R.id.rl_commondmmsg, 1002}};
        for (int[] row : rows) {
            click(row[0]);
            Intent list = nextStarted();
            assertStarts(NewsAllActivity.class, list);
            assertEquals(row[1], list.getIntExtra(NewsAllActivity.TYPE, 0));
        }
    }

    @Test
    public void readingAMessageLowersItsCount() {
        openNewsTab();
        click(R.id.rl_servicemsg);
        // The list is opened from the intent the row sent, so it shows the same kind the row
        // chose.
        NewsAllActivity orders = open(NewsAllActivity.class, nextStarted());
        RecyclerView rv = orders.findViewById(R.id.rv);
        waitUntil(() -> rv.getChildCount() > 1 && rv.getAdapter().getItemCount() == 2);
        rv.getChildAt(0).performClick();
        // Reading one service message must lower the count on the main screen from 2 to 1.
        waitUntil(() -> "1".equals(text(R.id.tv_servicereadcount)));
    }

    @Test
    public void customerServiceOpensItsChat() {
        openNewsTab();
        click(R.id.iv_customer);
        Intent chat = nextStarted();
        assertStarts(ImChatActivity.class, chat);
        // The customer-service chat goes to the fixed JumpHelper.CHAT_USER_ID with the title shown
        // there.
        assertEquals(JumpHelper.CHAT_USER_ID, chat.getStringExtra("userid"));
        assertEquals("客服", chat.getStringExtra("title"));
    }

    @Test
    public void withNotificationsOffABannerOffersTheirSettings() {
        // Notifications are switched off before the tab opens, so the banner check sees them off.
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(false);
        openNewsTab();
        assertEquals(View.VISIBLE, shown(R.id.rl_notice));
        click(R.id.tv_open);
        // tv_open starts the system's app notification settings; iv_closenotice then hides the
        // banner.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextStarted().getAction());
        click(R.id.iv_closenotice);
        assertEquals(View.GONE, shown(R.id.rl_notice));
    }
}
