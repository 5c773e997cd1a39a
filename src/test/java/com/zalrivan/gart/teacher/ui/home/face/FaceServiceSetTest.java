/*
 * Walks the face-to-face service settings from the not-set page, through the list of two services,
 * into one service's options, working hours and days off. Each page is opened from the intent its
 * caller starts, read with nextStarted and passed to open, so a test must click the launching
 * button before it opens the next page. services() loads the list into a field that settings() and
 * the final checks depend on, and later pages report back to that list, so tests check that it
 * shows what was saved. Some tests edit backend.store directly to change what the backend answers
 * for a single commit.
 */
package com.zalrivan.gart.teacher.ui.home.face;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PlaceData;
import com.haibin.calendarview.CalendarView;
import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.event.AddressEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The face-to-face service settings: the not-set page (FaceNoSetActivity), the two services (FaceSetActivity), one
 * service's options (FaceGoHomeSetActivity) with its working hours (FaceSetTimeActivity) and days off
 * (DayOffSetActivity), each opened as its caller opens it.
 */
public class FaceServiceSetTest extends JobTest {
    /**
     * Set only by services(); settings() and the list checks read it, so services() must run first
     * in each test that uses them.
     */
    private FaceSetActivity services;

    @Before
    public void loggedIn() {
        login();
    }

    private FaceSetActivity services() {
        services = open(FaceSetActivity.class, new Intent(RuntimeEnvironment.getApplication(), FaceSetActivity.class));
        // The test waits for both the second price line and the tv_set_go_where label, so the
        // list's data is in before any test reads or clicks it.
        waitUntil(() -> "90分钟 · ¥300.00".equals(text(services, R.id.tv_home_price2)) && "服务调整".equals(text(services, R.id.tv_set_go_where)));
        return services;
    }

    /** One service's settings, from its "服务调整" button, once its working hours are in. */
    private FaceGoHomeSetActivity settings(int button) {
        services.findViewById(button).performClick();
        FaceGoHomeSetActivity set = open(FaceGoHomeSetActivity.class, nextStarted());
        // The page is returned only once its working days are in, so the counts and summaries read
        // next come from the backend.
        waitUntil(() -> set.getWorkDayListBean().size() > 0);
        return set;
    }

    @Test
    public void theNotSetPageLeadsToTheServiceItNames() {
        // getInstance starts the page itself, which is why nextStarted returns its intent; "1"
        // gives the variant whose button leads to FaceSetActivity.
        FaceNoSetActivity.getInstance(RuntimeEnvironment.getApplication(), "1");
        Activity face = open(FaceNoSetActivity.class, nextStarted());
        face.findViewById(R.id.tv_set).performClick();
        assertStarts(FaceSetActivity.class, nextStarted());

        FaceNoSetActivity.getInstance(RuntimeEnvironment.getApplication(), "0");
        Activity online = open(FaceNoSetActivity.class, nextStarted());
        // "0" gives the page the online title, and its button leads to OnlineSetActivity.
        assertEquals(online.getString(R.string.service_set_online_title), text(online, R.id.tv_title));
        online.findViewById(R.id.tv_set).performClick();
        assertStarts(OnlineSetActivity.class, nextStarted());
    }

    @Test
    public void aServiceIsPausedAndResumed() {
        services();
        assertEquals("付费服务", text(services, R.id.tv_service_type1));
        assertEquals("45分钟 · ¥200.00", text(services, R.id.tv_home_price1));
        assertEquals("关闭服务", text(services, R.id.tv_pause_go_home));
        // Each click toggles the service: the label swaps between "关闭服务" and "开启服务", with a
        // matching toast.
        services.findViewById(R.id.tv_pause_go_home).performClick();
        waitUntil(() -> "开启服务".equals(text(services, R.id.tv_pause_go_home)));
        assertEquals("服务关闭", toast());
        services.findViewById(R.id.tv_pause_go_home).performClick();
        waitUntil(() -> "关闭服务".equals(text(services, R.id.tv_pause_go_home)));
        assertEquals("服务开启", toast());
    }

