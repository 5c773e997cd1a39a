package com.zalrivan.gart.teacher;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.zalrivan.gart.teacher.appmanager.AppDataManager;
import com.zalrivan.gart.teacher.weigets.dialog.AssementDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartActivityTest extends JobTest {

    @SuppressWarnings("unchecked")
    private static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    @Test
    public void firstLaunchAsksForConsentThenGoesToLogin() throws Exception {
        launch();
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
        launch();
        assertFalse(ShadowDialog.getLatestDialog() instanceof AssementDialog);
        assertStarts(MainActivity.class, nextStarted());
    }

    @Test
    public void refusingTwiceClosesTheApp() throws Exception {
        Activity start = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.tv_exit).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.tv_cancel).performClick();
        assertTrue(start.isFinishing());
    }
}
