/*
 * Robolectric tests of the teacher's own home page. Each test logs in, starts TeacherInfoActivity
 * through its static starter with the cached profile's teacher id, and builds it from the queued
 * intent. It then polls until the title, the courses and the evaluations have arrived, and only
 * after that drives a view. The helpers courses() and evaluations() read the two lists' adapters
 * back, so assertions can check the bound beans as well as the text on screen. Every click that
 * opens a screen is followed by exactly one nextStarted() read, so clicks and reads must stay
 * paired or later assertions read the wrong intent.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.LoginActivity;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.appmanager.AppDataManager;
import com.zalrivan.gart.teacher.bean.HomeCourseListBean;
import com.zalrivan.gart.teacher.bean.TeacherInfoEvaluateBean;
import com.zalrivan.gart.teacher.bean.UserInfoBean;
import com.zalrivan.gart.teacher.event.InitEvent;
import com.zalrivan.gart.teacher.ui.home.face.OnlineSetActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.ApplyForOpenServiceActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.ApplyStatusActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.ComplainDetailsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The teacher's home page (TeacherInfoActivity), opened from the home screen's head with the teacher's own id: profile,
 * courses with their tabs, featured evaluations and the links and row actions on them.
 */
public class TeacherInfoActivityTest extends JobTest {
    /**
     * The activity opened in openOwnPage; text(int), courses(), evaluations() and indexOf all read
     * from it.
     */
    private Activity page;

    @Before
    public void openOwnPage() {
        // Must come before cacheProfile(), which supplies the id the page is opened with.
        login();
        // The static starter only queues an intent on the application; open() builds the activity
        // from the intent that nextStarted() takes off that queue.
        TeacherInfoActivity.startActivity(RuntimeEnvironment.getApplication(), cacheProfile().getTeacherid());
        page = open(TeacherInfoActivity.class, nextStarted());
        // the loading skeleton stands in for the page until the first answer
        waitUntil(() -> page.findViewById(R.id.tv_title) != null && "林清远".equals(text(R.id.tv_title)) && courses().getData().size() > 0 && evaluations().getData().size() > 0);
    }

    @Test
    public void showsProfileFirstCoursesAndFeaturedEvaluations() {
        assertTrue(text(R.id.tv_name).startsWith("清远美育工作室"));
        assertEquals(3, courses().getData().size());
        assertEquals(3, evaluations().getData().size());
        // The seeded value for this counter, checked only as the text the page binds.
        assertEquals("5", text(R.id.tv_rv_num_3));
        // each row rates by its own comments: one of two stars, none for the period
        RecyclerView list = page.findViewById(R.id.course_rv);
        // Rows are found by course title rather than position, so the check does not depend on the
        // order the server returns them in.
        assertEquals("2.0", text(row(list, "水彩风景写生"), R.id.course_eva_num));
        assertEquals("0条评价", text(row(list, "少儿创意美术周末班"), R.id.course_eva));
        // the online services at their prices
        assertEquals("作品点评 · ¥30.00", text(item(page.findViewById(R.id.teacher_rv), 1), R.id.item_set_title));
        // Index 0 of teacher_rv is not a priced service here; the priced rows start at index 1.
        assertEquals("视频连线 · ¥80.00", text(item(page.findViewById(R.id.teacher_rv), 2), R.id.item_set_title));

        // the two-star comment becomes a five-star one: 23 stars over 5 comments
        backend.store.find("comments", "commentid", "CM2").addProperty("star", 5);
        // A fresh instance is opened because the first page already bound its figures; only a new
        // request picks up the edited star.
        TeacherInfoActivity.startActivity(RuntimeEnvironment.getApplication(), "T1001");
        Activity again = open(TeacherInfoActivity.class, nextStarted());
        // Before the edit the same five comments summed to 20 stars (23 minus the 3 added), which
        // would read 4.0; polling for 4.6 shows the score is recomputed from the stored stars.
        waitUntil(() -> again.findViewById(R.id.home_sort) != null && "4.6".equals(text(again, R.id.home_sort)));
    }

