package com.zalrivan.gart.teacher.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.bean.HomeCourseListBean;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The teacher's online courses (CourseListActivity), opened from the home screen's first entry: counts, the three tabs
 * (all, free, paid), the sort row and a course into its details.
 */
public class CourseListActivityTest extends JobTest {
    private Activity courses;

    @Before
    public void openScreen() {
        login();
        courses = open(CourseListActivity.class, null);
        layout(courses.getWindow().getDecorView());
        waitUntil(() -> rows(list(0)) == 2);
    }

    private RecyclerView list(int tab) {
        return page(courses, R.id.vp_main, tab).findViewById(R.id.rv_order);
    }

    @SuppressWarnings("unchecked")
    private HomeCourseListBean.RowsBean first(int tab) {
        return ((BaseQuickAdapter<HomeCourseListBean.RowsBean, ?>) list(tab).getAdapter()).getItem(0);
    }

    @Test
    public void showsTheCountsAndSplitsFreeFromPaidCourses() {
        assertEquals("2", text(courses, R.id.tv_num_1));
        assertEquals("4", text(courses, R.id.tv_num_2));
        ((ViewPager) courses.findViewById(R.id.vp_main)).setCurrentItem(1);
        waitUntil(() -> rows(list(1)) == 1);
        assertEquals("CO1001", first(1).getCourseid());
        ((ViewPager) courses.findViewById(R.id.vp_main)).setCurrentItem(2);
        waitUntil(() -> rows(list(2)) == 1);
        assertEquals("CO1002", first(2).getCourseid());
    }

    @Test
    public void theSortRowReordersTheShownTab() {
        assertEquals("CO1002", first(0).getCourseid());
        // 最高评分
        item(courses.findViewById(R.id.home_type_rv), 1).performClick();
        waitUntil(() -> "CO1001".equals(first(0).getCourseid()));
    }

    @Test
    public void theSortRowStaysOnATabThatHasCourses() {
        ViewPager tabs = courses.findViewById(R.id.vp_main);
        tabs.setCurrentItem(1);
        waitUntil(() -> rows(list(1)) == 1);
        tabs.setCurrentItem(0);
        tabs.setCurrentItem(1);
        assertEquals(View.VISIBLE, courses.findViewById(R.id.home_type_rv).getVisibility());
    }

    @Test
    public void aCourseOpensItsDetails() {
        item(list(0), 0).performClick();
        Intent details = nextStarted();
        assertStarts(CourseDetailsActivity.class, details);
        assertEquals("CO1002", details.getStringExtra("courseid"));
    }
}
