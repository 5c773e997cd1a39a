/*
 * Checks the offline-training screen, whose tabs are fragments held in getList(). Tab 0 lists all
 * periods and tabs 1 to 3 each list one status. Each tab's list is read once its fragment has a
 * view, and rows are compared as bar-joined texts. Tapping a row starts CourseManageActivity with
 * the period's course id. The rebuild test recreates the activity and reaches the last status page
 * through the view pager of the new instance.
 */
package com.zalrivan.gart.teacher.ui.home.training;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The offline training entrance of the home tab (HomeFragmentTest opens it from the grid): the course periods by
 * status, each opening its management screen.
 */
@Config(qualifiers = "h1000dp")
public class TrainingMainActivityTest extends JobTest {
    @Before
    public void loggedIn() {
        login();
    }

    /** Opened as HomeFragment opens it: no extras. */
    private TrainingMainActivity open() {
        // The screen is started with no intent extras.
        return open(TrainingMainActivity.class, null);
    }

    private static RecyclerView list(TrainingMainActivity screen, int tab) {
        // A tab's fragment may have no view yet, and requireView would throw, so this waits until
        // getView is non-null.
        waitUntil(() -> screen.getList().get(tab).getView() != null);
        return screen.getList().get(tab).requireView().findViewById(R.id.smart_rv);
    }

    @Test
    public void listsAllPeriodsAndOpensOne() {
        TrainingMainActivity screen = open();
        RecyclerView all = list(screen, 0);
        // The wait also needs the newest period in the first row, not just three rows, before the
        // order is checked.
        waitUntil(() -> rowTexts(all).size() == 3 && rowTexts(all).get(0).contains("成人油画精修班"));
        List<String> rows = rowTexts(all);
        // newest start first, with period, status tag, sign-ups and progress
        assertTrue(rows.get(0), rows.get(0).contains("一期|待开课|报名情况：已预约1/剩余8|课程进度：已上0/剩余2|"));
        assertTrue(rows.get(1), rows.get(1).contains("少儿创意美术周末班|二期|已开课|报名情况：已预约3/剩余10|课程进度：已上2/剩余2|"));
        assertTrue(rows.get(2), rows.get(2).contains("已结课"));

        // The second row is period E3001, which is passed on as COURSE_ID.
        all.getChildAt(1).performClick();
        Intent next = nextStarted();
        assertStarts(CourseManageActivity.class, next);
        assertEquals("E3001", next.getStringExtra(CourseManageActivity.COURSE_ID));
    }

    @Test
    public void eachStatusTabShowsOnlyItsPeriods() {
        TrainingMainActivity screen = open();
        String[] expected = {"成人油画精修班|一期|待开课|", "少儿创意美术周末班|二期|已开课|", "少儿创意美术周末班|一期|已结课|"};
        // Tabs 1, 2 and 3 map to expected[0..2]: not started, started, ended. want is copied out
        // because the lambda cannot capture the changing tab.
        for (int tab = 1; tab <= 3; tab++) {
            RecyclerView rv = list(screen, tab);
            String want = expected[tab - 1];
            waitUntil(() -> rowTexts(rv).size() == 1 && rowTexts(rv).get(0).contains(want));
        }
    }

    @Test
    public void aRebuiltScreenKeepsEachTabsStatus() {
        ActivityController<TrainingMainActivity> screen = launch(TrainingMainActivity.class, null);
        // the system rebuilds the screen, and the tabs' lists with it
        screen.recreate();
        // Page 3 of the pager is the ended tab, so after the rebuild it must again hold only the
        // ended period.
        RecyclerView ended = page(screen.get(), R.id.viewpager, 3).findViewById(R.id.smart_rv);
        waitUntil(() -> rowTexts(ended).size() == 1 && rowTexts(ended).get(0).contains("少儿创意美术周末班|一期|已结课|"));
    }
}
