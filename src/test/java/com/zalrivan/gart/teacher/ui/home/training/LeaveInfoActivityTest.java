/*
 * Drives the leave-detail screen against the backend the tests run on. Each test logs in, opens
 * the screen with a leave id and waits for the status text, which shows the detail has loaded. It
 * then acts through the bottom buttons and reopens the same id to see the decision was stored.
 * Only the approval test registers this object on the default EventBus, so only there does the
 * subscriber collect the TrainStatusEvent posted on success.
 */
package com.zalrivan.gart.teacher.ui.home.training;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.event.TrainStatusEvent;
import com.zalrivan.gart.teacher.utils.DateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A student's leave request (D5: pending, for lesson 3 of period E3001; D4: approved): approve or refuse it.
 */
public class LeaveInfoActivityTest extends JobTest {
    /**
     * Holds every TrainStatusEvent delivered while this object is registered; only
     * approvesAPendingLeave registers, so it stays empty in the other tests.
     */
    private final List<TrainStatusEvent> posted = new ArrayList<>();

    /**
     * EventBus finds this handler through the annotation and calls it only while the object is
     * registered.
     */
    @Subscribe
    public void onTrainStatus(TrainStatusEvent event) {
        posted.add(event);
    }

    @Before
    public void loggedIn() {
        // Every screen here calls the backend as the logged-in teacher, so login runs before each
        // test.
        login();
    }

    /** Opened as LeaveInfoActivity.getInstance starts it (from the leave lists and the news). */
    private LeaveInfoActivity open(String id) {
        // The id travels under LeaveInfoActivity.ADJCOURSEID, the key the screen reads; an id the
        // backend lacks, such as D404, makes the screen close.
        return open(LeaveInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LeaveInfoActivity.class).putExtra(LeaveInfoActivity.ADJCOURSEID, id));
    }

    @Test
    public void approvesAPendingLeave() {
        // Registered before the click so that the event posted when the approval succeeds is
        // caught.
        EventBus.getDefault().register(this);
        LeaveInfoActivity info = open("D5");
        // The status text appears only once the detail request has answered; the field checks
        // below would run against an empty screen without this wait.
        waitUntil(() -> text(info, R.id.tv_status).equals("待审批"));
        assertEquals("陈小雨", text(info, R.id.tv_name));
        assertEquals("第二期", text(info, R.id.tv_course_tag));
        assertEquals("签到1 /缺课1 /请假0", text(info, R.id.tv_address));
        assertEquals("03讲：第三讲 我的城市", text(info, R.id.tv_course));
        // The lesson in the test data is dated one day after the run, so the expected text is
        // built from today's clock: tomorrow formatted as month/day, then the fixed 09:30-11:30
        // slot.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(DateUtils.timeStamp2Date(tomorrow.getTimeInMillis(), "MM/dd") + " 09:30-11:30", text(info, R.id.tv_time));
        assertEquals("家中有事，申请请假", text(info, R.id.tv_reason));
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_bottom).getVisibility());

        // Accepting goes through the confirm dialog; on success the screen finishes itself, shows
        // a toast and posts exactly one status event.
        info.findViewById(R.id.tv_accept).performClick();
        confirm();
        waitUntil(info::isFinishing);
        assertTrue(toasted("修改成功"));
        assertEquals(1, posted.size());

        // Reopening the same id checks that the approval was stored and not only drawn: the status
        // reads approved, the bottom bar is INVISIBLE rather than GONE, and the refusal block
        // stays GONE.
        LeaveInfoActivity again = open("D5");
        waitUntil(() -> text(again, R.id.tv_status).equals("已通过"));
        assertEquals(View.INVISIBLE, again.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.sl_refuse).getVisibility());
    }

    @Test
    public void refusingNeedsAReasonWhichIsShownAfterwards() {
        LeaveInfoActivity info = open("D5");
        waitUntil(() -> text(info, R.id.tv_status).equals("待审批"));
        info.findViewById(R.id.tv_refuse).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText reason = dialog.findViewById(R.id.et);
        View commit = dialog.findViewById(R.id.tv_commit);
        assertEquals("请填写拒绝理由", reason.getHint().toString());
        // Whitespace-only input keeps the commit button disabled, so the reason is judged after
        // trimming.
        reason.setText("   ");
        assertFalse(commit.isEnabled());
        // Leading and trailing spaces are dropped before sending; the reopened screen shows the
        // reason without them.
        reason.setText(" 本节课是作品讲评，请尽量参加 ");
        assertTrue(commit.isEnabled());
        commit.performClick();
        waitUntil(info::isFinishing);

        LeaveInfoActivity again = open("D5");
        waitUntil(() -> text(again, R.id.tv_status).equals("已拒绝"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.sl_refuse).getVisibility());
        assertEquals("本节课是作品讲评，请尽量参加", text(again, R.id.tv_refuse_reason));
        // Only the prefix, the teacher's name and a middle dot, is fixed; the time after it
        // varies, so startsWith is used and the failure message prints the actual text.
        assertTrue(text(again, R.id.tv_refuse_time), text(again, R.id.tv_refuse_time).startsWith("林清远 · "));
        assertEquals(View.INVISIBLE, again.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void aDecidedLeaveOffersNoActionsAndAnUnknownOneCloses() {
        // D4 is approved when it loads, so no actions are offered from the start.
        LeaveInfoActivity approved = open("D4");
        waitUntil(() -> text(approved, R.id.tv_status).equals("已通过"));
        assertEquals(View.INVISIBLE, approved.findViewById(R.id.ll_bottom).getVisibility());

        // An unknown id closes the screen, and the server's message is shown as a toast.
        LeaveInfoActivity unknown = open("D404");
        waitUntil(unknown::isFinishing);
        assertTrue(toasted("请假信息不存在"));
    }
}
