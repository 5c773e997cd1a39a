/*
 * Covers the student profile screen opened by student id. It checks the header fields, the chat
 * button and a toolbar menu whose two entries toggle blacklist and message shield. It also checks
 * three record tabs hosted as fragments under an indicator. Tests log in, open S2001 and wait for
 * the nickname that marks the profile load, then reach each tab's RecyclerViews through the
 * fragment manager. The menu dialog is built from the latest student state, so every toggle is
 * confirmed by reopening the menu until its label flips. The h1000dp qualifier gives a tall
 * screen, so the lists lay out their rows as children that getChildAt can reach.
 */
package com.zalrivan.gart.teacher.ui.home.training;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.ui.home.activity.CourseDetailsActivity;
import com.zalrivan.gart.teacher.ui.home.activity.OfflineCourseDetailsActivity;
import com.zalrivan.gart.teacher.ui.home.news.activity.ImChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A student of the teacher (S2001, 陈小雨 "小雨": two online courses, two periods, one pending leave): the profile,
 * blacklist and message shield, chat, and the records tabs.
 */
@Config(qualifiers = "h1000dp")
public class StudentInfoActivityTest extends JobTest {
    /**
     * The activity under test, set by open() or by the rebuild test; text(int) and list() read
     * from it.
     */
    private StudentInfoActivity screen;

    @Before
    public void loggedIn() {
        login();
    }

