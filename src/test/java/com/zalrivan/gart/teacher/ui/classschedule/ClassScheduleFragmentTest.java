/*
 * Tests the schedule tab against the backend's seeded lessons: two tomorrow and one under way
 * yesterday. Setup logs in, opens the main screen on the rb_cell tab and waits for the first load.
 * Helpers then read the lesson rows of the child ScheduleFragment pages 0, 1 and 2, and pickDay
 * taps a calendar cell by working out its position. Scan sign-in is driven by handing MainActivity
 * the scanner's result, and committing it leads the schedule to reload from the backend.
 */
package com.zalrivan.gart.teacher.ui.classschedule;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.MainActivity;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.ui.classschedule.fragment.ClassScheduleFragment;
import com.zalrivan.gart.teacher.ui.classschedule.fragment.ScheduleFragment;
import com.zalrivan.gart.teacher.ui.home.activity.MyScanActivity;
import com.zalrivan.gart.teacher.ui.home.face.FaceDetailsActivity;
import com.zalrivan.gart.teacher.ui.home.face.FaceDetailsActivity2;
import com.zalrivan.gart.teacher.ui.home.face.SignForNumActivity;
import com.zalrivan.gart.teacher.ui.home.face.SignInfoActivity;
import com.zalrivan.gart.teacher.ui.home.training.CourseManageActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 课程表 tab of MainActivity: a month calendar marking the days with lessons, and below it the chosen day's
 * lessons as 全部 / 线下培训 / 1V1面授, each opening its screen; a face-to-face lesson waiting to start signs in.
 */
// a tall screen: all the day's lessons laid out below the calendar
@Config(qualifiers = "w360dp-h1600dp")
public class ClassScheduleFragmentTest extends JobTest {
    private MainActivity main;
    private ClassScheduleFragment schedule;

