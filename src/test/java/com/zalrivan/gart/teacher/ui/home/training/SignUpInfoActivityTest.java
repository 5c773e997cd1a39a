/*
 * Exercises the sign-up review screen. Each test logs in, opens a sign-up by id and waits through
 * pending() until it shows as awaiting review. Approval passes through a confirm dialog and
 * redraws the screen in place instead of closing it. Refusal takes a trimmed reason in a dialog
 * that also shows a count. The last test opens two screens on one sign-up, so the server refuses
 * the second approval; its message shows as a toast and that screen keeps its old status.
 */
package com.zalrivan.gart.teacher.ui.home.training;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A sign-up to a period (CA3: 李思涵 for period E3001, waiting for review): approve it, or refuse it with a reason.
 */
public class SignUpInfoActivityTest extends JobTest {

    @Before
    public void loggedIn() {
        login();
    }

    /** Opened as SignUpInfoActivity.getInstance starts it (from the sign-up list, orders and the news). */
    private SignUpInfoActivity open(String id) {
        // The id goes in under SignUpInfoActivity.ADJCOURSEID, the same key the screen reads.
        return open(SignUpInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignUpInfoActivity.class).putExtra(SignUpInfoActivity.ADJCOURSEID, id));
    }

    /**
     * Waits for the pending status, which only appears once the detail has loaded, and returns the
     * same activity so a call can wrap open(...) in one expression.
     */
    private static SignUpInfoActivity pending(SignUpInfoActivity a) {
        waitUntil(() -> text(a, R.id.tv_status).equals("待审批"));
        return a;
    }

    @Test
    public void approvesAPendingSignUp() {
        SignUpInfoActivity info = pending(open("CA3"));
        assertEquals("李思涵", text(info, R.id.tv_student_name));
        assertEquals("女", text(info, R.id.tv_sex));
        assertEquals("13900003333", text(info, R.id.tv_phone_num));
        assertEquals("第二期", text(info, R.id.tv_course_tag));
        assertEquals("每周六 09:30-11:30", text(info, R.id.tv_course_time2));
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_bottom).getVisibility());

        // Unlike the leave screen, approval leaves this screen open: the status switches to
        // approved and the bottom bar becomes GONE.
        info.findViewById(R.id.tv_accept).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("请确认是否通过该学生的报名申请？", text(confirm, R.id.tv_content));
        confirm.findViewById(R.id.tv_comfirm).performClick();
        waitUntil(() -> text(info, R.id.tv_status).equals("已通过"));
        assertTrue(toasted("操作成功"));
        assertEquals(View.GONE, info.findViewById(R.id.ll_bottom).getVisibility());
        // the period has a seat less left
        CourseManageActivity period = open(CourseManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseManageActivity.class).putExtra(CourseManageActivity.COURSE_ID, "E3001"));
        // The period list shows this period with 3 booked and 10 left before the approval;
        // afterwards only the remaining count drops by one, from 10 to 9, so the text is polled
        // until it reads 3 and 9.
        waitUntil(() -> "已预约3/剩余9".equals(text(period, R.id.tv_register_info)));
    }

    @Test
    public void refusingNeedsAReasonCountsItAndShowsIt() {
        SignUpInfoActivity info = pending(open("CA3"));
        info.findViewById(R.id.tv_refuse).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("拒绝报名", text(dialog, R.id.tv_title));
        EditText reason = dialog.findViewById(R.id.et);
        View commit = dialog.findViewById(R.id.commit);
        // Whitespace-only text keeps commit disabled; a reason must have at least one other
        // character.
        reason.setText("  ");
        assertFalse(commit.isEnabled());
        reason.setText("名额已满 ");
        assertTrue(commit.isEnabled());
        // The refusal dialog also shows a count row, visible here with the value 5 for this
        // sign-up.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_num).getVisibility());
        assertEquals("5", text(dialog, R.id.tv_num));
        commit.performClick();

        waitUntil(() -> text(info, R.id.tv_status).equals("已拒绝"));
        assertEquals(View.VISIBLE, info.findViewById(R.id.sl_refuse).getVisibility());
        // The trailing space typed above is gone, so the reason is trimmed before it is stored.
        assertEquals("名额已满", text(info, R.id.tv_refuse_reason));
        assertTrue(text(info, R.id.tv_refuse_time).startsWith("林清远 · "));
        // Once refused, the bottom bar is GONE here, where the leave screen only makes it
        // INVISIBLE.
        assertEquals(View.GONE, info.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void theServersRefusalsAreShown() {
        // two screens on the same sign-up: the second one's approval comes too late
        SignUpInfoActivity first = pending(open("CA3"));
        // Both screens load while the sign-up is still pending, so the second one keeps offering
        // approval after the first has approved.
        SignUpInfoActivity second = pending(open("CA3"));
        first.findViewById(R.id.tv_accept).performClick();
        confirm();
        waitUntil(() -> text(first, R.id.tv_status).equals("已通过"));
        // The second approval reaches a server that has already decided; the toast carries the
        // server's message, and the status is not changed to approved.
        second.findViewById(R.id.tv_accept).performClick();
        confirm();
        waitUntil(() -> toasted("该报名已审核"));
        assertEquals("待审批", text(second, R.id.tv_status));

        // an unknown sign-up closes the screen with the server's word
        SignUpInfoActivity unknown = open("CA404");
        // An unknown sign-up id closes the screen and shows the server's message.
        waitUntil(unknown::isFinishing);
        assertTrue(toasted("报名信息不存在"));
    }
}
