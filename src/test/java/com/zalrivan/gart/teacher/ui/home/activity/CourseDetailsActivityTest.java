/*
 * Opens course CO1001 through the inherited openCourse helper and checks the course screen. It
 * covers the title, price and tag views, the share popup's copy action that writes a link to the
 * clipboard, and the extras a lesson tap sends to the player. The last test edits the backend's
 * course record between launching and destroying the player, so only a fresh fetch can show the
 * new name. That is why the tags are counted again afterwards.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonElement;
import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An online course's details (CourseDetailsActivity), opened as the course lists open it: details and tags, the share
 * link, a lesson into the player, and the refresh when playback ends.
 */
public class CourseDetailsActivityTest extends JobTest {

    @Before
    public void loggedIn() {
        login();
    }

    @Test
    public void showsTheCourseWithItsTags() {
        Activity details = openCourse("CO1001");
        assertEquals("素描基础入门", text(details, R.id.tv_title));
        assertEquals("免费", text(details, R.id.tv_price));
        FlexboxLayout tags = details.findViewById(R.id.flex_course);
        // The seed course carries two tags, each a child view of the FlexboxLayout; the first
        // child's text is read directly.
        assertEquals(2, tags.getChildCount());
        assertEquals("零基础", ((TextView) tags.getChildAt(0)).getText().toString());
    }

    @Test
    public void aFreeCoursesLinkIsThePublicCoursePage() {
        Activity details = openCourse("CO1001");
        click(details.findViewById(R.id.iv_share));
        // The share sheet is a PopupWindow rather than part of the activity's view tree, so it is
        // reached through the application shadow's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_share_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // The assertion stops at "sharecode=", so whatever code follows is not checked.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString()
                .startsWith("http://h5.example:10012/#/h5/course/publicCourseDetails?courseid=CO1001&sharecode="));
    }

    @Test
    public void aLessonOpensThePlayerOnIt() {
        Activity details = openCourse("CO1001");
        // Chapter 0, lesson 1: the player intent must carry this same pair as ontIndex 0 and
        // twoIndex 1, with L2 as that lesson's id.
        tapLesson(details, 0, 1);
        Intent play = nextStarted();
        assertStarts(CourseDetailsPlayActivity.class, play);
        assertEquals("CO1001", play.getStringExtra("courseid"));
        assertEquals("L2", play.getStringExtra("lessonid"));
        // Each default is -1, so a missing extra fails instead of passing by accident against an
        // expected 0 or 1.
        assertEquals(1, play.getIntExtra("status", -1));
        assertEquals(0, play.getIntExtra("ontIndex", -1));
        assertEquals(1, play.getIntExtra("twoIndex", -1));
        assertEquals(1, play.getIntExtra("type", -1));
    }

    @Test
    public void leavingThePlayerRefreshesTheDetails() {
        Activity details = openCourse("CO1001");
        tapLesson(details, 0, 0);
        // launch hands back the controller rather than an activity, so the test can drive the
        // player's lifecycle itself.
        ActivityController<CourseDetailsPlayActivity> player = launch(CourseDetailsPlayActivity.class, nextStarted());
        synchronized (backend.store) {
            // the course is renamed while it plays
            for (JsonElement c : backend.store.root.getAsJsonArray("courses")) {
                if ("CO1001".equals(c.getAsJsonObject().get("courseid").getAsString())) {
                    // The rename is made while holding the store's lock, on the record whose
                    // courseid is CO1001.
                    c.getAsJsonObject().addProperty("name", "素描基础入门（新版）");
                }
            }
        }
        // Pause, stop and destroy in that order take the player down; the details screen has to
        // fetch again, because the new title exists only in the edited store.
        player.pause().stop().destroy();
        waitUntil(() -> "素描基础入门（新版）".equals(text(details, R.id.tv_title)));
        // the tags are built once, not again on each refresh
        assertEquals(2, ((FlexboxLayout) details.findViewById(R.id.flex_course)).getChildCount());
    }
}
