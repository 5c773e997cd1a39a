/*
 * Walks the teacher's evaluation screens. MyCommentActivity shows a score summary, two filter
 * dropdowns and per-row actions, and ComplainActivity lists the appeal records.
 * ComplainDetailsActivity opens either by appeal id from that list or by comment id from a
 * comment's button. myComments() opens the evaluation list and waits until all five rows and the
 * count header have loaded. Each test logs in itself, and every started intent is taken with
 * nextStarted and checked for its target and extras.
 */
package com.zalrivan.gart.teacher.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.ui.home.activity.CourseDetailsActivity;
import com.zalrivan.gart.teacher.ui.home.activity.EvaluationAppealActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.ComplainActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.ComplainDetailsActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.MyCommentActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** My evaluations, the appeal records and an appeal's details. */
public class CommentTest extends JobTest {

    /**
     * Returns only once both the five rows and the count header show, so callers can assert on
     * either straight away.
     */
    private static Activity myComments() {
        Activity comments = open(MyCommentActivity.class, null);
        RecyclerView list = comments.findViewById(R.id.rv_comment_list);
        waitUntil(() -> rows(list) == 5 && "5条评价".equals(text(comments, R.id.tv_count)));
        return comments;
    }

    @Test
    public void evaluationsShowTheirStatsAndFilter() {
        login();
        Activity comments = myComments();
        RecyclerView list = comments.findViewById(R.id.rv_comment_list);
        // The average is 4.0, and with five evaluations the bar values match percentages: 40 for
        // two five-star ratings and 20 for one two-star rating.
        assertEquals("4.0", text(comments, R.id.tv_score));
        assertEquals(40, ((ProgressBar) comments.findViewById(R.id.progressBar5)).getProgress());
        assertEquals(20, ((ProgressBar) comments.findViewById(R.id.progressBar2)).getProgress());

        // ll2 opens the dropdown panel; its third option picks 差评, updates the tag and leaves one
        // matching row.
        comments.findViewById(R.id.ll2).performClick();
        assertEquals(View.VISIBLE, comments.findViewById(R.id.ll_dialog).getVisibility());
        item(comments.findViewById(R.id.rv2), 2).performClick();
        assertEquals("差评", text(comments, R.id.tv_tag2));
        waitUntil(() -> rows(list) == 1);
        assertEquals("视频有点短，不够过瘾。", text(item(list, 0), R.id.item_set_content));

        // The filters combine: the second filter's fourth option leaves one row, and choosing 线上点评
        // in the first filter on top of it leaves none.
        comments.findViewById(R.id.ll2).performClick();
        item(comments.findViewById(R.id.rv2), 3).performClick();
        waitUntil(() -> rows(list) == 1 && "讲得很细，孩子很喜欢！".equals(text(item(list, 0), R.id.item_set_content)));
        comments.findViewById(R.id.ll1).performClick();
        item(comments.findViewById(R.id.rv1), 3).performClick();
        assertEquals("线上点评", text(comments, R.id.tv_tag1));
        waitUntil(() -> rows(list) == 0);

        // The top-right entry opens the appeal records.
        comments.findViewById(R.id.tv_right).performClick();
        assertStarts(ComplainActivity.class, nextStarted());
    }

    @Test
    public void rowsSetFeaturedAppealAndOpenTheCourse() {
        login();
        Activity comments = myComments();
        RecyclerView list = comments.findViewById(R.id.rv_comment_list);
        assertEquals("设为精选", text(item(list, 0), R.id.item_set_add_tv));
        // Featuring goes through a confirm dialog, after which the same row's label switches to
        // removing the feature.
        item(list, 0).findViewById(R.id.item_set_add_tv).performClick();
        confirm();
        waitUntil(() -> "取消精选".equals(text(item(list, 0), R.id.item_set_add_tv)));

        // appealed already: its details; not yet: a new appeal
        assertEquals("申诉详情", text(item(list, 2), R.id.item_set_add_btn));
        // A row already appealed passes its appeal id and status, here CM2 with 1, to the details
        // screen.
        item(list, 2).findViewById(R.id.item_set_add_btn).performClick();
        Intent details = nextStarted();
        assertStarts(ComplainDetailsActivity.class, details);
        assertEquals("CM2", details.getStringExtra(ComplainDetailsActivity.ID));
        assertEquals(1, details.getIntExtra(ComplainDetailsActivity.STATUS, -1));
        // The first row has no appeal yet, so its button starts a new appeal instead.
        item(list, 0).findViewById(R.id.item_set_add_btn).performClick();
        assertStarts(EvaluationAppealActivity.class, nextStarted());

        // the oldest is on an online course
        item(list, 4).findViewById(R.id.courses_title).performClick();
        Intent course = nextStarted();
        assertStarts(CourseDetailsActivity.class, course);
        assertEquals("CO1001", course.getStringExtra(CourseDetailsActivity.COURSEID));
    }

    @Test
    public void appealRecordsOpenTheirDetails() {
        login();
        Activity records = open(ComplainActivity.class, null);
        RecyclerView list = records.findViewById(R.id.smart_rv);
        waitUntil(() -> rows(list) == 1);
        // below the list's header row
        assertEquals("处理中", text(item(list, 1), R.id.tv_status));
        assertEquals("对学员子墨的评价发起申诉", text(item(list, 1), R.id.tv_name));
        item(list, 1).performClick();
        Intent intent = nextStarted();
        assertEquals("CP1", intent.getStringExtra(ComplainDetailsActivity.ID));
        // This intent is replayed into ComplainDetailsActivity below, so the details screen sees
        // exactly the extras the record list sent.
        assertEquals(0, intent.getIntExtra(ComplainDetailsActivity.STATUS, -1));

        Activity details = open(ComplainDetailsActivity.class, intent);
        waitUntil(() -> "处理中".equals(text(details, R.id.tv_status)));
        assertEquals("课程时长在详情页已写明，评价与事实不符。", text(details, R.id.tv_content2));
        assertEquals("对学员:子墨的评价发起申诉", text(details, R.id.tv_name));
        // No submit button is shown while the appeal is being processed.
        assertEquals(View.GONE, details.findViewById(R.id.tv_commit).getVisibility());
        // The details list holds one processing entry for this appeal.
        waitUntil(() -> ((RecyclerView) details.findViewById(R.id.rv_details)).getAdapter().getItemCount() == 1);

        // from the comment's appeal button: the same appeal by its comment
        ComplainDetailsActivity.getInstance(RuntimeEnvironment.getApplication(), "CM2", 1);
        Activity byComment = open(ComplainDetailsActivity.class, nextStarted());
        waitUntil(() -> "处理中".equals(text(byComment, R.id.tv_status)));
        // Opened by comment id, the screen shows the text of the appealed comment.
        assertEquals("视频有点短，不够过瘾。", text(byComment, R.id.tv_content1));
    }
}
