/*
 * Drives the teacher's evaluation list under Robolectric. After logging in, the setup opens the
 * screen for teacher T1001 and waits for five rows, so each test starts from a loaded list. Each
 * test then acts on a row's views and checks two things: the row's bean in the adapter and the
 * text the row shows. rows() gives null until the list carries a BaseQuickAdapter, and indexOf
 * finds a row by business type so that the course test does not depend on row order.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.bean.TeacherInfoEvaluateBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * All evaluations of the teacher (CommentListActivity), opened from the home page's "more evaluations" for a result.
 */
public class CommentListActivityTest extends JobTest {
    /**
     * The screen under test, opened again in each setup; the course test also reads its finishing
     * state and its result code.
     */
    private Activity list;

    @Before
    public void openScreen() {
        login();
        // The teacher id goes into a Bundle that is put on the intent as extras, rather than set
        // as a direct extra.
        Bundle bundle = new Bundle();
        bundle.putString("teacherId", "T1001");
        list = open(CommentListActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class).putExtras(bundle));
        // rows() is null while the loading skeleton is shown, so the null check has to come first
        // or getData() would throw.
        waitUntil(() -> rows() != null && rows().getData().size() == 5);
    }

    @Test
    public void featuringTakesTheServersAnswer() {
        // Tapping the first row's feature control raises a confirmation, and the wait on the
        // selected flag turning "Y" makes sure the label is checked only after the server's answer
        // has reached the adapter.
        item(rv(), 0).findViewById(R.id.item_set_add_tv).performClick();
        confirm();
        waitUntil(() -> "Y".equals(rows().getItem(0).getSelected()));
        assertEquals("取消精选", text(item(rv(), 0), R.id.item_set_add_tv));
    }

    @Test
    public void anAppealSentFromARowMarksThatRow() {
        // The appeal button only records a started intent, so the test opens
        // EvaluationAppealActivity from it itself and fills in the reason.
        item(rv(), 0).findViewById(R.id.item_set_add_btn).performClick();
        Activity appeal = open(EvaluationAppealActivity.class, nextStarted());
        ((EditText) appeal.findViewById(R.id.et_content)).setText("学员评价与事实不符");
        appeal.findViewById(R.id.confirm_button).performClick();
        // The appeal screen has to finish first; only after that does the list's row pick up
        // complaintflag "Y" and change its button text.
        waitUntil(appeal::isFinishing);
        waitUntil(() -> "Y".equals(rows().getItem(0).getComplaintflag()));
        assertEquals("申诉详情", text(item(rv(), 0), R.id.item_set_add_btn));
    }

    @Test
    public void evaluatedCourseOpensItOrReturnsToTheOrderPage() {
        // Type 1000 is the row whose course title opens the course details, and type 1002 is the
        // row whose title closes the list with RESULT_OK; each is looked up, so the checks hold
        // whatever order the server returns.
        int course = indexOf(1000);
        item(rv(), course).findViewById(R.id.courses_title).performClick();
        Intent details = nextStarted();
        assertStarts(CourseDetailsActivity.class, details);
        // The courseid extra must equal the tapped row's businessid.
        assertEquals(rows().getItem(course).getBusinessid(), details.getStringExtra("courseid"));

        item(rv(), indexOf(1002)).findViewById(R.id.courses_title).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
    }

    /**
     * Linear search over the loaded rows, where the first match wins; a type that is absent fails
     * the test with an AssertionError instead of returning -1.
     */
    private int indexOf(int businesstype) {
        for (int i = 0; i < rows().getData().size(); i++) {
            if (rows().getItem(i).getBusinesstype() == businesstype) return i;
        }
        throw new AssertionError("no evaluation of type " + businesstype);
    }

    private RecyclerView rv() {
        return list.findViewById(R.id.comment_list);
    }

    /** The list's rows; null while the loading skeleton stands in for them. */
    @SuppressWarnings("unchecked")
    private BaseQuickAdapter<TeacherInfoEvaluateBean.RowsBean, ?> rows() {
        // The instanceof check guards the cast, so while any other adapter sits on the list this
        // returns null instead of throwing ClassCastException.
        return rv().getAdapter() instanceof BaseQuickAdapter ? (BaseQuickAdapter<TeacherInfoEvaluateBean.RowsBean, ?>) rv().getAdapter() : null;
    }
}
