/*
 * Checks the home tab as MainActivity shows it after login: the greeting and date, the
 * four-entrance grid, the order count of each pager page, the user icon and the QR scan. startHome
 * logs in, selects the home tab and waits for the teacher's name and an order count, so each test
 * starts with both loaded. The profile helper changes the stored user profile, and the entrances
 * read it when clicked, so one test can step through several profile states in turn. Scans are
 * simulated by granting the camera, clicking the scan button and delivering a result intent to
 * MainActivity.
 */
package com.zalrivan.gart.teacher.ui.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.MainActivity;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.appmanager.AppDataManager;
import com.zalrivan.gart.teacher.bean.UserInfoBean;
import com.zalrivan.gart.teacher.ui.home.activity.CourseListActivity;
import com.zalrivan.gart.teacher.ui.home.activity.MyScanActivity;
import com.zalrivan.gart.teacher.ui.home.activity.OnlineCommentsActivity;
import com.zalrivan.gart.teacher.ui.home.activity.TeacherInfoActivity;
import com.zalrivan.gart.teacher.ui.home.face.FaceMainActivity;
import com.zalrivan.gart.teacher.ui.home.face.FaceNoSetActivity;
import com.zalrivan.gart.teacher.ui.home.face.SignInfoActivity;
import com.zalrivan.gart.teacher.ui.home.training.TrainingMainActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.ApplyForOpenServiceActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.ApplyStatusActivity;
import com.zalrivan.gart.teacher.ui.other.activity.WebActivity;
import com.zalrivan.gart.teacher.utils.DateUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab as MainActivity shows it to the logged-in teacher: greeting, date, entrance grid, order count and
 * the attendance QR scan.
 */
public class HomeFragmentTest extends JobTest {
    private MainActivity main;
    private HomeFragment home;

    private void startHome() {
        login();
        main = mainOn(R.id.rb_home);
        home = fragment(main.getSupportFragmentManager(), HomeFragment.class);
        // Both texts are filled by separate loads, so waiting for just one would leave the other
        // unset.
        waitUntil(() -> text(R.id.home_name).contains("林清远") && text(R.id.home_num).endsWith("个订单处理"));
    }

    /**
     * Reads text only from the home fragment's view, so ids are not resolved against the whole
     * activity.
     */
    private String text(int id) {
        return text(home.getView(), id);
    }

    /**
     * Positions map to the grid as the next test lists: 0 course list, 1 online comments, 2
     * face-to-face, 3 training.
     */
    private void clickEntrance(int position) {
        item(home.getView().findViewById(R.id.home_rv), position).performClick();
    }

    /** Changes the teacher's stored profile the way a profile from the server with these values would. */
    private void profile(Consumer<UserInfoBean> change) {
        UserInfoBean user = AppDataManager.getUserInfo();
        change.accept(user);
        AppDataManager.setUserInfo(user);
    }

    @Test
    public void showsGreetingDateAndOnlineOrderCount() {
        startHome();
        // The greeting prefix comes from DateUtils.getTimeName, so it matches whatever time of day
        // the test runs.
        assertEquals(DateUtils.getTimeName() + " 林清远老师", text(R.id.home_name));
        long now = new Date().getTime();
        assertEquals("今天是" + DateUtils.timeStamp2Date(now, "MM月dd日") + " " + DateUtils.getWeek(now), text(R.id.home_time));
        // the seed's two open online orders (one to accept, one accepted)
        assertEquals("2个订单处理", text(R.id.home_num));
    }

    @Test
    public void entranceGridOpensEachScreen() {
        startHome();
        Class<?>[] screens = {CourseListActivity.class, OnlineCommentsActivity.class, FaceMainActivity.class, TrainingMainActivity.class};
        for (int i = 0; i < screens.length; i++) {
            clickEntrance(i);
            // The unchecked cast is needed because the array holds plain Class values.
            assertStarts((Class<? extends Activity>) screens[i], nextStarted());
        }
    }

    @Test
    public void serviceEntrancesFollowTheAuditAndServiceSettings() {
        startHome();
        // service set up for face-to-face only: the online entrance asks to set it up
        profile(u -> u.setSchedulingflag("N"));
        clickEntrance(1);
        Intent intent = nextStarted();
        assertStarts(FaceNoSetActivity.class, intent);
        assertEquals("0", intent.getStringExtra(FaceNoSetActivity.SERVICE_TYPE));
        // Face-to-face scheduling also off, so entrance 2 gives SERVICE_TYPE "1".
        profile(u -> u.setSchedulingfaceflag("N"));
        clickEntrance(2);
        intent = nextStarted();
        assertStarts(FaceNoSetActivity.class, intent);
        assertEquals("1", intent.getStringExtra(FaceNoSetActivity.SERVICE_TYPE));
        // audit not passed: its status screen
        profile(u -> u.getAuditing().setStatus(1001));
        clickEntrance(2);
        intent = nextStarted();
        assertStarts(ApplyStatusActivity.class, intent);
        assertEquals(1001, intent.getIntExtra(ApplyStatusActivity.STATUS, 0));
        // never applied: the application form
        profile(u -> u.setAuditingflag("N"));
        clickEntrance(1);
        assertStarts(ApplyForOpenServiceActivity.class, nextStarted());
    }

