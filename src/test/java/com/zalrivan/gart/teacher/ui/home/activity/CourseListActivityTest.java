/*
 * Opens the teacher's course list, lays it out and waits until tab 0's list holds two rows. The
 * list(tab) and course(tab, row) helpers then reach each ViewPager page's RecyclerView and the
 * beans in its adapter. Tests check the row order and the tap into details, the header counts, and
 * the all/free/paid split with the shared sort row. The last test re-sorts tab 0.
 */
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
    /**
     * The list screen, opened and laid out afresh in each setup.
     */
    private Activity courses;

    @Before
    public void openScreen() {
        login();
        courses = open(CourseListActivity.class, null);
        layout(courses.getWindow().getDecorView());
        waitUntil(() -> rows(list(0)) == 2);
    }

    private RecyclerView list(int tab) {
        // page() finds the tab's page in vp_main, and every page has its own rv_order list, so tab
        // chooses which list is read.
        return page(courses, R.id.vp_main, tab).findViewById(R.id.rv_order);
    }

    @SuppressWarnings("unchecked")
    private HomeCourseListBean.RowsBean course(int tab, int row) {
        // This is an unchecked cast to the adapter's row type; row indexes follow the adapter's
        // current order.
        return ((BaseQuickAdapter<HomeCourseListBean.RowsBean, ?>) list(tab).getAdapter()).getItem(row);
    }

    @Test
    public void listsTheCoursesNewestFirstAndOpensOne() {
        assertEquals("水彩风景写生", text(item(list(0), 0), R.id.course_title));
        // Row 1 is CO1001, and its title and free label are checked before it is tapped.
        View sketch = item(list(0), 1);
        assertEquals("素描基础入门", text(sketch, R.id.course_title));
        assertEquals("免费", text(sketch, R.id.courses_price));
        sketch.performClick();
        Intent details = nextStarted();
        assertStarts(CourseDetailsActivity.class, details);
        // The id is read under CourseDetailsActivity.COURSEID, with type 1 sent alongside it.
        assertEquals("CO1001", details.getStringExtra(CourseDetailsActivity.COURSEID));
        assertEquals(1, details.getIntExtra("type", 0));
    }

    @Test
    public void showsTheCountsAndSplitsFreeFromPaidCoursesEachWithTheSortRow() {
        // The two header counts are compared as displayed text, not as numbers.
        assertEquals("2", text(courses, R.id.tv_num_1));
        assertEquals("4", text(courses, R.id.tv_num_2));
        ViewPager tabs = courses.findViewById(R.id.vp_main);
        View sortRow = courses.findViewById(R.id.home_type_rv);
        // Tab 1 holds only CO1001 and tab 2 only CO1002; each switch waits for that page's single
        // row before reading it.
        tabs.setCurrentItem(1);
        waitUntil(() -> rows(list(1)) == 1);
        assertEquals("CO1001", course(1, 0).getCourseid());
        // The sort row sits outside the pager, so the same view must stay visible whichever tab is
        // shown.
        assertEquals(View.VISIBLE, sortRow.getVisibility());
        tabs.setCurrentItem(2);
        waitUntil(() -> rows(list(2)) == 1);
        assertEquals("CO1002", course(2, 0).getCourseid());
        assertEquals(View.VISIBLE, sortRow.getVisibility());
        // back on a tab that has courses, the row stays
        tabs.setCurrentItem(0);
        tabs.setCurrentItem(1);
        assertEquals(View.VISIBLE, sortRow.getVisibility());
    }

    @Test
    public void theSortRowReordersTheShownTab() {
        // The default order puts CO1002 first; the second sort entry has to move CO1001 to the
        // top, with CO1002 second.
        assertEquals("CO1002", course(0, 0).getCourseid());
        // 最高评分
        item(courses.findViewById(R.id.home_type_rv), 1).performClick();
        waitUntil(() -> "CO1001".equals(course(0, 0).getCourseid()));
        assertEquals("CO1002", course(0, 1).getCourseid());
    }
}
