package com.zalrivan.gart.teacher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.zalrivan.gart.teacher.appmanager.AppDataManager;
import com.zalrivan.gart.teacher.ui.other.activity.WebActivity;
import com.zalrivan.gart.teacher.weigets.dialog.AssementDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartActivityTest extends JobTest {

    @Test
    public void firstLaunchAsksForConsentThenGoesToLogin() throws Exception {
        launchApp();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof AssementDialog);
        assertTrue(consent.isShowing());

        consent.findViewById(R.id.tv_agree).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("agreeprotocol"));
        assertStarts(LoginActivity.class, nextStarted());
        // the start fetched the base data on its way
        assertNotNull(AppDataManager.getBaseData());
    }

    @Test
    public void loggedInLaunchGoesToMainWithoutAsking() throws Exception {
        SPUtils.getInstance().put("agreeprotocol", true);
        login();
        launchApp();
        assertFalse(ShadowDialog.getLatestDialog() instanceof AssementDialog);
        assertStarts(MainActivity.class, nextStarted());
    }

    @Test
    public void theAdShowsItsCountdownAndCanBeSkipped() throws Exception {
        // the countdown runs for the server's adtime, however fast the ad answers
        backend.store.root.getAsJsonObject("basedata").addProperty("adtime", 5);
        Activity start = launchWithAd();
        assertEquals(View.GONE, start.findViewById(R.id.iv_statimg).getVisibility());
        TextView count = start.findViewById(R.id.tv_adcount);
        assertEquals("5", count.getText().toString());
        long tapped = System.currentTimeMillis();
        // tapped twice, as an impatient user does
        click(start.findViewById(R.id.ll_jumpad));
        click(start.findViewById(R.id.ll_jumpad));
        assertStarts(MainActivity.class, nextStarted());
        // the ad's own countdown and the wait after it take 12 s; skipping leaves a second's wait
        assertTrue(System.currentTimeMillis() - tapped < 3000);
        // and the main screen opens once
        runFor(1500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void tappingTheAdOpensItsPageAboveTheMainScreen() throws Exception {
        Activity start = launchWithAd();
        start.findViewById(R.id.iv_bg).performClick();
        // both at once, the page on top: leaving the page lands on the main screen
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertStarts(WebActivity.class, page);
        assertStarts(MainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("暑期美育季", page.getStringExtra("title"));
        assertEquals("http://test.example:10012/#/h5/activity/summer", page.getStringExtra("url"));
        assertTrue(start.isFinishing());
    }

    /** A later launch, logged in: the seed's splash ad is up once the start's requests are answered. */
    private Activity launchWithAd() throws Exception {
        SPUtils.getInstance().put("agreeprotocol", true);
        login();
        Activity start = launchApp();
        waitUntil(() -> start.findViewById(R.id.rl_ad).getVisibility() == View.VISIBLE);
        return start;
    }

    @Test
    public void refusingTwiceClosesTheApp() throws Exception {
        Activity start = launchApp();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.tv_exit).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.tv_cancel).performClick();
        assertTrue(start.isFinishing());
    }
}
