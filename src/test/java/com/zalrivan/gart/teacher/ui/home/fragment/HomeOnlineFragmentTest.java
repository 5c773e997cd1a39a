/*
 * Covers the online review orders in HomeOnlineFragment, used both as the home tab's first pager
 * page and as each tab of the 线上点评 screen. On the home tab the tests accept or refuse an open
 * order and follow the home count. On the screen's second tab they delete a refused order. Rows
 * are found by student name in the fragment's list, and list, count and buttons are re-read after
 * each action because the list redraws once the backend answers.
 */
package com.zalrivan.gart.teacher.ui.home.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.ui.home.activity.OnlineCommentsActivity;
import com.zalrivan.gart.teacher.ui.home.activity.RefuseOrderDialogActivity;
import com.zalrivan.gart.teacher.utils.DateUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The online review orders: on the home tab's first page (open orders) and on the 线上点评 screen's two tabs.
 */
public class HomeOnlineFragmentTest extends JobTest {
    private HomeOnlineFragment list;

    /**
     * Waits for both seeded open orders, so later checks do not run against a half-loaded list.
     */
    private void onHome() {
        login();
        HomeFragment home = fragment(mainOn(R.id.rb_home).getSupportFragmentManager(), HomeFragment.class);
        list = fragment(home.getChildFragmentManager(), HomeOnlineFragment.class);
        waitUntil(() -> row("陈小雨") != null && row("王子墨") != null);
    }

    /** The list row showing this student, or null. */
    private View row(String student) {
        return row(list.getView().findViewById(R.id.mRv), student);
    }

    @Test
    public void acceptsAnOrderFromTheHomeList() {
        onHome();
        View order = row("陈小雨");
        assertEquals("待接单", text(order, R.id.tv_type));
        // the deadline to accept it, as the order stores it
        assertEquals("接单截止:", text(order, R.id.tv_time_1));
        // The deadline shown is the stored overTime formatted as MM/dd HH:mm, so it follows the
        // seed without a fixed date.
        long deadline = backend.store.find("orders", "customerworkid", "W5001").get("overTime").getAsLong();
        assertEquals(DateUtils.timeStamp2Date(deadline, "MM/dd HH:mm"), text(order, R.id.tv_time));
        // btn_2 accepts the open order, and the accept waits for the confirmation below.
        order.findViewById(R.id.btn_2).performClick();
        confirm();
        // After acceptance the same order shows 待点评, its second button becomes the review action,
        // and the refuse button is hidden.
        waitUntil(() -> "待点评".equals(text(row("陈小雨"), R.id.tv_type)));
        assertEquals("立即点评", text(row("陈小雨"), R.id.btn_2));
        assertEquals(View.GONE, row("陈小雨").findViewById(R.id.btn_1).getVisibility());
    }

    @Test
    public void refusesAnOrderWithAReason() {
        onHome();
        row("陈小雨").findViewById(R.id.btn_1).performClick();
        Intent intent = nextStarted();
        assertStarts(RefuseOrderDialogActivity.class, intent);
        assertEquals("W5001", intent.getStringExtra("customerworkid"));
        // Online orders pass -1 as orderType; the fallback here is 0, so this shows the extra is
        // present.
        assertEquals(-1, intent.getIntExtra("orderType", 0));

        refuseWithFirstReason(intent);
        // the refused order leaves the open orders, and the home count follows
        waitUntil(() -> row("陈小雨") == null);
        // The list sits inside HomeFragment, and the count shown on the parent drops from 2 to 1
        // after the refusal.
        HomeFragment home = (HomeFragment) list.getParentFragment();
        waitUntil(() -> "1个订单处理".equals(text(home.getView(), R.id.home_num)));
    }

    @Test
    public void deletesARefusedOrderFromTheFinishedTab() {
        login();
        OnlineCommentsActivity screen = open(OnlineCommentsActivity.class, null);
        ((ViewPager) screen.findViewById(R.id.mViewPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        list = fragment(screen.getSupportFragmentManager(), HomeOnlineFragment.class, 1);
        waitUntil(() -> row("赵一鸣") != null && row("李思涵") != null);
        View refused = row("赵一鸣");
        assertEquals("已拒绝", text(refused, R.id.tv_type));
        assertEquals("删除订单", text(refused, R.id.btn_1));
        // Deleting a refused order needs a confirmation, after which the row leaves the list.
        refused.findViewById(R.id.btn_1).performClick();
        confirm();
        waitUntil(() -> row("赵一鸣") == null);
        // the finished one stays, and it has nothing to delete
        assertEquals(View.GONE, row("李思涵").findViewById(R.id.btn_1).getVisibility());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
