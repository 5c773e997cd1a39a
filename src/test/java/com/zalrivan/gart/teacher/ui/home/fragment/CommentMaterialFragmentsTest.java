/*
 * Drives the comment-material screen with Robolectric through its two pager pages: text snippets
 * on page 0 and video snippets on page 1. Each snippet is created, edited or removed through a
 * dialog opened from the toolbar button or from a row's modify button. Each test starts logged in,
 * with this class registered on the default EventBus and the screen freshly opened, so a
 * RefreshVideoEvent posted when a video is sent lands in sentVideo. Rows are found by their
 * visible text, and every check that follows a save or a load waits for the list to show the
 * change instead of reading it at once.
 */
package com.zalrivan.gart.teacher.ui.home.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.event.InitEvent;
import com.zalrivan.gart.teacher.event.RefreshVideoEvent;
import com.zalrivan.gart.teacher.ui.home.activity.CommentMaterialActivity;
import com.zalrivan.gart.teacher.ui.home.activity.VideoPlayActivity;
import com.zalrivan.gart.teacher.weigets.video.NewArtCourseVideoPlay;

import com.luck.picture.lib.PictureSelector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 点评素材 (opened from an online review's chat): the teacher's text and video snippets, added, changed, deleted
 * and sent back into the chat.
 */
public class CommentMaterialFragmentsTest extends JobTest {
    /**
     * Reopened in openMaterials before every test, so no list state carries over between tests.
     */
    private CommentMaterialActivity screen;
    /** The video the screen hands back to the chat. */
    private String sentVideo;

    /**
     * Called by EventBus only because openMaterials registered this object; sentVideo keeps the
     * URL from the last event received.
     */
    @Subscribe
    public void onVideo(RefreshVideoEvent e) {
        sentVideo = e.getVideo();
    }

    @Before
    public void openMaterials() {
        login();
        // Without this registration onVideo is never called, sentVideo stays null and the send
        // check in videoIsPlayedRenamedAndSent fails.
        EventBus.getDefault().register(this);
        screen = open(CommentMaterialActivity.class, null);
    }

    /**
     * Looks the fragment and its list up again on every call, so a check made after a refresh
     * reads the list as it is then.
     */
    private RecyclerView texts() {
        return fragment(screen.getSupportFragmentManager(), CommentMaterialTextFragment.class).getView().findViewById(R.id.mRv);
    }

    private RecyclerView videos() {
        return fragment(screen.getSupportFragmentManager(), CommentMaterialVideoFragment.class).getView().findViewById(R.id.mRv);
    }

    /**
     * Two text snippets expected in the list when the screen opens; the tests wait for them before
     * acting and later count exactly two rows.
     */
    private static final String MT1 = "整体构图不错，注意暗部层次，可以再加强明暗交界线。";
    private static final String MT2 = "色彩很有感觉，建议多观察冷暖对比。";

    @Test
    public void textIsAddedChangedAndDeleted() {
        // The list fills asynchronously, so acting before a known row is present would click into
        // an empty list.
        waitUntil(() -> row(texts(), MT2) != null);
        screen.findViewById(R.id.tv_toolbarmenu).performClick();
        Dialog add = dialogWith(R.id.et_content);
        ((EditText) add.findViewById(R.id.et_content)).setText("线条再放松一些");
        add.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> row(texts(), "线条再放松一些") != null);
        // A newly added snippet goes to adapter position 0, the top of the list, not the end.
        assertEquals(0, texts().getChildAdapterPosition(row(texts(), "线条再放松一些")));

        row(texts(), MT2).findViewById(R.id.tv_btn_modify).performClick();
        Dialog modify = dialogWith(R.id.et_content);
        // The modify dialog opens prefilled with the snippet's current text.
        assertEquals(MT2, text(modify, R.id.et_content));
        ((EditText) modify.findViewById(R.id.et_content)).setText("冷暖对比再强一些");
        modify.findViewById(R.id.tv_confirm).performClick();
        // Both conditions are needed: the new text appearing and the old text gone show the edit
        // replaced the snippet instead of adding a second one.
        waitUntil(() -> row(texts(), "冷暖对比再强一些") != null && row(texts(), MT2) == null);

        row(texts(), MT1).findViewById(R.id.tv_btn_modify).performClick();
        dialogWith(R.id.et_content).findViewById(R.id.tv_delete).performClick();
        // Deleting asks for a confirmation first; without accepting it the row would stay.
        confirm();
        waitUntil(() -> row(texts(), MT1) == null);
    }

    @Test
    public void newTextDialogStartsWithConfirmOff() {
        waitUntil(() -> row(texts(), MT1) != null);
        screen.findViewById(R.id.tv_toolbarmenu).performClick();
        Dialog first = dialogWith(R.id.et_content);
        ((EditText) first.findViewById(R.id.et_content)).setText("写了一半");
        // The dialog is closed with text still typed, to check that the half-written text is not
        // carried into the next dialog.
        first.findViewById(R.id.iv_close).performClick();

        screen.findViewById(R.id.tv_toolbarmenu).performClick();
        Dialog second = dialogWith(R.id.et_content);
        // The field in the second dialog is empty, so this tap must neither save nor close the
        // dialog.
        second.findViewById(R.id.tv_confirm).performClick();
        // nothing typed: nothing is saved and the dialog stays
        runFor(1000);
        assertTrue(second.isShowing());
        // Still the two snippets from MT1 and MT2: neither the closed draft nor the empty confirm
        // added a row.
        assertEquals(2, texts().getAdapter().getItemCount());
    }

    @Test
    public void videoIsPlayedRenamedAndSent() {
        ((ViewPager) screen.findViewById(R.id.mViewPager)).setCurrentItem(1);
        // The toolbar button's label follows the pager page, here the video page's label.
        assertEquals("新增视频素材", text(screen, R.id.tv_toolbarmenu));
        waitUntil(() -> row(videos(), "明暗五调子示范") != null);
        View video = row(videos(), "明暗五调子示范");
        // Duration shown as minutes and seconds, so 01:35 is 95 seconds.
        assertEquals("01:35", text(video, R.id.tv_text_type));
        video.findViewById(R.id.ll_fra).performClick();
        Intent play = nextStarted();
        assertStarts(VideoPlayActivity.class, play);
        // The playable URL is the file domain followed by the stored file name; the same string is
        // later expected as the sent video.
        String url = backend.fileDomain() + "mat-1.mp4";
        // Only checks that the URL appears somewhere in the extras, without tying it to a
        // particular key.
        assertTrue(play.getExtras().toString().contains(url));
        // Opening the player with that exact intent shows that the extras are enough for it to
        // load the clip.
        NewArtCourseVideoPlay player = open(VideoPlayActivity.class, play).findViewById(R.id.videoplayer);
        assertTrue(String.valueOf(player.jzDataSource.getCurrentUrl()).endsWith("mat-1.mp4"));

        video.findViewById(R.id.tv_btn_modify).performClick();
        Dialog modify = dialogWith(R.id.tv_title);
        ((EditText) modify.findViewById(R.id.tv_title)).setText("五调子示范（新）");
        modify.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> row(videos(), "五调子示范（新）") != null);

        // Sending the renamed row must still send the original URL, so renaming changes the title
        // only, not the file.
        row(videos(), "五调子示范（新）").findViewById(R.id.tv_btn_send).performClick();
        assertEquals(url, sentVideo);
    }

    @Test
    public void videoIsAddedWithItsCoverThenListed() throws Exception {
        // the uploader is set up once the user has agreed, as the start screen tells the app
        EventBus.getDefault().post(new InitEvent());
        ((ViewPager) screen.findViewById(R.id.mViewPager)).setCurrentItem(1);
        waitUntil(() -> row(videos(), "明暗五调子示范") != null);
        screen.findViewById(R.id.tv_toolbarmenu).performClick();
        Dialog add = dialogWith(R.id.tv_title);
        ((EditText) add.findViewById(R.id.tv_title)).setText("透视示范");
        add.findViewById(R.id.tv_add).performClick();
        Intent picker = nextStarted();

        // the clip the teacher picks, with its first frame
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // A real file must exist at the path; its content is never used as video, because the
        // frame comes from the shadow below.
        Files.write(clip.toPath(), new byte[4096]);
        Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Registers a frame at time 1 for this path with the shadow retriever, so the dialog can
        // take a cover from the picked clip.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(clip.getPath()), 1, frame);
        Intent clipPicked = picked("video/mp4", clip.getPath());
        // 42000 milliseconds, which the list later shows as 00:42.
        PictureSelector.obtainMultipleResult(clipPicked).get(0).setDuration(42000);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, clipPicked);
        // The cover image appears as soon as the picker's result is delivered, before the dialog
        // is confirmed.
        assertEquals(View.VISIBLE, add.findViewById(R.id.iv_cover).getVisibility());

        add.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> row(videos(), "透视示范") != null);
        // 42000 ms is 42 seconds, formatted as 00:42.
        assertEquals("00:42", text(row(videos(), "透视示范"), R.id.tv_text_type));
    }

    @Test
    public void videoIsDeleted() {
        ((ViewPager) screen.findViewById(R.id.mViewPager)).setCurrentItem(1);
        waitUntil(() -> row(videos(), "明暗五调子示范") != null);
        row(videos(), "明暗五调子示范").findViewById(R.id.tv_btn_modify).performClick();
        dialogWith(R.id.tv_title).findViewById(R.id.tv_delete).performClick();
        confirm();
        waitUntil(() -> row(videos(), "明暗五调子示范") == null);
        // Opening the modify dialog and deleting must not start any activity, such as the player
        // that a tap on the row's other area starts.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
