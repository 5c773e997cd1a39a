/*
 * Covers two list screens reached from other pages. The first is the student list opened from an
 * online course's details; the second is the teacher's full course list, opened from 更多 on the
 * teacher page, whose pager pages show all courses, online ones and face-to-face ones. Each test
 * follows the real navigation: it clicks, takes the started intent, opens the target activity with
 * it and reads the list fragment's RecyclerView. Clicking a row is checked by the intent it starts
 * and the ids that intent carries.
 */
package com.zalrivan.gart.teacher.ui.home.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.ui.home.activity.CourseDetailsActivity;
import com.zalrivan.gart.teacher.ui.home.activity.OfflineCourseDetailsActivity;
import com.zalrivan.gart.teacher.ui.home.activity.StudentListActivity;
import com.zalrivan.gart.teacher.ui.home.activity.TeacherAllCourseActivity;
import com.zalrivan.gart.teacher.ui.home.activity.TeacherInfoActivity;
import com.zalrivan.gart.teacher.ui.home.training.StudentInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * The students of an online course (查看学员 on its details) and the teacher's full course list (更多 on the teacher
 * page), each a list fragment in its own screen.
 */
// a tall screen: every course row laid out below the list's header
@Config(qualifiers = "w360dp-h1600dp")
public class CourseStudentsAndTeacherCoursesTest extends JobTest {
    @Before
    public void loggedIn() {
        login();
    }

    @Test
    public void courseStudentsListAndOpenOne() {
        CourseDetailsActivity details = openCourse("CO1001");
        // The details screen's bottom button starts the student list for the course shown, passing
        // the course id as "courseId".
        details.findViewById(R.id.detail_bottom).performClick();
        Intent intent = nextStarted();
        assertStarts(StudentListActivity.class, intent);
        assertEquals("CO1001", intent.getStringExtra("courseId"));
        StudentListActivity screen = open(StudentListActivity.class, intent);
        StudentListFragment list = fragment(screen.getSupportFragmentManager(), StudentListFragment.class);
        RecyclerView students = list.getView().findViewById(R.id.mRv);
        // Waits for both students, since the list loads asynchronously and one present row does
        // not mean the other has loaded.
        waitUntil(() -> row(students, "陈小雨") != null && row(students, "李思涵") != null);
        // Some row shows 100%, a value the list takes from the loaded student data.
        assertNotNull(row(students, "100%"));
        // a student of the other course only
        assertNull(row(students, "王子墨"));
        // Tapping a student row opens that student's info screen with the id under STUDENT_ID.
        row(students, "李思涵").performClick();
        intent = nextStarted();
        assertStarts(StudentInfoActivity.class, intent);
        assertEquals("S2003", intent.getStringExtra(StudentInfoActivity.STUDENT_ID));
    }

    @Test
    public void teacherCoursesByKindOpenTheirDetails() {
        // The static starter is called with the application context, and the started intent is
        // then taken and opened as the page itself.
        TeacherInfoActivity.startActivity(RuntimeEnvironment.getApplication(), "T1001");
        TeacherInfoActivity teacher = open(TeacherInfoActivity.class, nextStarted());
        // the page stands behind its loading skeleton until the first answer
        waitUntil(() -> teacher.findViewById(R.id.course_more) != null);
        teacher.findViewById(R.id.course_more).performClick();
        Intent intent = nextStarted();
        assertStarts(TeacherAllCourseActivity.class, intent);
        TeacherAllCourseActivity screen = open(TeacherAllCourseActivity.class, intent);

        // Page 0 lists every course; page 1 lists online and page 2 face-to-face courses, as the
        // later checks show.
        RecyclerView all = page(screen, 0);
        waitUntil(() -> row(all, "素描基础入门") != null && row(all, "成人油画精修班") != null);
        ((ViewPager) screen.findViewById(R.id.mViewPager)).setCurrentItem(2);
        RecyclerView face = page(screen, 2);
        waitUntil(() -> row(face, "少儿创意美术周末班") != null);
        // The face-to-face page leaves out the online course that page 0 listed.
        assertNull(row(face, "素描基础入门"));
        row(face, "少儿创意美术周末班").performClick();
        intent = nextStarted();
        assertStarts(OfflineCourseDetailsActivity.class, intent);
        // Offline courses open their own details screen and pass the id under the lowercase key
        // "courseid".
        assertEquals("AC3001", intent.getStringExtra("courseid"));

        ((ViewPager) screen.findViewById(R.id.mViewPager)).setCurrentItem(1);
        RecyclerView online = page(screen, 1);
        waitUntil(() -> row(online, "水彩风景写生") != null);
        assertNull(row(online, "成人油画精修班"));
        row(online, "水彩风景写生").performClick();
        intent = nextStarted();
        assertStarts(CourseDetailsActivity.class, intent);
        assertEquals("CO1002", intent.getStringExtra(CourseDetailsActivity.COURSEID));
        // Online courses pass COURSEID and a type of 1; -1 is the fallback, so the check also
        // proves the extra is present.
        assertEquals(1, intent.getIntExtra("type", -1));
    }

    /**
     * Returns the list of the i-th TeacherAllCourseFragment, one per pager page, matching the
     * indexes used with setCurrentItem.
     */
    private static RecyclerView page(TeacherAllCourseActivity screen, int i) {
        return fragment(screen.getSupportFragmentManager(), TeacherAllCourseFragment.class, i).getView().findViewById(R.id.mRv);
    }
}