    /** A paid option's price is capped at ¥500; the list of services shows the saved price. */
    @Test
    public void aPaidPriceIsChangedUpToTheCap() {
        services();
        FaceGoHomeSetActivity set = settings(R.id.tv_set_go_where);
        assertEquals("清远美育工作室", text(set, R.id.tv_address));
        assertTrue(set.findViewById(R.id.tv_commit).isEnabled());
        set.findViewById(R.id.tv_45_modify).performClick();
        Dialog price = ShadowDialog.getLatestDialog();
        EditText amount = price.findViewById(R.id.et_price);
        // The price field rewrites 650 to 500 as it is typed, so the cap holds before any commit.
        amount.setText("650");
        assertEquals("500", amount.getText().toString());
        price.findViewById(R.id.tv_commit).performClick();
        // The option line shows the capped price as "500", while the list later shows "¥500.00".
        assertEquals("面授45分钟 · 500", text(set, R.id.tv_45_desc));

        // a place service the backend finds without its address is refused: the reason shows and the settings stay
        backend.store.find("faceservices", "schedulingid", "SC4").addProperty("addressid", "");
        set.findViewById(R.id.tv_commit).performClick();
        waitUntil(() -> toasted("请选择授课地址"));
        assertFalse(set.isFinishing());
        assertFalse(toasted("设置成功"));
        backend.store.find("faceservices", "schedulingid", "SC4").addProperty("addressid", "AD1");

        set.findViewById(R.id.tv_commit).performClick();
        // A successful save finishes the page, and the new price reaches the list's
        // tv_where_price1.
        waitUntil(set::isFinishing);
        assertEquals("设置成功", toast());
        waitUntil(() -> "45分钟 · ¥500.00".equals(text(services, R.id.tv_where_price1)));
    }

    /** Switching to free needs a free option before it can be saved; the services then show it as free. */
    @Test
    public void aServiceTurnsFreeWithAFreeOption() {
        services();
        FaceGoHomeSetActivity set = settings(R.id.tv_set_go_where);
        // Choosing free hides the paid 45-minute option and disables commit until a free option is
        // added.
        set.findViewById(R.id.rb_free).performClick();
        assertFalse(set.findViewById(R.id.tv_commit).isEnabled());
        assertEquals(View.GONE, set.findViewById(R.id.ll_45_desc).getVisibility());

        set.findViewById(R.id.ll_add_service).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        // In free mode the add dialog has no price field, so committing it writes "免费" where a
        // price would be.
        assertEquals(View.GONE, add.findViewById(R.id.ll_price).getVisibility());
        add.findViewById(R.id.tv_commit).performClick();
        assertEquals("面授45分钟 · 免费", text(set, R.id.tv_45_desc));
        assertTrue(set.findViewById(R.id.tv_commit).isEnabled());

        set.findViewById(R.id.tv_commit).performClick();
        waitUntil(set::isFinishing);
        waitUntil(() -> "公益服务".equals(text(services, R.id.tv_service_type2)));
        assertEquals("45分钟 · 免费", text(services, R.id.tv_where_price1));
    }

