/*
 * Runs the app as a user would, from launch to the main screen, and prints each screen's class
 * name and visible texts. The launcher activity is opened with its consent dialog, and the dialog
 * is agreed. On the login screen the seed teacher's phone number is entered and an SMS code is
 * requested. The code is read back from the backend and used to log in. The main screen is printed
 * once it shows more than four texts.
 */
package com.zalrivan.gart.teacher;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command (not part of the test run): the app from its manifest's launcher activity against the
 * stand-in backend, through the privacy consent and the SMS login to the main screen, printing each screen reached.
 */
public class AppStart extends JobTest {

    @Test
    public void start() throws Exception {
        Activity start = launchApp();
        // The consent prompt is taken as the newest dialog the launch showed.
        Dialog consent = ShadowDialog.getLatestDialog();
        print(start, consent);
        consent.findViewById(R.id.tv_agree).performClick();

        // Robolectric only records the intent the click started, so the test waits for it and
        // builds that screen itself.
        Activity login = open(LoginActivity.class, nextStarted());
        print(login, null);
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        login.findViewById(R.id.tv_sendvcode).performClick();
        // The code exists only after the request reaches the backend; waitUntil runs the main
        // looper until then.
        waitUntil(() -> backend.lastSmsCode(PHONE) != null);
        ((EditText) login.findViewById(R.id.et_vcode)).setText(backend.lastSmsCode(PHONE));
        login.findViewById(R.id.tv_login).performClick();

        Activity main = open(MainActivity.class, nextStarted());
        // The main screen fills in after its network answers arrive, so its texts are counted
        // before printing.
        waitUntil(() -> texts(main.getWindow().getDecorView()).size() > 4);
        print(main, null);
    }

    private static void print(Activity activity, Dialog dialog) {
        System.out.println("== " + activity.getClass().getName());
        System.out.println("   " + texts(activity.getWindow().getDecorView()));
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   dialog " + dialog.getClass().getSimpleName() + ": " + texts(dialog.getWindow().getDecorView()));
        }
    }

    /** The texts on screen: every shown TextView's text or hint. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not shown hides its whole subtree, so its children are skipped.
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView) {
            // An empty text falls back to the hint, which may itself be null or empty and is then
            // skipped.
            CharSequence text = ((TextView) view).getText().length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
