/*
 * Robolectric tests of one offline course's details screen, course AC3001. Setup logs in and
 * starts the screen through its static starter. It then opens the intent that was sent, takes the
 * introduction tab from the activity's fragment manager and waits for the teacher's name to
 * appear. Each test then reads the introduction, catalogue or evaluations fragment from that same
 * manager and checks its texts, its row counts or the intent the teacher card starts.
 */
package com.zalrivan.gart.teacher.ui.home.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.ui.home.activity.OfflineCourseDetailsActivity;
import com.zalrivan.gart.teacher.ui.home.activity.TeacherInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The tabs of an offline course's details (introduction with the teacher card, catalogue, evaluations), opened as
 * the teacher's course list opens a course of type 2000.
 */
public class OfflineCourseFragmentsTest extends JobTest {
    private OfflineCourseDetailsActivity details;
    private OfflineCourseIntroductionFragment introduction;

    @Before
    public void openTraining() {
        login();
        // The starter is given the application context rather than launched directly. The intent
        // it sends is taken back with nextStarted() and opened, so the screen is built from the
        // same extras the app would pass.
        OfflineCourseDetailsActivity.startActivity(RuntimeEnvironment.getApplication(), "AC3001");
        details = open(OfflineCourseDetailsActivity.class, nextStarted());
        introduction = fragment(details.getSupportFragmentManager(), OfflineCourseIntroductionFragment.class);
        // Tests start only once the teacher's name is shown. Every check in the introduction test
        // reads fields filled by that same load.
        waitUntil(() -> "林清远".equals(text(R.id.tv_title)));
    }

    private String text(int id) {
        // Looks the id up in the introduction fragment's own view, not the activity's, so an id
        // that another tab also uses still resolves to this tab.
        return text(introduction.getView(), id);
    }

    @Test
    public void introductionShowsTheCourseAndFollowsItsTeacher() {
        assertEquals("清远美育工作室 · 国家二级美术师", text(R.id.tv_title1));
        assertEquals("授课地点：杭州市西湖区文三路 398 号 3 楼", text(R.id.tv_study_address));
        assertEquals("关注", text(R.id.tv_follow));
        // The follow label flips on each click: from follow to followed, then back. Each change is
        // waited for rather than asserted at once, so the label may update asynchronously.
        introduction.getView().findViewById(R.id.tv_follow).performClick();
        waitUntil(() -> "已关注".equals(text(R.id.tv_follow)));
        introduction.getView().findViewById(R.id.tv_follow).performClick();
        waitUntil(() -> "关注".equals(text(R.id.tv_follow)));
    }

    @Test
    public void teacherCardOpensTheTeachersPage() {
        introduction.getView().findViewById(R.id.teacher_info).performClick();
        Intent intent = nextStarted();
        assertStarts(TeacherInfoActivity.class, intent);
        // The id under TEACHERID must be this course's teacher, T1001.
        assertEquals("T1001", intent.getStringExtra(TeacherInfoActivity.TEACHERID));
    }

    @Test
    public void catalogueListsTheClassesAndEvaluationsTheCoursesComments() {
        OfflineCourseCatalogueFragment catalogue = fragment(details.getSupportFragmentManager(), OfflineCourseCatalogueFragment.class);
        RecyclerView classes = catalogue.getView().findViewById(R.id.mRv);
        // The catalogue must hold exactly four classes. The first and the fourth are then found by
        // title, so the row search reaches both ends of the list.
        waitUntil(() -> classes.getAdapter().getItemCount() == 4);
        assertNotNull(row(classes, "第一讲 色彩的情绪"));
        assertNotNull(row(classes, "第四讲 作品展"));

        CourseDetailsRecommendFragment evaluations = fragment(details.getSupportFragmentManager(), CourseDetailsRecommendFragment.class);
        RecyclerView comments = evaluations.getView().findViewById(R.id.rv_evaluate);
        // the comment a student left on an earlier period of this course
        waitUntil(() -> row(comments, "老师很耐心，教室环境也好。") != null);
    }
}
