/*
 * Opens the review order list after logging in and caching the profile, and lays it out so the
 * pager pages and their lists exist. One test waits for two rows on the open tab, then switches to
 * the finished tab and waits for its two rows. It taps the first of these into that order's
 * details. The other test taps the toolbar menu to open the service settings.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.ui.home.face.OnlineSetActivity;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The online review orders (OnlineCommentsActivity), opened from the home screen's second entry: open and finished
 * orders on two tabs, an order into its details, and the service settings.
 */
public class OnlineCommentsActivityTest extends JobTest {
    private Activity orders;

    @Before
    public void openScreen() {
        login();
        cacheProfile();
        orders = open(OnlineCommentsActivity.class, null);
        layout(orders.getWindow().getDecorView());
    }

    private RecyclerView list(int tab) {
        // Both tabs are pages of mViewPager holding a list under the same id mRv, so tab chooses
        // the page.
        return page(orders, R.id.mViewPager, tab).findViewById(R.id.mRv);
    }

    @Test
    public void openAndFinishedOrdersAreListedAndOpenTheirDetails() {
        waitUntil(() -> rows(list(0)) == 2);
        ((ViewPager) orders.findViewById(R.id.mViewPager)).setCurrentItem(1);
        waitUntil(() -> rows(list(1)) == 2);
        // The first finished row is order W5004, which has to reach the details screen as
        // customerworkid.
        item(list(1), 0).performClick();
        Intent details = nextStarted();
        assertStarts(OnlineCommentsInfoActivity.class, details);
        assertEquals("W5004", details.getStringExtra("customerworkid"));
    }

    @Test
    public void serviceSettingsOpenTheOnlineServices() {
        orders.findViewById(R.id.tv_toolbarmenu).performClick();
        assertStarts(OnlineSetActivity.class, nextStarted());
    }
}