    @Test
    public void followAsksTheServerAndShowsTheAnswer() {
        click(page.findViewById(R.id.tv_follow));
        // The follow request is asynchronous, so the label is polled rather than read right after
        // the click.
        waitUntil(() -> "已关注".equals(text(R.id.tv_follow)));
    }

    @Test
    public void faceToFaceTabListsTrainingsWhichOpenOfflineDetails() {
        // Tab 2 reloads the list asynchronously; the wait holds until every row has coursetype
        // 2000, so no stale row from the first load is clicked.
        item(page.findViewById(R.id.course_rv_type), 2).performClick();
        waitUntil(() -> courses().getData().stream().allMatch(c -> c.getCoursetype() == 2000));
        // The id is taken before the click so the extra can be matched against the row that was
        // tapped.
        String id = courses().getItem(0).getCourseid();
        item(page.findViewById(R.id.course_rv), 0).performClick();
        Intent details = nextStarted();
        assertStarts(OfflineCourseDetailsActivity.class, details);
        assertEquals(id, details.getStringExtra("courseid"));

        // Tab 1 gives coursetype 1000 rows, and those open CourseDetailsActivity instead, so the
        // row's type picks the detail screen.
        item(page.findViewById(R.id.course_rv_type), 1).performClick();
        waitUntil(() -> courses().getData().stream().allMatch(c -> c.getCoursetype() == 1000));
        item(page.findViewById(R.id.course_rv), 0).performClick();
        assertStarts(CourseDetailsActivity.class, nextStarted());
    }

