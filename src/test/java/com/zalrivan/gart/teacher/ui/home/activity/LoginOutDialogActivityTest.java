package com.zalrivan.gart.teacher.ui.home.activity;

import android.app.Activity;
import android.app.Dialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.LoginActivity;
import com.zalrivan.gart.teacher.event.UserLoginOutEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The login-expired popup (LoginOutDialogActivity), opened by the main screen when the server says the login expired:
 * it cannot be dismissed; 确定 closes the main screen and opens the login.
 */
public class LoginOutDialogActivityTest extends JobTest {
    private boolean loggedOut;

    @Subscribe
    public void onLoggedOut(UserLoginOutEvent event) {
        loggedOut = true;
    }

    @Test
    public void confirmingLogsOutAndOpensTheLogin() {
        Activity popup = open(LoginOutDialogActivity.class, null);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertFalse(org.robolectric.Shadows.shadowOf((Dialog) dialog).isCancelable());
        EventBus.getDefault().register(this);
        try {
            dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertTrue(loggedOut);
        assertStarts(LoginActivity.class, nextStarted());
        waitUntil(popup::isFinishing);
    }
}