    /** Opened as StudentInfoActivity.getInstance starts it from a course's sign-up list. */
    private void open(String studentId) {
        // The id goes in under StudentInfoActivity.STUDENT_ID; an empty id is passed through
        // unchanged.
        screen = open(StudentInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudentInfoActivity.class).putExtra(StudentInfoActivity.STUDENT_ID, studentId));
    }

    private void opened() {
        open("S2001");
        // The nickname only appears once the profile has loaded, and the tests that read fields or
        // tabs rely on this wait.
        waitUntil(() -> text(R.id.tv_name).equals("小雨"));
    }

    private String text(int id) {
        return text(screen, id);
    }

    /** The "more" menu of the toolbar, as the latest screen state built it. */
    private Dialog menu() {
        // The menu is opened afresh on each call because the dialog is built at the click from the
        // current student; an older dialog keeps the old labels.
        screen.findViewById(R.id.iv_toolbarend).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private RecyclerView list(Class<? extends Fragment> type, int id) {
        // fragment(...) finds the fragment by type; requireView throws when that fragment has no
        // view yet, so callers first wait for the profile, which creates the tabs.
        return fragment(screen.getSupportFragmentManager(), type).requireView().findViewById(id);
    }

    private void clickTab(String title) {
        // Collects the indicator views whose text equals the title and clicks the first; an
        // unknown title leaves the list empty, and get(0) then throws.
        List<View> tabs = new ArrayList<>();
        collect(screen.findViewById(R.id.indicator), title, tabs);
        tabs.get(0).performClick();
    }

    private static void collect(View view, String title, List<View> out) {
        // A matching TextView is added; otherwise a ViewGroup is searched child by child in order.
        // Matches therefore come out in layout order, and contentEquals compares the CharSequence
        // without converting it first.
        if (view instanceof TextView && title.contentEquals(((TextView) view).getText())) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), title, out);
            }
        }
    }

    @Test
    public void showsTheStudentAndOpensTheChat() {
        opened();
        assertEquals("女", text(R.id.tv_sex));
        assertEquals("浙江省·杭州市", text(R.id.tv_city));
        assertEquals("7-12岁", text(R.id.tv_age));
        assertEquals("素描、水彩", text(R.id.tv_interest));
        // Texts are joined with a trailing bar each, as the expected string shows, so this checks
        // the three tab titles in this order.
        assertTrue(allText(screen.findViewById(R.id.indicator)).contains("报课记录|签到记录|请假记录|"));

        // The chat is started with the nickname as its title and the student id as userid.
        screen.findViewById(R.id.iv_message).performClick();
        Intent chat = nextStarted();
        assertStarts(ImChatActivity.class, chat);
        assertEquals("小雨", chat.getStringExtra("title"));
        assertEquals("S2001", chat.getStringExtra("userid"));
    }

    @Test
    public void blacklistsWithARemarkAndLiftsIt() {
        opened();
        Dialog menu = menu();
        // The second entry offers blacklisting while the student is not yet on the blacklist.
        assertEquals("加入黑名单", text(menu, R.id.tv2));
        menu.findViewById(R.id.tv2).performClick();
        Dialog remark = ShadowDialog.getLatestDialog();
        EditText et = remark.findViewById(R.id.et);
        View commit = remark.findViewById(R.id.tv_commit);
        // A blank remark keeps commit disabled, so a remark must have text besides spaces.
        et.setText(" ");
        assertTrue(!commit.isEnabled());
        et.setText("多次无故缺课");
        commit.performClick();
        waitUntil(() -> toasted("添加成功"));
        // the screen reloads the student and its menu now offers the way back
        waitUntil(() -> "解除黑名单".equals(text(menu(), R.id.tv2)));

        // The latest dialog is the menu opened during the wait above, so its second entry now
        // lifts the blacklist.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv2).performClick();
        waitUntil(() -> toasted("移除成功"));
        waitUntil(() -> "加入黑名单".equals(text(menu(), R.id.tv2)));
    }

    @Test
    public void shieldsAndUnshieldsMessages() {
        opened();
        Dialog menu = menu();
        assertEquals("屏蔽消息", text(menu, R.id.tv1));
        menu.findViewById(R.id.tv1).performClick();
        // Shielding first asks for confirmation with this warning; confirm() then accepts it.
        assertEquals("屏蔽后将不受再收到此学员的消息", text(dialogWith(R.id.tv_comfirm), R.id.tv_content));
        confirm();
        waitUntil(() -> toasted("屏蔽成功"));
        waitUntil(() -> "取消屏蔽".equals(text(menu(), R.id.tv1)));

        // As with the blacklist, the menu opened in the last wait is the latest dialog, and its
        // first entry now cancels the shield.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv1).performClick();
        confirm();
        waitUntil(() -> toasted("取消成功"));
        waitUntil(() -> "屏蔽消息".equals(text(menu(), R.id.tv1)));
    }

    @Test
    public void aRebuiltScreenKeepsTheStudentsRecords() {
        // launch returns the controller instead of the activity, so the test can call recreate on
        // it.
        ActivityController<StudentInfoActivity> rebuilt = launch(StudentInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudentInfoActivity.class).putExtra(StudentInfoActivity.STUDENT_ID, "S2001"));
        // its record tabs come once the student has loaded; the system rebuilds the screen, and them with it
        fragment(rebuilt.get().getSupportFragmentManager(), CourseRecordFragment.class);
        // The fragment lookup just before this line makes sure the record tabs existed before the
        // system rebuilds the activity.
        rebuilt.recreate();
        // recreate destroys the old instance, so screen must point at the new one from the
        // controller.
        screen = rebuilt.get();
        RecyclerView courses = list(CourseRecordFragment.class, R.id.rv_student);
        // The restored course tab still loads this student's two online courses.
        waitUntil(() -> rowTexts(courses).size() == 2);
    }

    @Test
    public void courseRecordsListOnlineThenOfflineCourses() {
        opened();
        RecyclerView chips = list(CourseRecordFragment.class, R.id.rv_condition);
        RecyclerView courses = list(CourseRecordFragment.class, R.id.rv_student);
        // The online chip is active first, so the two rows are the online courses.
        waitUntil(() -> rowTexts(courses).size() == 2);
        assertEquals(Arrays.asList("线上课程|", "线下培训|"), rowTexts(chips));
        // An online row starts with the course title and ends with its lecture count and how many
        // were learned: 2 lectures, 1 learned.
        assertTrue(rowTexts(courses).get(0), rowTexts(courses).get(0).startsWith("水彩风景写生|") && rowTexts(courses).get(0).endsWith("|2讲 / 已学1讲|"));
        // The second online row opens CourseDetailsActivity with its course id.
        courses.getChildAt(1).performClick();
        Intent online = nextStarted();
        assertStarts(CourseDetailsActivity.class, online);
        assertEquals("CO1001", online.getStringExtra(CourseDetailsActivity.COURSEID));

        // Both chips give two rows, so the wait also looks for 第2期 to tell the offline rows from
        // the online ones shown before.
        chips.getChildAt(1).performClick();
        // the offline rows show their status and progress again after the online ones
        waitUntil(() -> rowTexts(courses).size() == 2 && rowTexts(courses).get(0).contains("第2期"));
        // Periods come newest first: period 2 with 4 lectures and 2 held, then period 1 with 1
        // lecture held.
        assertEquals("少儿创意美术周末班|已录取|林清远 · 第2期|4讲 / 已上2次|签到1 / 缺课1 / 请假0|", rowTexts(courses).get(0));
        assertEquals("少儿创意美术周末班|已录取|林清远 · 第1期|1讲 / 已上1次|签到1 / 缺课0 / 请假0|", rowTexts(courses).get(1));
        courses.getChildAt(1).performClick();
        Intent offline = nextStarted();
        assertStarts(OfflineCourseDetailsActivity.class, offline);
        // The period-1 row opens the offline course details with AC3001.
        assertEquals("AC3001", offline.getStringExtra(OfflineCourseDetailsActivity.COURSEID));
    }

    @Test
    public void signInsLoadWhenShownAndFollowTheCourseChips() {
        opened();
        // The sign-in fragment and its lists exist before its tab is chosen; their rows only fill
        // after clickTab, as the wait below checks.
        RecyclerView chips = list(StudentSignInRecordFragment.class, R.id.rv_condition);
        RecyclerView records = list(StudentSignInRecordFragment.class, R.id.rv_student);
        clickTab("签到记录");
        waitUntil(() -> rowTexts(chips).size() == 3 && rowTexts(records).size() == 3);
        // 全部 comes first, then one chip per period; both periods belong to the same course, so the
        // two chips carry the same name.
        assertEquals(Arrays.asList("全部|", "少儿创意美术周末班|", "少儿创意美术周末班|"), rowTexts(chips));
        // The records under 全部 list the latest lesson first: lesson 2, missed, above lesson 1,
        // signed in.
        assertEquals("2.第二讲 线条的节奏|少儿创意美术周末班|缺课|", rowTexts(records).get(0));
        assertEquals("1.第一讲 色彩的情绪|少儿创意美术周末班|已签到|", rowTexts(records).get(1));

        // The third chip filters to its own period: a single record whose lesson title differs
        // from the lessons listed under 全部.
        chips.getChildAt(2).performClick();
        waitUntil(() -> rowTexts(records).equals(Arrays.asList("1.第一讲 认识色彩|少儿创意美术周末班|已签到|")));
    }

    @Test
    public void leavesListTheStudentsRequestsAndOpenOne() {
        opened();
        RecyclerView leaves = list(StudentLeaveRecordFragment.class, R.id.rv_student);
        clickTab("请假记录");
        // The leave row starts with the student's name, the pending status and the lesson asked
        // off.
        waitUntil(() -> rowTexts(leaves).size() == 1 && rowTexts(leaves).get(0).startsWith("陈小雨|待审批|请假课次：第三讲 我的城市|"));
        // The leave tab has no chips, so its chip row is GONE.
        assertEquals(View.GONE, list(StudentLeaveRecordFragment.class, R.id.rv_condition).getVisibility());
        leaves.getChildAt(0).performClick();
        Intent next = nextStarted();
        assertStarts(LeaveInfoActivity.class, next);
        // The row opens the leave screen with D5, the pending leave that LeaveInfoActivityTest
        // decides.
        assertEquals("D5", next.getStringExtra(LeaveInfoActivity.ADJCOURSEID));
    }

    @Test
    public void anUnknownStudentClosesTheScreen() {
        // BlackListActivity starts the screen without the student's id
        open("");
        // An empty id gets the server's not-found answer; the screen finishes and shows that
        // message as a toast.
        waitUntil(screen::isFinishing);
        assertTrue(toasted("学员不存在"));
    }
}