    @Test
    public void moreLinksOpenAllCoursesAndAllEvaluations() {
        click(page.findViewById(R.id.course_more));
        Intent all = nextStarted();
        assertStarts(TeacherAllCourseActivity.class, all);
        // T1001 is the seeded teacher, the same id the page was opened with.
        assertEquals("T1001", all.getStringExtra("teacherId"));

        click(page.findViewById(R.id.eva_more));
        // Only the request code is checked; the list of all evaluations is started for a result.
        assertEquals(293, shadowOf(page).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void featuringAnEvaluationIsConfirmedThenReloaded() {
        TeacherInfoEvaluateBean.RowsBean first = evaluations().getItem(0);
        // The first seeded evaluation starts unfeatured, so the click below features it rather
        // than unfeaturing it.
        assertEquals("N", first.getSelected());
        item(page.findViewById(R.id.evaluate_rv), 0).findViewById(R.id.item_set_add_tv).performClick();
        // Nothing is sent until the confirm dialog is accepted.
        confirm();
        // The list is reloaded after the request, so the adapter's bean is polled, not the one
        // captured above.
        waitUntil(() -> "Y".equals(evaluations().getItem(0).getSelected()));
        // The row's button now offers to undo the feature.
        assertEquals("取消精选", text(item(page.findViewById(R.id.evaluate_rv), 0), R.id.item_set_add_tv));
    }

    @Test
    public void appealOpensTheFormOrTheFiledComplaint() {
        // The first row has no complaint filed yet, so its appeal button opens the appeal form
        // with the comment's id and text.
        TeacherInfoEvaluateBean.RowsBean open = evaluations().getItem(0);
        item(page.findViewById(R.id.evaluate_rv), 0).findViewById(R.id.item_set_add_btn).performClick();
        Intent appeal = nextStarted();
        assertStarts(EvaluationAppealActivity.class, appeal);
        assertEquals(open.getCommentid(), appeal.getStringExtra("evaluationId"));
        assertEquals(open.getContent(), appeal.getStringExtra("content"));

        // indexOf fails the test with an AssertionError if no seeded evaluation has complaintflag
        // Y.
        int filed = indexOf(e -> "Y".equals(e.getComplaintflag()));
        item(page.findViewById(R.id.evaluate_rv), filed).findViewById(R.id.item_set_add_btn).performClick();
        Intent complaint = nextStarted();
        assertStarts(ComplainDetailsActivity.class, complaint);
    }

    @Test
    public void evaluatedCourseNameOpensThatCourse() {
        // A businesstype of 1000 marks the evaluation of a course; its title opens that course
        // with businessid as courseid.
        int course = indexOf(e -> e.getBusinesstype() == 1000);
        item(page.findViewById(R.id.evaluate_rv), course).findViewById(R.id.courses_title).performClick();
        Intent details = nextStarted();
        assertStarts(CourseDetailsActivity.class, details);
        assertEquals(evaluations().getItem(course).getBusinessid(), details.getStringExtra("courseid"));
    }

    @Test
    public void anOpenedServiceRowLeadsToItsSettings() {
        // the seed's teacher passed the audit (1002) and has set his online services
        item(page.findViewById(R.id.teacher_rv), 1).performClick();
        assertStarts(OnlineSetActivity.class, nextStarted());
    }

    @Test
    public void aServiceNotYetOpenLeadsToTheApplicationOrItsStatus() {
        // The stored user info is edited while the page stays open; the asserted screens show the
        // audit state is read at click time, not when the page loaded.
        UserInfoBean info = AppDataManager.getUserInfo();
        info.getAuditing().setStatus(1001);
        AppDataManager.setUserInfo(info);
        item(page.findViewById(R.id.teacher_rv), 0).performClick();
        Intent status = nextStarted();
        assertStarts(ApplyStatusActivity.class, status);

        // With the flag N the same kind of row opens the application form instead of its status.
        info.setAuditingflag("N");
        AppDataManager.setUserInfo(info);
        item(page.findViewById(R.id.teacher_rv), 2).performClick();
        assertStarts(ApplyForOpenServiceActivity.class, nextStarted());
    }

    @Test
    public void followingNeedsALogin() {
        // Dropping the stored Authorization logs the teacher out without reopening the page.
        SPUtils.getInstance().remove("Authorization");
        click(page.findViewById(R.id.tv_follow));
        assertEquals("您的登录已失效，请重新登录！", text(dialogWith(R.id.tv_comfirm), R.id.tv_content));
        confirm();
        assertStarts(LoginActivity.class, nextStarted());
        // The label stays unfollowed because no request was sent.
        assertEquals("关注", text(R.id.tv_follow));
    }

    @Test
    public void sharingCopiesThePageLinkOrNeedsWeChat() {
        // the app's start initialises the WeChat client
        EventBus.getDefault().post(new InitEvent());
        // The share sheet is a popup window, so it is found through the application's latest popup
        // rather than the activity.
        click(page.findViewById(R.id.iv_topshare));
        View share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        share.findViewById(R.id.tv_share_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link carries the teacher id and the logged-in user's customer code as
        // sharecode.
        assertEquals("http://h5.example:10012/#/h5/course/artHome/artHome?teacherId=T1001&sharecode=" + AppDataManager.getUserInfo().getCustomercode(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        share.findViewById(R.id.tv_share_wechat).performClick();
        // The WeChat client is initialised but no WeChat app is installed under Robolectric, so
        // sharing there ends in this toast.
        assertEquals("您的设备未安装微信客户端", toast());
    }

    /**
     * Returns the first evaluation row matching p, scanning the adapter in display order; the
     * index is also the RecyclerView position used to click it.
     */
    private int indexOf(java.util.function.Predicate<TeacherInfoEvaluateBean.RowsBean> p) {
        for (int i = 0; i < evaluations().getData().size(); i++) {
            if (p.test(evaluations().getItem(i))) return i;
        }
        throw new AssertionError("no such evaluation");
    }

    /**
     * Reads a view's text on the page opened in openOwnPage.
     */
    private String text(int id) {
        return text(page, id);
    }

    @SuppressWarnings("unchecked")
    private BaseQuickAdapter<HomeCourseListBean.RowsBean, ?> courses() {
        return (BaseQuickAdapter<HomeCourseListBean.RowsBean, ?>) ((RecyclerView) page.findViewById(R.id.course_rv)).getAdapter();
    }

    @SuppressWarnings("unchecked")
    private BaseQuickAdapter<TeacherInfoEvaluateBean.RowsBean, ?> evaluations() {
        return (BaseQuickAdapter<TeacherInfoEvaluateBean.RowsBean, ?>) ((RecyclerView) page.findViewById(R.id.evaluate_rv)).getAdapter();
    }
}
