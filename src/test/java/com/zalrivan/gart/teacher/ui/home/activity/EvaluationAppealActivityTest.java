/*
 * Opens the appeal screen for evaluation CM5 through its static starter, after logging in and
 * posting an InitEvent. Each test then drives the reason field, the photo tile and the confirm
 * button. The pick helper goes through the add tile and the picker dialog's gallery choice, then
 * feeds a result back with receiveResult, as the gallery would. Tests check four outcomes: the
 * toast and finish on success, nothing happening without a reason, the photo recorded on the
 * backend's complaint, and the loading dialog closing on a failed upload while the screen stays
 * open. A last test checks the camera choice.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.tencent.qcloud.tim.uikit.component.video.CameraActivity;
import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.event.InitEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Appealing a student's evaluation (EvaluationAppealActivity), opened as the evaluation rows open it: a reason, up to three
 * photos uploaded first, then the appeal.
 */
public class EvaluationAppealActivityTest extends JobTest {
    /**
     * The appeal screen, opened afresh for every test.
     */
    private Activity appeal;

    @Before
    public void openScreen() {
        login();
        // the app's start initialises the upload client
        EventBus.getDefault().post(new InitEvent());
        // CM5 is the evaluation id, which the photo test later looks up as commentid in the
        // backend's complaints; the remaining arguments are passed in the order the starter takes
        // them.
        EvaluationAppealActivity.startActivity(RuntimeEnvironment.getApplication(), "CM5", "小雨", "", "1700000000000", "还不错", 4f);
        appeal = open(EvaluationAppealActivity.class, nextStarted());
    }

    @Test
    public void aReasonIsSentAndTheScreenCloses() {
        ((EditText) appeal.findViewById(R.id.et_content)).setText("学员评价与事实不符");
        appeal.findViewById(R.id.confirm_button).performClick();
        waitUntil(appeal::isFinishing);
        assertEquals("提交成功", toast());
    }

    @Test
    public void withoutAReasonNothingIsSent() {
        appeal.findViewById(R.id.confirm_button).performClick();
        // No dialog at all means the empty reason was turned away before any loading dialog or
        // request.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(appeal.isFinishing());
    }

    @Test
    public void aPickedPhotoIsUploadedAndSentWithTheAppeal() throws Exception {
        // A three-byte temp file is enough, because only its path goes to the screen.
        File photo = File.createTempFile("appeal", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        pick(photo.getPath());
        ((EditText) appeal.findViewById(R.id.et_content)).setText("有图为证");
        appeal.findViewById(R.id.confirm_button).performClick();
        waitUntil(appeal::isFinishing);
        synchronized (backend.store) {
            for (com.google.gson.JsonElement c : backend.store.root.getAsJsonArray("complaints")) {
                if ("CM5".equals(c.getAsJsonObject().get("commentid").getAsString())) {
                    // One picked photo must give exactly one entry in sources, and returning from
                    // inside the loop ends the test once CM5 is found.
                    assertEquals(1, c.getAsJsonObject().getAsJsonArray("sources").size());
                    return;
                }
            }
            // Reached only when no complaint carries commentid CM5.
            throw new AssertionError("no appeal filed");
        }
    }

    @Test
    public void aFailedUploadTakesTheLoaderDown() {
        // This file in the cache directory is never written, so uploading it cannot succeed.
        pick(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png").getPath());
        ((EditText) appeal.findViewById(R.id.et_content)).setText("有图为证");
        appeal.findViewById(R.id.confirm_button).performClick();
        // The loading dialog is captured while it still shows right after the tap; it must then
        // close on its own while the screen stays open.
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());
        waitUntil(() -> !loader.isShowing());
        assertFalse(appeal.isFinishing());
    }

    @Test
    public void aPhotoCanBeTakenWithTheCamera() {
        // Camera permission is granted up front, so the camera choice goes straight on to the
        // camera screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        item(appeal.findViewById(R.id.image_rv), 0).findViewById(R.id.rl_upload).performClick();
        dialogWith(R.id.tv_confirm_2).findViewById(R.id.tv_confirm_2).performClick();
        Intent camera = nextStarted();
        assertStarts(CameraActivity.class, camera);
        assertEquals(257, camera.getIntExtra("camera_type", 0));
    }

    /** Picks one photo through the add tile, the picker dialog and the gallery's answer. */
    private void pick(String path) {
        // The add tile is item 0 of image_rv, and tv_confirm_1 is the picker dialog's gallery
        // choice.
        item(appeal.findViewById(R.id.image_rv), 0).findViewById(R.id.rl_upload).performClick();
        dialogWith(R.id.tv_confirm_1).findViewById(R.id.tv_confirm_1).performClick();
        // getNextStartedActivityForResult takes the gallery intent the screen started, and handing
        // that same intent to receiveResult routes the answer, built by picked() from the type and
        // path, into the screen's result handling.
        Intent gallery = shadowOf(appeal).getNextStartedActivityForResult().intent;
        shadowOf(appeal).receiveResult(gallery, Activity.RESULT_OK, picked("image/png", path));
    }
}
