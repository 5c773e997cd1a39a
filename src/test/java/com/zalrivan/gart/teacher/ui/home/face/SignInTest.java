/*
 * Covers signing a student in by course code and confirming the start of the lesson. codeEntry()
 * opens SignForNumActivity for order O4011 with orderType 1062, the values the order list's sign
 * dialog passes. Entering the code is enough for it to be checked; the right code opens
 * SignInfoActivity and closes the entry, and committing there starts the lesson, which an open
 * FaceDetailsActivity then shows.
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
import static org.junit.Assert.assertTrue;

/**
 * Signing a student in by the course code (SignForNumActivity, as the sign dialog opens it) and confirming the
 * lesson's start (SignInfoActivity).
 */
public class SignInTest extends JobTest {

    @Before
    public void loggedIn() {
        login();
    }

    private SignForNumActivity codeEntry() {
        SignForNumActivity.getInstance(RuntimeEnvironment.getApplication(), "O4011", 1062);
        return open(SignForNumActivity.class, nextStarted());
    }

    @Test
    public void aWrongCodeIsMarkedAndTheEntryStaysOpen() {
        SignForNumActivity entry = codeEntry();
        ((EditText) entry.findViewById(R.id.zedit_code)).setText("000000");
        waitUntil(() -> "课程码错误，请确认课程码".equals(text(entry, R.id.tv_tips)));
        assertTrue(!entry.isFinishing());
    }

    @Test
    public void theRightCodeStartsTheLessonAndTheOrderFollows() {
        // the student signed in to this order once before
        backend.store.find("orders", "orderid", "O4011").addProperty("signins", 1);
        FaceDetailsActivity.getInstance(RuntimeEnvironment.getApplication(), "O4011", 1062);
        // The details page is opened first so the test can watch it switch from "待面授" to "授课中"
        // after the start.
        FaceDetailsActivity details = open(FaceDetailsActivity.class, nextStarted());
        waitUntil(() -> "待面授".equals(text(details, R.id.tv_status)));

        SignForNumActivity entry = codeEntry();
        ((EditText) entry.findViewById(R.id.zedit_code)).setText("618203");
        Intent confirm = nextStarted();
        assertStarts(SignInfoActivity.class, confirm);
        assertEquals("618203", confirm.getStringExtra("captcha"));
        assertTrue(entry.isFinishing());

        SignInfoActivity info = open(SignInfoActivity.class, confirm);
        View screen = info.getWindow().getDecorView();
        waitUntil(() -> text(screen, R.id.tv_name).equals("签到学员：王子墨"));
        assertTrue(text(screen, R.id.tv_course_address).startsWith("授课地址：杭州市拱墅区大关苑"));
        assertEquals("签到课时：第二次课", text(screen, R.id.tv_course_num));
        info.findViewById(R.id.tv_commit).performClick();
        // After commit the success block shows and the commit button is hidden, so the start
        // cannot be sent twice from this page.
        waitUntil(() -> info.findViewById(R.id.ll_success).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, info.findViewById(R.id.tv_commit).getVisibility());
        waitUntil(() -> "授课中".equals(text(details, R.id.tv_status)));
    }

    @Test
    public void aLessonStartsOnlyOnce() {
        SignForNumActivity entry = codeEntry();
        ((EditText) entry.findViewById(R.id.zedit_code)).setText("618203");
        Intent confirm = nextStarted();
        SignInfoActivity first = open(SignInfoActivity.class, confirm);
        // Both confirmation pages come from one intent; the second to commit is refused with
        // "订单当前不能开始授课" and keeps its button.
        SignInfoActivity second = open(SignInfoActivity.class, confirm);
        waitUntil(() -> text(second, R.id.tv_name).equals("签到学员：王子墨"));
        first.findViewById(R.id.tv_commit).performClick();
        waitUntil(() -> first.findViewById(R.id.ll_success).getVisibility() == View.VISIBLE);
        second.findViewById(R.id.tv_commit).performClick();
        waitUntil(() -> "订单当前不能开始授课".equals(toast()));
        assertEquals(View.VISIBLE, second.findViewById(R.id.tv_commit).getVisibility());
    }
}
