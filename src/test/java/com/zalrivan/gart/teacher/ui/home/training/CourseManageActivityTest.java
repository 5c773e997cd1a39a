/*
 * Robolectric tests of the course period screen for the seeded period E3001, run on a 1000dp-tall
 * screen through @Config. open() starts the activity with the COURSE_ID extra. tab() fetches a tab
 * fragment from the activity's fragment manager and rv() finds a list in its view. Tests compare
 * the lists' row texts, each row's texts ending in "|", with the seeded sign-ups, lessons,
 * sign-ins and leaves. Dates are computed from today with day(), so they follow the seed's
 * relative dates. The leave test also opens a leave request, approves it and expects the filtered
 * list to reload.
 */
package com.zalrivan.gart.teacher.ui.home.training;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.utils.DateUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * One course period (period E3001 of the seed, started two weeks ago): its header and the four tabs: sign-ups,
 * teaching plan, sign-ins per lesson and leave requests.
 */
@Config(qualifiers = "h1000dp")
public class CourseManageActivityTest extends JobTest {
    /**
     * Set by open(). The rebuilt-screen test sets it from its controller after recreation instead.
     */
    private CourseManageActivity screen;

    @Before
    public void loggedIn() {
        login();
    }

    /** Opened as CourseManageActivity.getInstance starts it (from the period list, the schedule, orders). */
    private void open(String id) {
        screen = open(CourseManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseManageActivity.class).putExtra(CourseManageActivity.COURSE_ID, id));
    }

    /**
     * Tabs are fetched from the one fragment manager without being selected first; leaves and
     * sign-ins are read this way.
     */
    private <T extends Fragment> T tab(Class<T> type) {
        return fragment(screen.getSupportFragmentManager(), type);
    }

    private static RecyclerView rv(Fragment f, int id) {
        // requireView throws if the fragment has no view yet, so a tab that isn't built fails at
        // once instead of returning null.
        return f.requireView().findViewById(id);
    }

    /**
     * Now shifted by a number of days, keeping the time of day. For example, day(-14) is two weeks
     * ago and day(1) is tomorrow, formatted into the dates the seed uses.
     */
    private static long day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return c.getTimeInMillis();
    }

    @Test
    public void showsThePeriodHeaderAndItsTabs() {
        open("E3001");
        waitUntil(() -> text(screen, R.id.tv_course_name).equals("少儿创意美术周末班"));
        assertEquals("已开课", text(screen, R.id.tv_tag2));
        assertEquals("二期", text(screen, R.id.tv_tag1));
        assertEquals("已预约3/剩余10", text(screen, R.id.tv_register_info));
        assertEquals("已上2/剩余2", text(screen, R.id.tv_course_));
        // The range runs from day(-14) to day(14), each formatted yyyy/MM/dd and joined with "-".
        assertEquals(DateUtils.timeStamp2Date(day(-14), "yyyy/MM/dd") + "-" + DateUtils.timeStamp2Date(day(14), "yyyy/MM/dd"),
                text(screen, R.id.tv_time1));
        assertEquals("杭州市西湖区文三路 398 号 3 楼", text(screen, R.id.tv_address));
        // The indicator's texts are joined with "|", so the four tab labels must appear together
        // and in this order.
        String tabs = allText(screen.findViewById(R.id.indicator));
        assertTrue(tabs, tabs.contains("学员列表|教学安排|签到记录|请假记录|"));
    }

    @Test
    public void aRebuiltScreenKeepsItsPeriod() {
        ActivityController<CourseManageActivity> rebuilt = launch(CourseManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseManageActivity.class).putExtra(CourseManageActivity.COURSE_ID, "E3001"));
        // the system rebuilds the screen, and its tabs with it
        rebuilt.recreate();
        // After recreate the old instance is gone, so the activity is read again from the
        // controller. The rebuilt screen must still load the period's three sign-ups, which shows
        // the period id survived.
        screen = rebuilt.get();
        RecyclerView students = rv(tab(StudentListFragment.class), R.id.rv_student);
        waitUntil(() -> rowTexts(students).size() == 3);
    }

    @Test
    public void signUpsFilterByStatusAndOpenTheStudentAndTheSignUp() {
        open("E3001");
        StudentListFragment list = tab(StudentListFragment.class);
        RecyclerView students = rv(list, R.id.rv_student);
        RecyclerView chips = rv(list, R.id.rv_condition);
        // Both the 3 sign-ups and the 4 status chips must be loaded before any row is read.
        waitUntil(() -> rowTexts(students).size() == 3 && rowTexts(chips).size() == 4);
        assertEquals(Arrays.asList("全部|", "待审核|", "已录取|", "已拒绝|"), rowTexts(chips));
        // Each sign-up row starts with the student's name and ends with its status.
        assertTrue(rowTexts(students).get(0), rowTexts(students).get(0).startsWith("李思涵|") && rowTexts(students).get(0).endsWith("|待审核|"));
        assertTrue(rowTexts(students).get(2), rowTexts(students).get(2).startsWith("陈小雨|") && rowTexts(students).get(2).endsWith("|已录取|"));

        // Chip index 1 is the pending filter, which leaves one sign-up.
        chips.getChildAt(1).performClick();
        waitUntil(() -> rowTexts(students).size() == 1 && rowTexts(students).get(0).startsWith("李思涵|"));
        // The avatar opens that student's page (S2003), while the status label opens the sign-up
        // itself (CA3).
        students.getChildAt(0).findViewById(R.id.iv_head).performClick();
        Intent student = nextStarted();
        assertStarts(StudentInfoActivity.class, student);
        assertEquals("S2003", student.getStringExtra(StudentInfoActivity.STUDENT_ID));
        students.getChildAt(0).findViewById(R.id.tv_status).performClick();
        Intent signUp = nextStarted();
        assertStarts(SignUpInfoActivity.class, signUp);
        assertEquals("CA3", signUp.getStringExtra(SignUpInfoActivity.ADJCOURSEID));

        // a filter with no sign-ups keeps the filters and shows the empty row
        chips.getChildAt(3).performClick();
        // The empty filter shows one placeholder row, while all 4 chips stay in place.
        waitUntil(() -> rowTexts(students).equals(Arrays.asList("暂无学员信息|")));
        assertEquals(4, rowTexts(chips).size());
    }

    @Test
    public void teachingPlanNumbersTheLessonsAndMarksTheTaughtOnes() {
        open("E3001");
        TeachingPlanFragment plan = tab(TeachingPlanFragment.class);
        RecyclerView lessons = rv(plan, R.id.rv_teaching_plan);
        waitUntil(() -> rowTexts(lessons).size() == 4);
        assertEquals("共4节课", text(plan.requireView(), R.id.tv_course_count));
        // A lesson row reads: two-digit number and title, then the teaching time with an MM/dd
        // date, then the status.
        assertEquals("01.第一讲 色彩的情绪|授课时间：" + DateUtils.timeStamp2Date(day(-14), "MM/dd") + " 09:30-11:30|已授课|", rowTexts(lessons).get(0));
        assertEquals("03.第三讲 我的城市|授课时间：" + DateUtils.timeStamp2Date(day(1), "MM/dd") + " 09:30-11:30|未授课|", rowTexts(lessons).get(2));
        // A taught lesson's status view is selected: the second lesson's is, the fourth's is not.
        assertTrue(lessons.getChildAt(1).findViewById(R.id.tv_status).isSelected());
        assertTrue(!lessons.getChildAt(3).findViewById(R.id.tv_status).isSelected());
    }

    @Test
    public void signInsShowOneChipPerLessonWithItsStudents() {
        open("E3001");
        SignInRecordFragment signIns = tab(SignInRecordFragment.class);
        RecyclerView chips = rv(signIns, R.id.rv_condition);
        RecyclerView students = rv(signIns, R.id.rv_student);
        // One chip per lesson; the first lesson's sign-ins load without a tap and list 2 students.
        waitUntil(() -> rowTexts(chips).size() == 4 && rowTexts(students).size() == 2);
        assertEquals(Arrays.asList("第1讲|", "第2讲|", "第3讲|", "第4讲|"), rowTexts(chips));
        assertTrue(rowTexts(students).get(0), rowTexts(students).get(0).startsWith("陈小雨|") && rowTexts(students).get(0).endsWith("已签到|"));

        // Each chip reloads the students for that lesson: lesson 2 shows one absence and one
        // leave, lesson 3 shows both not yet signed in, and lesson 4 shows the empty row.
        chips.getChildAt(1).performClick();
        waitUntil(() -> rowTexts(students).size() == 2 && rowTexts(students).get(0).equals("陈小雨|缺课|"));
        assertEquals("王子墨|请假|", rowTexts(students).get(1));
        chips.getChildAt(2).performClick();
        waitUntil(() -> rowTexts(students).equals(Arrays.asList("陈小雨|未签到|", "王子墨|未签到|")));
        chips.getChildAt(3).performClick();
        waitUntil(() -> rowTexts(students).equals(Arrays.asList("暂无签到记录|")));
    }

    @Test
    public void leavesFilterOpenOneAndReloadAfterItIsApproved() {
        open("E3001");
        LeaveRecordFragment leaves = tab(LeaveRecordFragment.class);
        RecyclerView chips = rv(leaves, R.id.rv_condition);
        RecyclerView rows = rv(leaves, R.id.rv_student);
        waitUntil(() -> rowTexts(rows).size() == 2 && rowTexts(chips).size() == 4);
        assertEquals(Arrays.asList("全部|", "待审批|", "已通过|", "已拒绝|"), rowTexts(chips));
        // The pending request comes first with its lesson and reason, and the approved one second.
        assertTrue(rowTexts(rows).get(0), rowTexts(rows).get(0).startsWith("陈小雨|待审批|请假课次：第三讲 我的城市|请假理由：家中有事，申请请假|"));
        assertTrue(rowTexts(rows).get(1), rowTexts(rows).get(1).startsWith("王子墨|已通过|"));

        chips.getChildAt(1).performClick();
        // Chip index 1 is the pending filter, which leaves one request.
        waitUntil(() -> rowTexts(rows).size() == 1 && rowTexts(rows).get(0).startsWith("陈小雨|待审批|"));
        rows.getChildAt(0).performClick();
        Intent next = nextStarted();
        assertStarts(LeaveInfoActivity.class, next);
        assertEquals("D5", next.getStringExtra(LeaveInfoActivity.ADJCOURSEID));

        // The leave screen is opened from the intent the row sent, so it shows request D5.
        LeaveInfoActivity info = open(LeaveInfoActivity.class, next);
        waitUntil(() -> text(info, R.id.tv_status).equals("待审批"));
        info.findViewById(R.id.tv_accept).performClick();
        // confirm() answers the prompt raised by the accept button. The screen then finishes once
        // the approval is done.
        confirm();
        waitUntil(info::isFinishing);
        // the list (still filtered to pending) heard of it and reloaded
        waitUntil(() -> rowTexts(rows).equals(Arrays.asList("暂无请假记录|")));
    }
}