    /** The saved range is marked when the range list opens again; "不限" is a range too; saving keeps the days off. */
    @Test
    public void theRangeIsShownAsSavedAndUnlimitedIsKept() {
        services();
        FaceGoHomeSetActivity set = settings(R.id.tv_set_go_home);
        // The saved range, 10km, sits at position 3 of the range list, and position 0 is "不限";
        // only the saved entry is marked.
        assertEquals("10km", text(set, R.id.tv_duration));
        set.findViewById(R.id.rl_duration).performClick();
        RecyclerView ranges = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        assertTrue(item(ranges, 3).findViewById(R.id.tv_type).isSelected());
        assertFalse(item(ranges, 0).findViewById(R.id.tv_type).isSelected());

        item(ranges, 0).performClick();
        assertEquals("不限", text(set, R.id.tv_duration));
        set.findViewById(R.id.tv_commit).performClick();
        waitUntil(set::isFinishing);
        // A rangeset of 0 is how the saved "不限" reaches the list's home bean.
        waitUntil(() -> services.getHomeBean().getRangeset() == 0);

        FaceGoHomeSetActivity again = settings(R.id.tv_set_go_home);
        assertEquals("不限", text(again, R.id.tv_duration));
        // The address and the day-off summary come back unchanged, so saving the range did not
        // alter them.
        assertEquals("杭州市西湖区", text(again, R.id.tv_address));
        // the day off set on its own page is still there
        waitUntil(() -> text(again, R.id.tv_weekday).length() == 10);
    }

    /** A map point picked for a new address is not the service's address; an address picked from the list is. */
    @Test
    public void onlyAPickedAddressReplacesTheServiceAddress() {
        services();
        FaceGoHomeSetActivity set = settings(R.id.tv_set_go_home);
        AddressEvent point = new AddressEvent();
        // The first result of PlaceData.find is posted as an AddressEvent; the settings page keeps
        // its own address when it receives it.
        point.setPoiItem(PlaceData.find("美术馆", "", "杭州市").get(0));
        EventBus.getDefault().post(point);
        assertEquals("杭州市西湖区", text(set, R.id.tv_address));

        set.findViewById(R.id.rl_address).performClick();
        AddressManagerActivity manager = open(AddressManagerActivity.class, nextStarted());
        RecyclerView rows = manager.findViewById(R.id.rv_address);
        waitUntil(() -> rows(rows) == 1);
        // Clicking a listed address closes the manager at once and puts that address on the
        // settings page.
        item(rows, 0).performClick();
        assertTrue(manager.isFinishing());
        assertEquals("清远美育工作室", text(set, R.id.tv_address));
    }

    @Test
    public void workingHoursAreAddedDayByDay() {
        services();
        FaceGoHomeSetActivity set = settings(R.id.tv_set_go_home);
        // The service starts with 2 work days; adding the day at position 1 on the hours page
        // gives 3 rows there and 3 on the settings page after saving.
        assertEquals(2, set.getWorkDayListBean().size());
        set.findViewById(R.id.rl_time).performClick();
        FaceSetTimeActivity hours = open(FaceSetTimeActivity.class, nextStarted());
        RecyclerView days = hours.findViewById(R.id.rv_week);
        RecyclerView times = hours.findViewById(R.id.rv_time);
        waitUntil(() -> times.getAdapter().getItemCount() == 2);
        // The day at position 6 is already selected, so the hours page loads the saved hours
        // before any tap.
        assertTrue(item(days, 6).findViewById(R.id.tv).isSelected());

        item(days, 1).performClick();
        assertEquals(3, times.getAdapter().getItemCount());
        hours.findViewById(R.id.tv_commit).performClick();
        waitUntil(hours::isFinishing);
        assertEquals(3, ((RecyclerView) set.findViewById(R.id.rv_workday)).getAdapter().getItemCount());
    }

    /** "每天" stands for the whole week: one row, the single days off; taking it back leaves nothing to save. */
    @Test
    public void everyDayReplacesTheSingleDays() {
        // Opened directly with businesstype 3000; its two saved time rows load before any day is
        // tapped.
        FaceSetTimeActivity.getInstance(RuntimeEnvironment.getApplication(), 3000);
        FaceSetTimeActivity hours = open(FaceSetTimeActivity.class, nextStarted());
        RecyclerView days = hours.findViewById(R.id.rv_week);
        RecyclerView times = hours.findViewById(R.id.rv_time);
        waitUntil(() -> times.getAdapter().getItemCount() == 2);

        // Position 0 is "每天": selecting it collapses the rows to one and disables and deselects
        // the single day at position 6; tapping it again clears every row and disables commit.
        item(days, 0).performClick();
        assertEquals(1, times.getAdapter().getItemCount());
        assertFalse(hours.getWeekAdapter().getData().get(6).isEnable());
        assertFalse(item(days, 6).findViewById(R.id.tv).isSelected());
        item(days, 0).performClick();
        assertEquals(0, times.getAdapter().getItemCount());
        assertFalse(hours.findViewById(R.id.tv_commit).isEnabled());
    }

