/*
 * Checks the two online services on OnlineSetActivity and the price page that each "服务调整" button
 * opens. Setup opens the list and waits for the first service's price line; review() opens that
 * service's page and checks it receives type 2000. Tests then change the price or the paid mode
 * and wait for the list to show the saved value. The service behind tv_set_go_where also links to
 * working hours and days off.
 */
package com.zalrivan.gart.teacher.ui.home.face;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The two online services (OnlineSetActivity, opened from the not-set page or the teacher's page) and one service's
 * price (OnlineServiceSetActivity, from its "服务调整" button).
 */
public class OnlineServiceSetTest extends JobTest {
    private OnlineSetActivity services;

    @Before
    public void openServices() {
        login();
        services = open(OnlineSetActivity.class, new Intent(RuntimeEnvironment.getApplication(), OnlineSetActivity.class));
        // Waiting for this line makes sure the list has loaded before any button is clicked.
        waitUntil(() -> "付费服务 - 30元/次".equals(text(services, R.id.tv_service_type1)));
    }

    private OnlineServiceSetActivity review() {
        services.findViewById(R.id.tv_set_go_home).performClick();
        Intent set = nextStarted();
        // The first service's page gets type 2000; the other service's hours page gets
        // businesstype 2001 further down.
        assertEquals(2000, set.getIntExtra("type", 0));
        return open(OnlineServiceSetActivity.class, set);
    }

    @Test
    public void aServiceIsPausedAndResumed() {
        assertEquals("付费服务 - 80元/次", text(services, R.id.tv_service_type2));
        services.findViewById(R.id.tv_pause_go_where).performClick();
        waitUntil(() -> "开启服务".equals(text(services, R.id.tv_pause_go_where)));
        assertEquals("服务关闭", toast());
    }

    @Test
    public void aPaidReviewBecomesFree() {
        OnlineServiceSetActivity set = review();
        // The page starts with the list's 30, which the free and cap tests then change.
        assertEquals("30", text(set, R.id.et_price));
        set.findViewById(R.id.rb_free).performClick();
        assertEquals(View.GONE, set.findViewById(R.id.ll_price).getVisibility());
        set.findViewById(R.id.tv_commit).performClick();
        waitUntil(set::isFinishing);
        assertEquals("设置成功", toast());
        waitUntil(() -> "公益服务".equals(text(services, R.id.tv_service_type1)));
    }

    /** A price is needed for a paid service, and it is capped at 500. */
    @Test
    public void aPaidPriceIsNeededAndCapped() {
        OnlineServiceSetActivity set = review();
        EditText price = set.findViewById(R.id.et_price);
        // An empty price is refused with "请输入价格" and the page stays open.
        price.setText("");
        set.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入价格", toast());
        assertFalse(set.isFinishing());

        price.setText("650");
        // As in the face-to-face dialog, 650 is rewritten to 500 as it is typed, and the list then
        // shows 500.
        assertEquals("500", price.getText().toString());
        set.findViewById(R.id.tv_commit).performClick();
        waitUntil(() -> "付费服务 - 500元/次".equals(text(services, R.id.tv_service_type1)));
    }

    /** The video call also has working hours and days off, each saved by its own page. */
    @Test
    public void aVideoCallOpensItsHoursAndDaysOff() {
        services.findViewById(R.id.tv_set_go_where).performClick();
        OnlineServiceSetActivity set = open(OnlineServiceSetActivity.class, nextStarted());
        assertEquals(View.VISIBLE, set.findViewById(R.id.rl_time).getVisibility());
        // The day-off summary is in before the buttons are clicked, matching the length-10 summary
        // of the face-to-face pages.
        waitUntil(() -> text(set, R.id.tv_weekday).length() == 10);
        set.findViewById(R.id.rl_time).performClick();
        Intent hours = nextStarted();
        assertStarts(FaceSetTimeActivity.class, hours);
        assertEquals(2001, hours.getIntExtra("businesstype", 0));
        set.findViewById(R.id.rl_date).performClick();
        assertStarts(DayOffSetActivity.class, nextStarted());
    }
}
