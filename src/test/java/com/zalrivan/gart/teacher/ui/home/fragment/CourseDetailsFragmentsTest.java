/*
 * Opens an online course's details screen in each test with openCourse and checks its three tab
 * fragments. The introduction loads the course profile into a WebView, the catalogue lists
 * chapters that a sort control reverses, and the comment tab lets a comment be featured, appealed
 * or filtered by rating. Tab fragments are looked up in the details activity's fragment manager on
 * every call. comments() also moves the pager to page 2 before looking, so calling it changes the
 * visible page.
 */
package com.zalrivan.gart.teacher.ui.home.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.ui.home.activity.CourseDetailsActivity;
import com.zalrivan.gart.teacher.ui.home.activity.EvaluationAppealActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.ComplainDetailsActivity;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tabs of an online course's details (简介, 目录, 评价), opened from the course list as it opens them.
 */
public class CourseDetailsFragmentsTest extends JobTest {
    /**
     * Set by each test through openCourse; tab, comments and lessons read it, so they only work
     * after that call.
     */
    private CourseDetailsActivity details;

    @Before
    public void loggedIn() {
        login();
    }

    private <T extends Fragment> T tab(Class<T> type) {
        return fragment(details.getSupportFragmentManager(), type);
    }

    /**
     * Switching to page 2 first is what makes the comment fragment's list present before it is
     * read.
     */
    private RecyclerView comments() {
        ((ViewPager) details.findViewById(R.id.vpage)).setCurrentItem(2);
        return tab(CourseDetailsRecommendFragment.class).getView().findViewById(R.id.rv_evaluate);
    }

    private ExpandableListView lessons() {
        return tab(CourseDetailsListFragment.class).getView().findViewById(R.id.expandList);
    }

    @Test
    public void introductionShowsTheCourseProfile() {
        details = openCourse("CO1002");
        WebView web = tab(CourseDetailsIntroductionFragment.class).getView().findViewById(R.id.course_wv);
        // The HTML arrives through loadDataWithBaseURL after the profile loads, so the data is
        // checked only once the shadow records a call.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>户外写生全流程，掌握湿画法。</p>"));
    }

    @Test
    public void sortTurnsTheChapterOrderAround() {
        details = openCourse("CO1001");
        waitUntil(() -> lessons().getExpandableListAdapter() != null);
        ExpandableListAdapter chapters = lessons().getExpandableListAdapter();
        assertEquals("第一章 认识线条", chapters.getGroup(0));
        // After the sort click the same adapter object returns the chapters in reversed order, so
        // it is updated in place rather than replaced.
        tab(CourseDetailsListFragment.class).getView().findViewById(R.id.ll_sort).performClick();
        assertEquals("第二章 光影关系", chapters.getGroup(0));
        assertEquals("第一章 认识线条", chapters.getGroup(1));
        // the first lesson of the first chapter now is the last chapter's
        lessons().expandGroup(0);
        // In an ExpandableListView's flat positions, group 0 sits at 0 and its first child at 1
        // once the group is expanded, so position 1 is the first lesson of the chapter now on top.
        lessons().performItemClick(null, 1, 0);
        assertEquals("L3", nextStarted().getStringExtra("lessonid"));
    }

    @Test
    public void commentCanBeFeaturedAndItsAppealLooked() {
        details = openCourse("CO1002");
        waitUntil(() -> row(comments(), "子墨") != null);
        assertEquals("1", text(tab(CourseDetailsRecommendFragment.class).getView(), R.id.tv_num_2_new));
        View comment = row(comments(), "子墨");
        assertEquals("设为精选", text(comment, R.id.item_set_add_tv));
        comment.findViewById(R.id.item_set_add_tv).performClick();
        // Featuring asks for a confirmation before the request is made.
        confirm();
        waitUntil(() -> "取消精选".equals(text(row(comments(), "子墨"), R.id.item_set_add_tv)));

        // The row is looked up again because the list is redrawn after featuring, and the earlier
        // view may no longer show the current row.
        comment = row(comments(), "子墨");
        assertEquals("申诉详情", text(comment, R.id.item_set_add_btn));
        comment.findViewById(R.id.item_set_add_btn).performClick();
        Intent intent = nextStarted();
        assertStarts(ComplainDetailsActivity.class, intent);
        assertEquals("CM2", intent.getStringExtra(ComplainDetailsActivity.ID));
        // Defaults to 0 when absent, so the assertion also proves that the status extra is sent.
        assertEquals(1, intent.getIntExtra(ComplainDetailsActivity.STATUS, 0));
    }

    @Test
    public void appealedCommentTurnsToItsDetails() {
        details = openCourse("CO1001");
        waitUntil(() -> row(comments(), "小雨") != null);
        row(comments(), "小雨").findViewById(R.id.item_set_add_btn).performClick();
        Intent intent = nextStarted();
        assertStarts(EvaluationAppealActivity.class, intent);
        assertEquals("CM1", intent.getStringExtra(EvaluationAppealActivity.EVALUATIONID));
        assertEquals("讲得很细，孩子很喜欢！", intent.getStringExtra(EvaluationAppealActivity.CONTENT));

        // Submitting the appeal on its own screen must change the comment's button on the
        // still-open details screen to 申诉详情.
        EvaluationAppealActivity appeal = open(EvaluationAppealActivity.class, intent);
        ((android.widget.EditText) appeal.findViewById(R.id.et_content)).setText("评价与事实不符");
        appeal.findViewById(R.id.confirm_button).performClick();
        waitUntil(() -> "申诉详情".equals(text(row(comments(), "小雨"), R.id.item_set_add_btn)));
    }

    @Test
    public void filterRowShowsOnlyTheMatchingComments() {
        details = openCourse("CO1002");
        waitUntil(() -> row(comments(), "子墨") != null);
        RecyclerView filters = details.findViewById(R.id.home_type_rv);
        // Runs pending main-thread work so the filter row has laid out its children before
        // getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idle();
        View empty = tab(CourseDetailsRecommendFragment.class).getView().findViewById(R.id.tv_empty_name);
        filters.getChildAt(1).performClick(); // 好评: the course's only comment has two stars
        // The empty view stands for a filter that matches no comment.
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertNull(row(comments(), "子墨"));
        filters.getChildAt(2).performClick(); // 差评
        waitUntil(() -> row(comments(), "子墨") != null);
        assertEquals(View.GONE, empty.getVisibility());
    }
}
