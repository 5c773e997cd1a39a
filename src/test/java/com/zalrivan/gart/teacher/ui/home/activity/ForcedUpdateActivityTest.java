/*
 * Opens the forced-update screen with a download URL in a Bundle and taps its button. The setup
 * grants storage permissions before opening, and it uses a file on the backend's file domain. One
 * test also opens screens for an unreachable port and for a file the server lacks. The test class
 * subscribes to EventBus itself and sets a flag when MainFinishEvent arrives, which shows that
 * leaving without updating tells the main screen to finish.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.event.MainFinishEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The forced update (ForcedUpdateActivity), opened by the main screen for an urgent version with its download address:
 * once storage may be used the download starts and goes to the installer, or can be tried again when it failed;
 * leaving without updating closes the app.
 */
public class ForcedUpdateActivityTest extends JobTest {
    /**
     * The screen opened in setup for the working URL.
     */
    private Activity update;
    /**
     * Set only by onMainFinish, so it stays false unless this instance was registered when the
     * event was posted.
     */
    private boolean mainFinished;

    /**
     * Public, because EventBus delivers events only to public methods annotated with Subscribe.
     */
    @Subscribe
    public void onMainFinish(MainFinishEvent event) {
        mainFinished = true;
    }

    @Before
    public void allowStorage() {
        // The permissions are granted before the screen opens, so a tap can start the download at
        // once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        update = open(backend.fileDomain() + "gart-teacher-1.0.0.apk");
    }

    /**
     * A static helper that takes a URL and hands the inherited open an intent whose Bundle carries
     * it under URLDATE.
     */
    private static Activity open(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ForcedUpdateActivity.URLDATE, url);
        return open(ForcedUpdateActivity.class, new Intent(RuntimeEnvironment.getApplication(), ForcedUpdateActivity.class).putExtras(bundle));
    }

    private static String button(Activity update) {
        return text(update, R.id.confirm);
    }

    @Test
    public void theDownloadedUpdateGoesToTheInstaller() {
        click(update.findViewById(R.id.confirm));
        assertEquals("开始下载，请稍微等待一下", toast());
        // The installer intent is ACTION_VIEW with the Android package-archive MIME type, and the
        // button text then starts with the in-progress label.
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(button(update).startsWith("下载中"));
    }

    @Test
    public void aFailedDownloadCanBeTriedAgain() {
        // Nothing is expected to listen on port 1 on the loopback address, so this download fails.
        Activity broken = open("http://127.0.0.1:1/gart-teacher-1.0.0.apk");
        click(broken.findViewById(R.id.confirm));
        waitUntil(() -> "重新下载".equals(button(broken)));
        // Counting toasts before the retry tap shows that the retry raises exactly one new toast,
        // the same start message as a first try.
        int toasts = ShadowToast.shownToastCount();
        click(broken.findViewById(R.id.confirm));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("开始下载，请稍微等待一下", toast());

        // a file the server doesn't have fails the same way, and nothing goes to the installer
        Activity missing = open(backend.fileDomain() + "gart-teacher-0.9.0.apk");
        click(missing.findViewById(R.id.confirm));
        waitUntil(() -> "重新下载".equals(button(missing)));
        // Null means that no activity was started at all in this test, so neither failed download
        // reached the installer.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void leavingWithoutTheUpdateClosesTheApp() {
        click(update.findViewById(R.id.iv_toolbarback));
        // Registering after the back tap and before the cancel means only the event raised by
        // cancelling can set the flag.
        EventBus.getDefault().register(this);
        click(dialogWith(R.id.tv_cancel).findViewById(R.id.tv_cancel));
        assertTrue(mainFinished);
        assertTrue(update.isFinishing());
    }
}
