/*
 * Opens training course AC3001 through the screen's static starter, lays it out and waits for a
 * non-empty title. It then checks the screen's views and the intents it starts. One test renames
 * every training in the backend store and posts UserLoginEvent to force a reload, then checks that
 * the tag count stays at two. The navigation test installs a map app package in the shadow package
 * manager, so that the address tap reaches NavigationActivity, and checks the route that its first
 * listed app is given.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonElement;
import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.event.UserLoginEvent;
import com.zalrivan.gart.teacher.ui.home.training.CourseManageActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * An offline (training) course's details (OfflineCourseDetailsActivity), opened as the course lists open it: details and
 * tags, collecting, the trial class, and the way there through an installed map app (NavigationActivity).
 */
public class OfflineCourseDetailsActivityTest extends JobTest {
    /**
     * The details screen, opened afresh in every setup.
     */
    private Activity details;

    @Before
    public void openScreen() {
        login();
        OfflineCourseDetailsActivity.startActivity(RuntimeEnvironment.getApplication(), "AC3001");
        details = open(OfflineCourseDetailsActivity.class, nextStarted());
        layout(details.getWindow().getDecorView());
        // A non-empty title marks the first load as done; the other views are read only after
        // that.
        waitUntil(() -> title().length() > 0);
    }

    private String title() {
        return text(details, R.id.tvTitle);
    }

    @Test
    public void showsTheCourseWithItsTagsAndRating() {
        assertEquals("少儿创意美术周末班", title());
        // The seed training carries two tags.
        assertEquals(2, ((FlexboxLayout) details.findViewById(R.id.flex_course)).getChildCount());
        // the one comment, 4 stars, is on the course's first period
        assertEquals("4.0", text(details, R.id.tv_bar_num));
        assertEquals("1条评价", text(details, R.id.tv_eva_num));
    }

    @Test
    public void aReloadAfterLoginKeepsOneSetOfTags() {
        // Every training is renamed under the store's lock, so the new name shows whichever record
        // backs the screen.
        synchronized (backend.store) {
            for (JsonElement t : backend.store.root.getAsJsonArray("trainings")) {
                t.getAsJsonObject().addProperty("name", "少儿创意美术周末班（春季）");
            }
        }
        // The login event makes the screen fetch again; waiting for the new suffix proves the
        // reload happened before the tags are counted, so a count above two would mean that tags
        // were added again.
        EventBus.getDefault().post(new UserLoginEvent());
        waitUntil(() -> title().endsWith("（春季）"));
        assertEquals(2, ((FlexboxLayout) details.findViewById(R.id.flex_course)).getChildCount());
    }

    @Test
    public void collectingAsksTheServerAndShowsTheAnswer() {
        click(details.findViewById(R.id.ll_collect));
        // The collected state comes from the server's answer, so the test waits for the label
        // instead of asserting right after the click.
        waitUntil(() -> "已收藏".equals(text(details, R.id.tv_collection)));
    }

    @Test
    public void theTrialOpensTheClass() {
        click(details.findViewById(R.id.llTrysee));
        assertStarts(CourseManageActivity.class, nextStarted());
    }

    @Test
    public void theAddressLeadsThroughAnInstalledMapApp() {
        // The package is given one activity so that the package manager has something to resolve
        // inside it.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        amap.activities = new ActivityInfo[]{new ActivityInfo()};
        amap.activities[0].packageName = amap.packageName;
        amap.activities[0].name = "com.autonavi.map.activity.SplashActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        // The shadow package manager answers an intent query only with the resolve info added for
        // it, so the launcher intent for this package is registered with that activity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(amap.packageName);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launcher, new android.content.pm.ResolveInfo() {{
            activityInfo = amap.activities[0];
        }});

        // The address row is on page 0 of the vpage pager.
        click(page(details, R.id.vpage, 0).findViewById(R.id.ll_navigation));
        Intent way = nextStarted();
        assertStarts(NavigationActivity.class, way);
        assertEquals("清远美育工作室", way.getStringExtra("title"));
        assertEquals("杭州市西湖区文三路 398 号 3 楼", way.getStringExtra("address"));
        // the map screen reads the latitude under "locationx"
        assertEquals(30.2795, way.getDoubleExtra("locationx", 0), 1e-6);
        assertEquals(120.1312, way.getDoubleExtra("locationy", 0), 1e-6);
        // The map screen is opened by hand from the captured intent.
        Activity navigation = open(NavigationActivity.class, way);
        RecyclerView maps = navigation.findViewById(R.id.mRv);
        // With one map app installed, row 0 is tapped; the route URI has to use the androidamap
        // scheme and carry the same coordinates as dlat and dlon.
        item(maps, 0).performClick();
        Uri route = nextStarted().getData();
        assertEquals("androidamap", route.getScheme());
        assertEquals("30.2795", route.getQueryParameter("dlat"));
        assertEquals("120.1312", route.getQueryParameter("dlon"));
    }
}
