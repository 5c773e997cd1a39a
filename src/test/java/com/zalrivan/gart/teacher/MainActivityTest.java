/*
 * Exercises MainActivity, with each test starting logged in through login(). startMain launches
 * the activity through a controller kept in a field, so tests can later hand it new intents. Tests
 * that steer the startup requests edit the backend's seeded data first, because launching is what
 * sends those requests. Delayed work is driven by advancing the main looper, and tests check the
 * screens that get opened through nextStarted and assertStarts.
 */
package com.zalrivan.gart.teacher;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.zalrivan.gart.teacher.appmanager.AppDataManager;
import com.zalrivan.gart.teacher.appmanager.AppManager;
import com.zalrivan.gart.teacher.event.TokenLoginEvent;
import com.zalrivan.gart.teacher.ui.classschedule.fragment.ClassScheduleFragment;
import com.zalrivan.gart.teacher.ui.home.activity.ForcedUpdateActivity;
import com.zalrivan.gart.teacher.ui.home.activity.LoginOutDialogActivity;
import com.zalrivan.gart.teacher.ui.home.news.fragment.NewsFragment;
import com.zalrivan.gart.teacher.ui.mine.activity.SettingActivity;
import com.zalrivan.gart.teacher.ui.mine.fragment.MineFragment;
import com.zalrivan.gart.teacher.utils.TencentImUtils;

import io.reactivex.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: its tabs and back key, and what it does on start (notification prompt, profile, IM, update, push id) and on session events. */
public class MainActivityTest extends JobTest {

    /**
     * Set by startMain; the newIntent test uses it to hand MainActivity fresh intents while it
     * stays running.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void loggedIn() {
        login();
    }

    /** The main screen as StartActivity and the login screen open it. */
    private MainActivity startMain() {
        controller = launch(MainActivity.class, null);
        return main = controller.get();
    }

    private RadioButton tab(int id) {
        return main.findViewById(id);
    }

    private int color(int res) {
        return ContextCompat.getColor(main, res);
    }

    /**
     * Advances the paused main looper's clock by the given seconds and runs every task posted for
     * that span, which reaches work the screen delays.
     */
    private static void idleFor(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void tabsSwitchAndBackTwiceLeaves() {
        main = mainOn(R.id.rb_cursor);
        // The read count fills in only once the tab's request is answered, so the visibility
        // checks below run on a loaded tab.
        waitUntil(() -> text(main, R.id.tv_servicereadcount).length() > 0);
        assertFalse(main.findFragment(NewsFragment.class).isHidden());
        assertTrue(main.findFragment(MineFragment.class).isHidden());
        assertEquals(color(R.color.home_sel), tab(R.id.rb_cursor).getCurrentTextColor());
        assertEquals(color(R.color.home_nor), tab(R.id.rb_home).getCurrentTextColor());

        // One ACTION_DOWN event is sent twice: the first press only warns with a toast, and the
        // second finishes the activity.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.exit_again_toast), toast());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void newIntentTypesSelectTheirTabs() {
        startMain();
        // Delivered to the running activity, type 3 selects the mine tab and type 2 the schedule
        // tab; the looper is idled after each so the posted switch has run.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("type", 3));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.findFragment(MineFragment.class).isHidden());
        assertTrue(tab(R.id.rb_mine).isChecked());

        controller.newIntent(new Intent(main, MainActivity.class).putExtra("type", 2));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.findFragment(ClassScheduleFragment.class).isHidden());
        assertTrue(main.findFragment(MineFragment.class).isHidden());
        assertEquals(color(R.color.home_sel), tab(R.id.rb_cell).getCurrentTextColor());
    }

