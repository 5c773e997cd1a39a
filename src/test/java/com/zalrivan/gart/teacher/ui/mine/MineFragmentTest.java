/*
 * Tests the 我的 tab inside the main screen, plus the open-service intro and the about screen.
 * mineTab() switches the main activity to that tab and waits for the teacher's name, the sign that
 * the profile has loaded. opens() empties the start queue before tapping a row, so the next
 * started intent belongs to that tap. The session test resets the backend and pulls to refresh. It
 * then expects a MaterialDialog and a cleared login, and that the dialog's positive button starts
 * LoginActivity.
 */
package com.zalrivan.gart.teacher.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.LoginActivity;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.appmanager.AppManager;
import com.zalrivan.gart.teacher.ui.home.activity.TeacherInfoActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.AboutUsActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.ApplyForOpenServiceActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.CommitServiceDataActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.MyCommentActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.MyWalletActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.OrderActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.SettingActivity;
import com.zalrivan.gart.teacher.ui.other.activity.WebActivity;
import com.zalrivan.gart.teacher.utils.TencentImUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "我的" tab of the main screen, the open-service intro and about us. */
public class MineFragmentTest extends JobTest {
    private static Activity mineTab() {
        Activity main = mainOn(R.id.rb_mine);
        // The teacher's name only replaces the placeholder once the profile has loaded.
        waitUntil(() -> "林清远".equals(text(main, R.id.mine_name)));
        return main;
    }

    /** What a tap on this row starts; the tap after it is taken (ButterKnife takes one tap a frame). */
    private static Intent opens(Activity a, int id) {
        // what the other tabs started while loading is not this tap's
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        click(a.findViewById(id));
        return nextStarted();
    }

    @Test
    public void showsProfileRatingAndBalance() {
        login();
        Activity main = mineTab();
        assertEquals("清远美育工作室 · 高级教师", text(main, R.id.mine_status));
        // 5 evaluations with 20 stars in all
        assertEquals("4.0", text(main, R.id.eva_num));
        // The balance is shown with the yuan sign and two decimals.
        assertEquals("¥1280.50", text(main, R.id.mine_coupon));
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_coupon).getVisibility());
        // This label shows for a teacher whose certification has passed.
        assertEquals("我的认证", text(main, R.id.tv_open_service));
        // a first login: the tab asks the IM signature before the profile is kept, and gets the teacher's
        waitUntil(() -> TencentImUtils.getInstance().isLogin());
        assertFalse(toasted("code : 6017"));
    }

    @Test
    public void eachEntryOpensItsScreen() {
        login();
        Activity main = mineTab();
        assertStarts(TeacherInfoActivity.class, opens(main, R.id.mine_head_line));
        // passed, every material passed and services set: the application material
        assertStarts(CommitServiceDataActivity.class, opens(main, R.id.mine_line_1));
        assertStarts(MyWalletActivity.class, opens(main, R.id.mine_line_2));
        assertStarts(OrderActivity.class, opens(main, R.id.mine_line_3));
        assertStarts(MyCommentActivity.class, opens(main, R.id.mine_line_4));
        Intent faq = opens(main, R.id.mine_line_5);
        assertStarts(WebActivity.class, faq);
        // Only the path suffix is checked, so the server host does not matter.
        assertTrue(faq.getStringExtra("url").endsWith("/#/teacher/common/question/question"));
        Intent service = opens(main, R.id.mine_line_6);
        assertTrue(service.getStringExtra("url").endsWith("/#/common/mine/serve"));
        assertStarts(AboutUsActivity.class, opens(main, R.id.mine_line_7));
        assertStarts(SettingActivity.class, opens(main, R.id.mine_set));
    }

    @Test
    public void rejectedTokenClearsLoginAndLeadsToLoginScreen() {
        login();
        Activity main = mineTab();
        // the server forgets the session; the next pull-to-refresh of the tab is refused
        backend.reset();
        ((RefreshLayout) main.findViewById(R.id.refresh)).autoRefresh();
        // Advances the paused main looper by two seconds so that the refresh's delayed work and
        // the refused reply run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> expiredDialog() != null);
        // The name falls back to the login prompt once the session is dropped.
        assertEquals("立即登录", text(main, R.id.mine_name));
        assertFalse(AppManager.isLogin());
        // Empties the start queue so that the next started intent comes from the dialog's button.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        // The positive action of the expiry dialog leads to the login screen.
        expiredDialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertStarts(LoginActivity.class, nextStarted());
    }

    /**
     * Returns the first showing MaterialDialog among all dialogs shown so far, or null before the
     * expiry dialog appears, which the wait above relies on.
     */
    private static MaterialDialog expiredDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof MaterialDialog && d.isShowing()) {
                return (MaterialDialog) d;
            }
        }
        return null;
    }

    @Test
    public void openServiceIntroGoesOnToTheApplication() {
        login();
        // The intro is opened directly, without extras; its next button goes on to the application
        // material.
        Activity intro = open(ApplyForOpenServiceActivity.class, null);
        intro.findViewById(R.id.tv_next).performClick();
        assertStarts(CommitServiceDataActivity.class, nextStarted());
    }

    @Test
    public void aboutUsShowsVersionAndAgreement() {
        login();
        // About is opened with the intent the row tap started, so it gets the same extras as when
        // opened from the tab.
        Activity about = open(AboutUsActivity.class, opens(mineTab(), R.id.mine_line_7));
        // Only the fixed prefix is checked, because the number after V comes from the build.
        assertTrue(text(about, R.id.tv_version).startsWith("版本号 V"));
        about.findViewById(R.id.rl_agreement).performClick();
        // The agreement opens a web page whose URL ends with the user-agreement path.
        assertTrue(nextStarted().getStringExtra("url").endsWith("/teacher/common/userAgreement"));
    }
}
