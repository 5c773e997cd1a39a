package com.zalrivan.gart.teacher.ui.home.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * All of a teacher's courses (TeacherAllCourseActivity), opened from the home page's "more courses" with the teacher's id:
 * all, online and face-to-face tabs, a course into its details.
 */
public class TeacherAllCourseActivityTest extends JobTest {
    private Activity all;

    @Before
    public void openScreen() {
        login();
        all = open(TeacherAllCourseActivity.class, new Intent(RuntimeEnvironment.getApplication(), TeacherAllCourseActivity.class).putExtra("teacherId", "T1001"));
        layout(all.getWindow().getDecorView());
    }

    private RecyclerView list(int tab) {
        return page(all, R.id.mViewPager, tab).findViewById(R.id.mRv);
    }

    @Test
    public void theTabsSplitOnlineFromFaceToFaceCourses() {
        waitUntil(() -> rows(list(0)) == 4);
        ((ViewPager) all.findViewById(R.id.mViewPager)).setCurrentItem(2);
        waitUntil(() -> rows(list(2)) == 2);
        // the teacher's own list starts with a header row
        item(list(2), 1).performClick();
        assertStarts(OfflineCourseDetailsActivity.class, nextStarted());
        ((ViewPager) all.findViewById(R.id.mViewPager)).setCurrentItem(1);
        waitUntil(() -> rows(list(1)) == 2);
        item(list(1), 1).performClick();
        Intent details = nextStarted();
        assertStarts(CourseDetailsActivity.class, details);
        assertEquals(1, details.getIntExtra("type", -1));
    }
}