    @Test
    public void notificationsOffAsksToOpenTheirSettings() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Turned off before launch, because the check for enabled notifications happens while the
        // screen starts; the popup appears within the following second.
        shadowOf(nm).setNotificationsEnabled(false);
        startMain();
        idleFor(1);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.tv_comfirm).performClick();
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertFalse(pop.isShowing());
    }

    @Test
    public void profileIsKeptAndImLogsIn() {
        startMain();
        waitUntil(() -> TencentImUtils.getInstance().isLogin());
        assertEquals("C1001", AppDataManager.getUserInfo().getCustomerid());
        assertEquals("T1001", AppDataManager.getUserInfo().getTeacherid());
    }

    @Test
    public void newerVersionOffersTheUpdate() {
        // Granted ahead of the launch so the update dialog's confirm can go straight on to the
        // download, which the 开始下载 toast reports.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // The seed's versionname otherwise matches the app, as sameVersionOffersNothing checks;
        // any other value makes the startup check offer an update.
        version().addProperty("versionname", "1.0.1");
        startMain();
        // The dialog is posted with a delay, so each poll moves the clock on a second before
        // looking again.
        waitUntil(() -> {
            idleFor(1);
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 (v1.0.1)", text(update, R.id.tv_versionname));
        assertEquals("1. 优化上门授课流程\n2. 修复已知问题", text(update, R.id.dialog_content));
        click(update.findViewById(R.id.tv_comfirm));
        assertEquals("开始下载", toast());
        assertFalse(update.isShowing());
    }

    @Test
    public void urgentVersionForcesTheUpdate() {
        version().addProperty("versionname", "2.0.0");
        // With urgent set to Y, the newer version opens ForcedUpdateActivity instead of a dialog,
        // and its URLDATE extra carries the download address from the seed.
        version().addProperty("urgent", "Y");
        startMain();
        Intent forced = nextStarted();
        assertStarts(ForcedUpdateActivity.class, forced);
        assertTrue(forced.getStringExtra(ForcedUpdateActivity.URLDATE).endsWith("gart-teacher-1.0.0.apk"));
    }

    @Test
    public void sameVersionOffersNothing() {
        startMain();
        waitUntil(() -> TencentImUtils.getInstance().isLogin());
        // Gives delayed posts two more seconds after the IM login; any version dialog would carry
        // tv_versionname, so none of the shown dialogs may have it.
        idleFor(2);
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertEquals(null, shown.findViewById(R.id.tv_versionname));
        }
    }

    /**
     * Returns the first appversions entry held in the backend's store, so edits made before
     * startMain are what the app's version request gets back.
     */
    private static JsonObject version() {
        return backend.store.root.getAsJsonArray("appversions").get(0).getAsJsonObject();
    }

    @Test
    public void pushClientIdIsLinkedToTheAccount() {
        startMain();
        String clientid = PushManager.getInstance().getClientid(main);
        // what the server keeps (the app shows nothing of it)
        JsonObject teacher = backend.store.find("teachers", "customerid", "C1001");
        // The client id reaches the server asynchronously, so the test waits until the teacher
        // record holds it under deviceid.
        waitUntil(() -> teacher.has("deviceid") && clientid.equals(teacher.get("deviceid").getAsString()));
        assertEquals(1001, teacher.get("deivcetype").getAsInt());
    }

    @Test
    public void expiredSessionLeadsToTheLoginScreen() {
        startMain();
        // The same event ResponseHandeTest shows being posted for an expired or invalid token; the
        // main screen answers it by starting LoginOutDialogActivity.
        EventBus.getDefault().post(new TokenLoginEvent());
        Intent dialog = nextStarted();
        assertStarts(LoginOutDialogActivity.class, dialog);
        Activity expired = open(LoginOutDialogActivity.class, dialog);
        MaterialDialog popup = (MaterialDialog) ShadowDialog.getLatestDialog();
        // it cannot be dismissed: 确定 is the only way out
        assertFalse(shadowOf((Dialog) popup).isCancelable());
        popup.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        assertStarts(LoginActivity.class, nextStarted());
        assertTrue(expired.isFinishing());
    }

    @Test
    public void logoutClearsTheSessionAndClosesMain() {
        // the main screen and its tabs each ask for an IM signature and log in with it; every Rx step, the request on its io thread and
        // the answer handed to the main thread, counts as running until it has run, so the logout comes after the last login
        Set<Runnable> running = ConcurrentHashMap.newKeySet();
        RxJavaPlugins.setScheduleHandler(step -> {
            // A one-element array lets the wrapper refer to itself, so it can take itself out of
            // the set once it has run.
            Runnable[] counted = new Runnable[1];
            counted[0] = () -> {
                try {
                    step.run();
                } finally {
                    // In finally, so a step that throws still stops counting as running and the
                    // wait below can end.
                    running.remove(counted[0]);
                }
            };
            // Added before it is handed back to the scheduler, so no step can finish before it was
            // counted.
            running.add(counted[0]);
            return counted[0];
        });
        try {
            startMain();
            waitUntil(running::isEmpty);
        } finally {
            // Reset even on failure, so later code schedules without the counting wrapper.
            RxJavaPlugins.setScheduleHandler(null);
        }
        assertTrue(TencentImUtils.getInstance().isLogin());
        Activity settings = open(SettingActivity.class, null);
        settings.findViewById(R.id.tv_loginout).performClick();
        // After the logout is confirmed, the session, stored profile and IM login are all cleared
        // and the login screen starts.
        confirm();
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        assertFalse(AppManager.isLogin());
        assertEquals(null, AppDataManager.getUserInfo().getCustomerid());
        assertFalse(TencentImUtils.getInstance().isLogin());
        assertStarts(LoginActivity.class, nextStarted());
    }
}
