package com.zalrivan.gart.teacher.ui.home.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.ui.home.activity.CourseDetailsActivity;
import com.zalrivan.gart.teacher.ui.home.activity.CourseListActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 在线课程 screen (the home entrance's first cell): the teacher's courses per tab, sorted by the chips above.
 */
public class CourseListFragmentTest extends JobTest {
    private CourseListActivity screen;

    @Before
    public void openScreen() {
        login();
        screen = open(CourseListActivity.class, null);
    }

    /** The course titles tab i lists, top to bottom, once it has loaded. */
    private List<String> titles(int tab) {
        RecyclerView rv = list(tab);
        List<String> titles = new ArrayList<>();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAt(i).findViewById(R.id.course_title) != null) {
                titles.add(text(rv.getChildAt(i), R.id.course_title));
            }
        }
        return titles;
    }

    private RecyclerView list(int tab) {
        return fragment(screen.getSupportFragmentManager(), CourseListFragment.class, tab).getView().findViewById(R.id.rv_order);
    }

    @Test
    public void listsTheCoursesNewestFirstAndOpensOne() {
        waitUntil(() -> titles(0).size() == 2);
        assertEquals(Arrays.asList("水彩风景写生", "素描基础入门"), titles(0));
        View course = row(list(0), "素描基础入门");
        assertEquals("免费", text(course, R.id.courses_price));
        course.performClick();
        Intent intent = nextStarted();
        assertStarts(CourseDetailsActivity.class, intent);
        assertEquals("CO1001", intent.getStringExtra(CourseDetailsActivity.COURSEID));
        assertEquals(1, intent.getIntExtra("type", 0));
    }

    @Test
    public void tabsSplitFreeAndPaidCoursesAndKeepTheirSortRow() {
        ViewPager pager = screen.findViewById(R.id.vp_main);
        View sortRow = screen.findViewById(R.id.home_type_rv);
        waitUntil(() -> titles(0).size() == 2);
        pager.setCurrentItem(1);
        waitUntil(() -> titles(1).size() == 1);
        assertEquals(Arrays.asList("素描基础入门"), titles(1));
        assertEquals(View.VISIBLE, sortRow.getVisibility());
        pager.setCurrentItem(2);
        waitUntil(() -> titles(2).size() == 1);
        assertEquals(Arrays.asList("水彩风景写生"), titles(2));
        assertEquals(View.VISIBLE, sortRow.getVisibility());
    }

    @Test
    public void sortChipReordersTheTab() {
        waitUntil(() -> titles(0).size() == 2);
        RecyclerView chips = screen.findViewById(R.id.home_type_rv);
        chips.getChildAt(1).performClick(); // 最高评分
        waitUntil(() -> titles(0).get(0).equals("素描基础入门"));
        assertEquals(Arrays.asList("素描基础入门", "水彩风景写生"), titles(0));
    }
}