    @Test
    public void userIconOpensTheTeacherPageOrReloadsAProfileWithoutTeacher() {
        startHome();
        home.getView().findViewById(R.id.home_user).performClick();
        Intent intent = nextStarted();
        assertStarts(TeacherInfoActivity.class, intent);
        assertEquals("T1001", intent.getStringExtra(TeacherInfoActivity.TEACHERID));
        // Lets the started activity's work finish before the profile changes.
        shadowOf(Looper.getMainLooper()).idle();

        // With an empty teacher id the icon opens nothing and has MainActivity reload the profile,
        // which restores T1001.
        profile(u -> u.setTeacherid(""));
        home.getView().findViewById(R.id.home_user).performClick();
        // MainActivity fetches the profile again
        waitUntil(() -> "T1001".equals(AppDataManager.getUserInfo().getTeacherid()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void scanAsksForTheCameraFirstThenOpensTheScanner() {
        startHome();
        home.getView().findViewById(R.id.home_code).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // only the system's permission screen, no scanner
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction());
        // Clears pending work left by the permission request before the second click.
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home.getView().findViewById(R.id.home_code).performClick();
        assertStarts(MyScanActivity.class, nextStarted());
    }

    /**
     * The scanner is started by MainActivity, so the result goes to MainActivity with the text
     * under the "code" extra.
     */
    private void scanned(String code) {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home.getView().findViewById(R.id.home_code).performClick();
        Intent scanner = nextStarted();
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("code", code));
    }

    @Test
    public void scannedAttendanceCodeSignsTheOrderInOnceTheBackendTakesIt() {
        startHome();
        // Same order and type as the next scan, but with a captcha the backend does not accept, so
        // only a toast follows and no screen starts.
        scanned("{\"type\":\"1000\",\"signInfo\":\"{\\\"orderid\\\":\\\"O4011\\\",\\\"businesstype\\\":1062,\\\"captcha\\\":\\\"000000\\\"}\"}");
        waitUntil(() -> toasted("签到码错误"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        scanned("{\"type\":\"1000\",\"signInfo\":\"{\\\"orderid\\\":\\\"O4011\\\",\\\"businesstype\\\":1062,\\\"captcha\\\":\\\"618203\\\"}\"}");
        Intent intent = nextStarted();
        assertStarts(SignInfoActivity.class, intent);
        // The sign-in screen takes the order id, business type and captcha from the nested
        // signInfo JSON.
        assertEquals("O4011", intent.getStringExtra("orderId"));
        assertEquals(1062, intent.getIntExtra("orderType", 0));
        assertEquals("618203", intent.getStringExtra("captcha"));
    }

    @Test
    public void scannedLinkOpensTheWebPageAndOtherTextIsRefused() {
        startHome();
        // A scanned link opens WebActivity with the same URL unchanged.
        scanned("https://h5.example/activity?id=7");
        Intent intent = nextStarted();
        assertStarts(WebActivity.class, intent);
        assertEquals("https://h5.example/activity?id=7", intent.getStringExtra("url"));

        // Text that is neither JSON nor a link is refused with a toast.
        scanned("not a code");
        waitUntil(() -> "无效验证码".equals(toast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void faceOrderPageShowsItsCountAndTheOrderTypeRow() {
        startHome();
        ViewPager pager = home.getView().findViewById(R.id.view_pager);
        // The type row shows only on the face-to-face page.
        assertEquals(View.GONE, home.getView().findViewById(R.id.home_type_rv).getVisibility());
        pager.setCurrentItem(1);
        // the seed's one assigned face-to-face order waiting for the teacher
        waitUntil(() -> "1个订单处理".equals(text(R.id.home_num)));
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.home_type_rv).getVisibility());
        pager.setCurrentItem(0);
        // Moving back restores the online count of 2 and hides the type row again.
        waitUntil(() -> "2个订单处理".equals(text(R.id.home_num)));
        assertEquals(View.GONE, home.getView().findViewById(R.id.home_type_rv).getVisibility());
    }
}