    /** Taps a day of the calendar (it shows the current month, or the next one when scrolled there). */
    private static void tap(CalendarView calendar, Calendar day) {
        // The calendar is scrolled at most once, so the day must fall in the current month or the
        // next.
        if (day.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            calendar.scrollToNext();
        }
        // A fixed 1050 by 1200 layout gives 7 columns of 150 px and, below a 32 dp header, 6 week
        // rows of equal height.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(1050, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 1050, 1200);
        float header = 32 * calendar.getResources().getDisplayMetrics().density;
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // cell is the zero-based grid index with Sunday first: in a month starting on Tuesday
        // (DAY_OF_WEEK 3), day 3 gives 2 + 2 = 4, which is column 4 of row 0.
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + day.get(Calendar.DAY_OF_MONTH) - 1;
        // The touch lands at the centre of that cell, so column 4 gives x = 150 × 4.5 = 675.
        float x = 150 * (cell % 7 + 0.5f), y = header + (1200 - header) / 6 * (cell / 7 + 0.5f);
        // Only an ACTION_UP is sent, straight to onTouchEvent.
        calendar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void daysOffAreKeptWithTheOnesAlreadySet() {
        services();
        FaceGoHomeSetActivity set = settings(R.id.tv_set_go_home);
        // The summary must be in before the day-off page opens, so its chips start from the one
        // day already set.
        waitUntil(() -> text(set, R.id.tv_weekday).length() == 10);
        set.findViewById(R.id.rl_date).performClick();
        Intent dayOff = nextStarted();
        DayOffSetActivity days = open(DayOffSetActivity.class, dayOff);
        RecyclerView chips = days.findViewById(R.id.rv_date);
        waitUntil(() -> chips.getAdapter().getItemCount() == 1);

        // a day of next month written without zero padding, not the day off already set
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, 1);
        day.set(Calendar.DAY_OF_MONTH, 3);
        Calendar set20 = Calendar.getInstance();
        set20.add(Calendar.DAY_OF_MONTH, 20);
        // The day already set lies 20 days ahead; when that is the 3rd of next month, the tap
        // moves to the 4th so it adds a new chip.
        if (day.get(Calendar.MONTH) == set20.get(Calendar.MONTH) && set20.get(Calendar.DAY_OF_MONTH) == 3) {
            day.set(Calendar.DAY_OF_MONTH, 4);
        }
        tap(days.findViewById(R.id.calendarView), day);
        assertEquals(2, chips.getAdapter().getItemCount());
        days.findViewById(R.id.tv_commit).performClick();
        waitUntil(days::isFinishing);
        // After saving, the summary lists both days joined by "、".
        assertTrue(text(set, R.id.tv_weekday).contains("、"));

        // Reopening with the same intent loads both saved days.
        DayOffSetActivity again = open(DayOffSetActivity.class, dayOff);
        RecyclerView saved = again.findViewById(R.id.rv_date);
        waitUntil(() -> saved.getAdapter().getItemCount() == 2);
        item(saved, 0).findViewById(R.id.iv_close).performClick();
        // Removing the first chip moves the second to position 0, so two clicks there clear both
        // and leave nothing to save.
        item(saved, 0).findViewById(R.id.iv_close).performClick();
        assertFalse(again.findViewById(R.id.tv_commit).isEnabled());
    }
}