    @Before
    public void openSchedule() {
        login();
        main = mainOn(R.id.rb_cell);
        schedule = fragment(main.getSupportFragmentManager(), ClassScheduleFragment.class);
        // the first answer shows today (and selects it); the lists' placeholders go after a second
        waitUntil(() -> schedule.getTimes() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private RecyclerView lessons(int page) {
        // Page 0 lists every lesson, page 1 the training ones and page 2 the face-to-face ones, as
        // the tests' expectations show; rv_student is each page's list.
        return fragment(schedule.getChildFragmentManager(), ScheduleFragment.class, page).requireView().findViewById(R.id.rv_student);
    }

    /** The names on the page's lesson rows. */
    private List<String> names(int page) {
        // Idles first so answers already delivered are bound and laid out. Only laid-out children
        // are read, which is why the screen is configured tall.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        RecyclerView rv = lessons(page);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tv_studentname);
            // Rows without tv_studentname are skipped, so only lesson rows are named.
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private View row(int page, String name) {
        return row(lessons(page), name);
    }

    /** Taps the day `offset` days from today on the calendar, paging to its month first. */
    private void pickDay(int offset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, offset);
        CalendarView calendar = schedule.getView().findViewById(R.id.calendarView);
        // Compares with today's month, since CalendarView's getCurYear and getCurMonth give the
        // current date with a 1-based month while Calendar.MONTH is 0-based. From 31 January,
        // offset 1 gives 0*12 + 1 + 1 - 1 = 1, which means one tap on the right arrow. Only one
        // arrow tap is made, so the offset must stay within the adjacent month.
        int months = (day.get(Calendar.YEAR) - calendar.getCurYear()) * 12 + day.get(Calendar.MONTH) + 1 - calendar.getCurMonth();
        if (months != 0) {
            schedule.getView().findViewById(months > 0 ? R.id.iv_right : R.id.iv_left).performClick();
        }
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The grid is taken to start on Sunday: the cell index is the weekday of the 1st (Sunday
        // is 1) minus 1, plus the day minus 1. For 1 February 2024, a Thursday, that is 4 + 0 = 4,
        // column 4 of row 0.
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + day.get(Calendar.DAY_OF_MONTH) - 1;
        float header = 32 * calendar.getResources().getDisplayMetrics().density;
        float row = (calendar.getHeight() - header) / 6f;
        // Aims at the cell's centre below a 32dp header, splitting the rest of the height into six
        // week rows; only an ACTION_UP is sent, and that is what selects the day here.
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, (cell % 7 + 0.5f) * calendar.getWidth() / 7f, header + row * (cell / 7 + 0.5f), 0);
        calendar.dispatchTouchEvent(up);
    }

    @Test
    public void aRebuiltScheduleKeepsEachPagesKind() {
        // A separate launch through a controller, so the test can recreate it.
        ActivityController<MainActivity> rebuilt = launch(MainActivity.class, null);
        click(rebuilt.get().findViewById(R.id.rb_cell));
        // the system rebuilds the main screen, and the schedule's pages with it
        rebuilt.recreate();
        // Looked up again from the rebuilt activity, since recreation replaces the fragment
        // instances.
        schedule = fragment(rebuilt.get().getSupportFragmentManager(), ClassScheduleFragment.class);
        waitUntil(() -> schedule.getTimes() > 0);
        pickDay(1);
        waitUntil(() -> names(1).size() == 1);
        // Page 1 must still show only the training lesson after the restore.
        assertEquals("第三讲 我的城市", names(1).get(0));
    }

    @Test
    public void tomorrowsLessonsShowByKind() {
        // today has none
        assertEquals(0, names(0).size());
        pickDay(1);
        waitUntil(() -> names(0).size() == 2);
        assertEquals("第三讲 我的城市", names(0).get(0));
        assertEquals("王子墨", names(0).get(1));
        assertEquals(java.util.Collections.singletonList("第三讲 我的城市"), names(1));
        assertEquals(java.util.Collections.singletonList("王子墨"), names(2));
        View face = row(2, "王子墨");
        assertEquals("待授课", text(face, R.id.tv_tag2));
        // Only the face-to-face lesson waiting to start shows the red sign-in button; the training
        // row keeps it hidden.
        assertEquals(View.VISIBLE, face.findViewById(R.id.tv_red_btn).getVisibility());
        assertEquals(View.GONE, row(1, "第三讲 我的城市").findViewById(R.id.tv_red_btn).getVisibility());
    }

    @Test
    public void lessonRowsOpenTheirScreens() {
        pickDay(1);
        waitUntil(() -> names(0).size() == 2);
        row(0, "第三讲 我的城市").performClick();
        Intent intent = nextStarted();
        assertStarts(CourseManageActivity.class, intent);
        assertEquals("E3001", intent.getStringExtra(CourseManageActivity.COURSE_ID));
        row(0, "王子墨").performClick();
        intent = nextStarted();
        assertStarts(FaceDetailsActivity.class, intent);
        assertEquals("O4011", intent.getStringExtra(FaceDetailsActivity.ID));
        // getIntExtra defaults to 0, so a missing ORDER_TYPE extra fails the check rather than
        // passing it.
        assertEquals(1062, intent.getIntExtra(FaceDetailsActivity.ORDER_TYPE, 0));

        // yesterday's lesson at a venue, under way
        pickDay(-1);
        // Yesterday's venue lesson is under way and opens FaceDetailsActivity2 with type 1064, not
        // FaceDetailsActivity.
        waitUntil(() -> names(2).contains("李思涵"));
        assertEquals("授课中", text(row(2, "李思涵"), R.id.tv_tag2));
        row(2, "李思涵").performClick();
        intent = nextStarted();
        assertStarts(FaceDetailsActivity2.class, intent);
        assertEquals("O4012", intent.getStringExtra(FaceDetailsActivity2.ID));
        assertEquals(1064, intent.getIntExtra(FaceDetailsActivity2.ORDER_TYPE, 0));
    }

    @Test
    public void signInByCourseCode() {
        pickDay(1);
        waitUntil(() -> names(2).contains("王子墨"));
        row(2, "王子墨").findViewById(R.id.tv_red_btn).performClick();
        // The red button opens a dialog offering code entry (tv_num) or scanning (tv_scan).
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_num).performClick();
        Intent intent = nextStarted();
        assertStarts(SignForNumActivity.class, intent);
        assertEquals("O4011", intent.getStringExtra(SignForNumActivity.ORDER_ID));
        assertEquals(1062, intent.getIntExtra(SignForNumActivity.ORDER_TYPE, 0));
    }

    @Test
    public void signInByScanningStartsTheLessonAndTheDayFollows() {
        pickDay(1);
        waitUntil(() -> names(2).contains("王子墨"));
        // Granted so that choosing to scan goes straight to the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // a code the backend rejects shows its reason and opens nothing
        scanned("000000");
        waitUntil(() -> toasted("签到码错误"));
        // After the rejected code, nothing has been started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        scanned("618203");
        Intent intent = nextStarted();
        assertStarts(SignInfoActivity.class, intent);
        assertEquals("O4011", intent.getStringExtra("orderId"));

        SignInfoActivity sign = open(SignInfoActivity.class, intent);
        waitUntil(() -> text(sign, R.id.tv_name).contains("王子墨"));
        sign.findViewById(R.id.tv_commit).performClick();
        // the schedule reloads: the lesson is under way
        waitUntil(() -> "授课中".equals(text(row(2, "王子墨"), R.id.tv_tag2)));
        // Once the lesson is under way, the sign-in button is hidden again.
        assertEquals(View.GONE, row(2, "王子墨").findViewById(R.id.tv_red_btn).getVisibility());
    }

    /** Scans a course code of the lesson of 王子墨 with this captcha, from its row's sign-in dialog. */
    private void scanned(String captcha) {
        row(2, "王子墨").findViewById(R.id.tv_red_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_scan).performClick();
        Intent scanner = nextStarted();
        assertStarts(MyScanActivity.class, scanner);
        // The scanner's answer is handed to the main screen as its activity result: a JSON object
        // whose signInfo field is itself a JSON string with the order id, business type and
        // captcha.
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("code",
                "{\"type\":\"1000\",\"signInfo\":\"{\\\"orderid\\\":\\\"O4011\\\",\\\"businesstype\\\":1062,\\\"captcha\\\":\\\"" + captcha + "\\\"}\"}"));
    }

    @Test
    public void arrowsPageTheMonthAndTodayComesBack() {
        CalendarView calendar = schedule.getView().findViewById(R.id.calendarView);
        TextView title = schedule.getView().findViewById(R.id.tv_year_month);
        assertEquals(calendar.getCurYear() + "年" + calendar.getCurMonth() + "月", title.getText().toString());
        schedule.getView().findViewById(R.id.iv_right).performClick();
        // The month after today's, wrapping 12 to 1 and moving the year on, as the title expects.
        int next = calendar.getCurMonth() % 12 + 1;
        assertEquals((next == 1 ? calendar.getCurYear() + 1 : calendar.getCurYear()) + "年" + next + "月", title.getText().toString());
        schedule.getView().findViewById(R.id.tv_today).performClick();
        assertEquals(calendar.getCurYear() + "年" + calendar.getCurMonth() + "月", title.getText().toString());
        // Today is also selected again on the calendar.
        assertNotNull(calendar.getSelectedCalendar());
        assertEquals(calendar.getCurDay(), calendar.getSelectedCalendar().getDay());
    }
}
