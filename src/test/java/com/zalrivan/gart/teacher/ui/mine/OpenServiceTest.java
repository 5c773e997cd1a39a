/*
 * Drives the service-opening screens under Robolectric: the review status, the material summary
 * with its three parts, the real-name photo upload, the certificate upload grid, and the profile
 * with its specialty picker. Each test logs in first. Most later screens are opened from the
 * intent the previous screen started, so navigation is checked along the way. photo() writes image
 * files into the application's cache directory, and album() hands their paths back as the result
 * of the picture selector. Outcomes are checked on screen, and some are also read back through the
 * same server API the app calls.
 */
package com.zalrivan.gart.teacher.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureConfig;
import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.appmanager.AppDataManager;
import com.zalrivan.gart.teacher.bean.NullBean;
import com.zalrivan.gart.teacher.bean.RealNameResultBean;
import com.zalrivan.gart.teacher.bean.UserInfoBean;
import com.zalrivan.gart.teacher.event.InitEvent;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.api.MineApi;
import com.zalrivan.gart.teacher.ui.home.face.FaceSetActivity;
import com.zalrivan.gart.teacher.ui.home.face.OnlineSetActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.AllClassifyActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.ApplyStatusActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.CertificationCommitActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.CertificationCommitedActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.CommitServiceDataActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.CompleteInfoActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.RealNameActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.RealNameResultActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The application status, the application material and its submission, real-name certification, the
 * qualification certificates, and the profile and its art specialties.
 */
public class OpenServiceTest extends JobTest {
    /**
     * Bytes written into every picked file; the tests afterwards only check that stored resource
     * URLs end in .png, never the image content.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /**
     * Writes the image bytes under the given name in the cache directory and returns the path. A
     * repeated name overwrites the earlier file, so callers give each pick its own name.
     */
    private String photo(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), PNG);
        return f.getPath();
    }

    /** Answers the album the screen opened with the given pictures. */
    private static void album(Activity a, String... paths) {
        // Earlier activities started for a result are skipped until the one with the selector's
        // request code turns up. If the queue runs dry first, the assertion fails with "album not
        // opened".
        ShadowActivity.IntentForResult album;
        do {
            album = shadowOf(a).getNextStartedActivityForResult();
            assertNotNull("album not opened", album);
        } while (album.requestCode != PictureConfig.CHOOSE_REQUEST);
        // Answering the album's own intent makes the screen receive the request code it used,
        // together with RESULT_OK and the picked files.
        shadowOf(a).receiveResult(album.intent, Activity.RESULT_OK, picked("image/png", paths));
    }

    /** The intent as the system hands it over: written to a parcel and read back. */
    private static Intent parcelled(Intent intent) {
        // setDataPosition(0) rewinds so the copy is read from the start. recycle() hands the
        // parcel back once the copy exists.
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return copy;
    }

    /**
     * The screen's own starter builds the intent, so the test opens exactly what the app would
     * send for that status code.
     */
    private Activity status(int status) {
        ApplyStatusActivity.getInstance(RuntimeEnvironment.getApplication(), status);
        return open(ApplyStatusActivity.class, nextStarted());
    }

    @Test
    public void statusScreenFollowsTheReview() {
        login();
        cacheProfile();
        // A rejected review shows the server's remark, and its button leads back to the material
        // screen for resubmission.
        Activity rejected = status(1001);
        assertEquals("审核不通过", text(rejected, R.id.tv_status));
        assertEquals("资料齐全，审核通过", text(rejected, R.id.remark));
        assertEquals("重新提交", text(rejected, R.id.tv_online));
        rejected.findViewById(R.id.tv_online).performClick();
        assertStarts(CommitServiceDataActivity.class, nextStarted());

        // While in review there is nothing to act on, so the online button is hidden.
        Activity pending = status(1000);
        assertEquals("审核中", text(pending, R.id.tv_status));
        assertEquals(View.GONE, pending.findViewById(R.id.tv_online).getVisibility());

        // A passed review offers two buttons, and each one opens its own setup screen.
        Activity passed = status(1002);
        assertEquals("审核通过", text(passed, R.id.tv_status));
        passed.findViewById(R.id.tv_online).performClick();
        assertStarts(OnlineSetActivity.class, nextStarted());
        passed.findViewById(R.id.tv_face).performClick();
        assertStarts(FaceSetActivity.class, nextStarted());
    }

    @Test
    public void rejectedMaterialAfterOpeningIsResubmitted() {
        login();
        UserInfoBean user = cacheProfile();
        user.getCompleteMater().setRealNameAuthenticationStatus(1003);
        // The changed profile is stored again before the screen opens, so the screen sees status
        // 1003.
        AppDataManager.setUserInfo(user);
        Activity rejected = status(1002);
        assertEquals("审核不通过", text(rejected, R.id.tv_status));
        assertEquals("重新提交", text(rejected, R.id.tv_online));
        rejected.findViewById(R.id.tv_online).performClick();
        assertStarts(CommitServiceDataActivity.class, nextStarted());
    }

    @Test
    public void editedProfileIsSubmittedForReviewOnlyWithTheAgreement() {
        login();
        ActivityController<CommitServiceDataActivity> controller = launch(CommitServiceDataActivity.class, null);
        Activity data = controller.get();
        waitUntil(() -> "已完善".equals(text(data, R.id.tv_status3)));
        assertEquals("已认证", text(data, R.id.tv_status1));
        assertEquals("已填写", text(data, R.id.tv_status2));
        View submit = data.findViewById(R.id.tv_commit);
        // This ticks the agreement, yet submit stays off because nothing has been changed.
        data.findViewById(R.id.checkbox).performClick();
        // everything already passed: nothing to submit
        assertFalse(submit.isEnabled());

        data.findViewById(R.id.ll3).performClick();
        Intent edit = nextStarted();
        assertStarts(CompleteInfoActivity.class, edit);
        // Type 1 opens the profile for editing with its saved values, which is why the specialty
        // field is awaited before typing.
        assertEquals(1, edit.getIntExtra("type", -1));
        Activity info = open(CompleteInfoActivity.class, edit);
        waitUntil(() -> text(info, R.id.tv_interest).equals("素描、水彩"));
        ((EditText) info.findViewById(R.id.et2)).setText("素描、水彩、油画、速写");
        info.findViewById(R.id.tv_commit).performClick();
        waitUntil(info::isFinishing);
        assertEquals("保存成功", toast());

        // Pausing and resuming the summary mimics returning from the profile screen; the test
        // expects submit to come on only after this.
        controller.pause().resume();
        waitUntil(submit::isEnabled);
        // The agreement was ticked earlier, so this click unticks it (submit off), and the next
        // click ticks it again (submit on).
        data.findViewById(R.id.checkbox).performClick();
        assertFalse(submit.isEnabled());
        data.findViewById(R.id.checkbox).performClick();
        assertTrue(submit.isEnabled());
        submit.performClick();
        waitUntil(data::isFinishing);
        assertEquals("提交成功", toast());
    }

    @Test
    public void realNameUploadsThreePhotosIntoTheirSlots() throws Exception {
        login();
        // the app's start sets up the upload manager
        EventBus.getDefault().post(new InitEvent());
        RealNameActivity.getInstance(RuntimeEnvironment.getApplication(), 1000, "CC1001");
        Activity realName = open(RealNameActivity.class, nextStarted());
        View submit = realName.findViewById(R.id.tv_commit);
        int[] slots = {R.id.rl1, R.id.rl2, R.id.rl3};
        for (int i = 0; i < slots.length; i++) {
            // Submit is checked before every pick: it stays off until the third slot is filled.
            assertFalse(submit.isEnabled());
            realName.findViewById(slots[i]).performClick();
            // The selector is prepared before the album entry is tapped, because that tap opens
            // it.
            albumReady();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone_album).performClick();
            album(realName, photo("idcard-" + i + ".png"));
        }
        assertTrue(submit.isEnabled());
        // Submission waits until all three image views show a bitmap, so every pick has been
        // loaded into its slot.
        waitUntil(() -> ((ImageView) realName.findViewById(R.id.iv1)).getDrawable() instanceof BitmapDrawable
                && ((ImageView) realName.findViewById(R.id.iv2)).getDrawable() instanceof BitmapDrawable
                && ((ImageView) realName.findViewById(R.id.iv3)).getDrawable() instanceof BitmapDrawable);
        submit.performClick();
        waitUntil(realName::isFinishing);
        assertEquals("认证成功", toast());

        // The stored list is read back through the API. Business types 4000, 4001 and 4002 follow
        // slot order 0 to 2, and three distinct URLs in the set show that no slot overwrote
        // another.
        List<RealNameResultBean.ListBean> saved = RetrofitManager.getServer(MineApi.class).getRealNameResult(new NullBean())
                .blockingFirst().getData().getList();
        HashSet<String> keys = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            assertEquals(4000 + i, saved.get(i).getBusinesstype());
            assertTrue(saved.get(i).getResourceurl().endsWith(".png"));
            keys.add(saved.get(i).getResourceurl());
        }
        assertEquals(3, keys.size());
    }

    @Test
    public void realNameResultShowsTheCertificateAndLeadsToRecommit() {
        login();
        Activity data = open(CommitServiceDataActivity.class, null);
        waitUntil(() -> "已认证".equals(text(data, R.id.tv_status1)));
        data.findViewById(R.id.ll1).performClick();
        Intent intent = nextStarted();
        assertStarts(RealNameResultActivity.class, intent);
        Activity result = open(RealNameResultActivity.class, intent);
        waitUntil(() -> "林清远".equals(text(result, R.id.tv_real_name)));
        assertEquals("330106198805121234", text(result, R.id.tv_card_num));
        assertEquals("2035-06-30", text(result, R.id.tv_card_time));

        result.findViewById(R.id.tv_recommit).performClick();
        Intent recommit = nextStarted();
        assertStarts(RealNameActivity.class, recommit);
        assertEquals("CC1001", recommit.getStringExtra("id"));
        assertTrue(result.isFinishing());
        // The reopened upload screen gets its slots from the photos on file rather than from new
        // picks.
        Activity realName = open(RealNameActivity.class, recommit);
        // the three photos on file fill the slots, so it can be sent again at once
        waitUntil(() -> realName.findViewById(R.id.tv_commit).isEnabled());
        assertEquals(View.VISIBLE, realName.findViewById(R.id.tv_reset3).getVisibility());
    }

    @Test
    public void certificatesAreReplacedThroughTheUploadGrid() throws Exception {
        login();
        EventBus.getDefault().post(new InitEvent());
        Activity data = open(CommitServiceDataActivity.class, null);
        waitUntil(() -> "已填写".equals(text(data, R.id.tv_status2)));
        data.findViewById(R.id.ll2).performClick();
        Intent intent = nextStarted();
        assertStarts(CertificationCommitedActivity.class, intent);
        Activity shown = open(CertificationCommitedActivity.class, intent);
        RecyclerView grid = shown.findViewById(R.id.rv_img);
        // The wait is for the two stored certificates to appear in the grid.
        waitUntil(() -> grid.getAdapter().getItemCount() == 2);

        shown.findViewById(R.id.tv_commit).performClick();
        Intent modify = nextStarted();
        // Type 1 marks the upload screen as modifying the certificates already on file.
        assertEquals(1, modify.getIntExtra("type", -1));
        Activity commit = open(CertificationCommitActivity.class, modify);
        View submit = commit.findViewById(R.id.tv_commit);
        assertFalse(submit.isEnabled());
        albumReady();
        // Item 0 is the upload tile; one album answer adds all three files at once.
        item(commit.findViewById(R.id.rv_img), 0).findViewById(R.id.rl_upload).performClick();
        album(commit, photo("cert-a.png"), photo("cert-b.png"), photo("cert-c.png"));
        assertTrue(submit.isEnabled());
        // a tap on a picked picture offers to drop it
        item(commit.findViewById(R.id.rv_img), 2).findViewById(R.id.rl_showimg).performClick();
        confirm();
        RecyclerView picked = commit.findViewById(R.id.rv_img);
        // After the drop the grid holds three items, while the submit below stores two
        // certificates: the three picks minus the dropped one.
        assertEquals(3, picked.getAdapter().getItemCount());

        submit.performClick();
        waitUntil(commit::isFinishing);
        assertEquals("修改成功", toast());
        // The certificates are read back from the server, where two entries now stand, the first
        // an uploaded .png.
        List<RealNameResultBean.ListBean> saved = RetrofitManager.getServer(MineApi.class).agentByCertification(new NullBean())
                .blockingFirst().getData().getList();
        assertEquals(2, saved.size());
        assertTrue(saved.get(0).getResourceurl().endsWith(".png"));
    }

    @Test
    public void profileNeedsASpecialtyAndTakesAtMostThree() {
        login();
        CompleteInfoActivity.getInstance(RuntimeEnvironment.getApplication(), 0);
        Activity info = open(CompleteInfoActivity.class, nextStarted());
        ((EditText) info.findViewById(R.id.et1)).setText("十二年美术教学经验");
        ((EditText) info.findViewById(R.id.et2)).setText("书法与素描");
        // The experience text has 9 characters, so its counter reads 9 of the 500 allowed.
        assertEquals("9/500", text(info, R.id.tv_count1));
        // no art specialty chosen yet
        assertFalse(info.findViewById(R.id.tv_commit).isEnabled());

        info.findViewById(R.id.ll_interest).performClick();
        // The picker's start intent goes through a parcel, so the screen only receives extras that
        // survive being parcelled.
        Activity pick = open(AllClassifyActivity.class, parcelled(nextStarted()));
        RecyclerView groups = pick.findViewById(R.id.rv_firstlevel);
        RecyclerView chosen = pick.findViewById(R.id.rv_select);
        // The wait is for the picker's three groups to load; its confirm button stays off while
        // nothing is chosen.
        waitUntil(() -> groups.getAdapter().getItemCount() == 3);
        assertFalse(pick.findViewById(R.id.tv_right2).isEnabled());

        // Picks run in this order: two entries from group 1, then one from group 0. That order is
        // why the joined result lists the two calligraphy entries before the sketch entry.
        item(pick.findViewById(R.id.rv_firstlevel), 1).performClick();
        // the tapped group is the one marked
        int marked = ContextCompat.getColor(pick, R.color.home_like);
        assertEquals(marked, ((TextView) item(pick.findViewById(R.id.rv_firstlevel), 1).findViewById(R.id.tv_name)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(pick, R.color.all_99),
                ((TextView) item(pick.findViewById(R.id.rv_firstlevel), 0).findViewById(R.id.tv_name)).getCurrentTextColor());
        waitUntil(() -> "硬笔书法".equals(text(item(pick.findViewById(R.id.rv_secondlevel), 0), R.id.tv_name)));
        item(pick.findViewById(R.id.rv_secondlevel), 0).performClick();
        item(pick.findViewById(R.id.rv_secondlevel), 1).performClick();
        // Switching groups reloads the second list, so the wait is for group 0's first entry
        // before tapping it.
        item(pick.findViewById(R.id.rv_firstlevel), 0).performClick();
        waitUntil(() -> "素描".equals(text(item(pick.findViewById(R.id.rv_secondlevel), 0), R.id.tv_name)));
        item(pick.findViewById(R.id.rv_secondlevel), 0).performClick();
        // a fourth is not taken
        item(pick.findViewById(R.id.rv_secondlevel), 1).performClick();
        assertEquals(3, chosen.getAdapter().getItemCount());
        assertTrue(pick.findViewById(R.id.tv_right2).isEnabled());

        // Confirming closes the picker and writes the choices into the profile, joined with 、 in
        // pick order.
        pick.findViewById(R.id.tv_right2).performClick();
        assertTrue(pick.isFinishing());
        assertEquals("硬笔书法、软笔书法、素描", text(info, R.id.tv_interest));
        assertTrue(info.findViewById(R.id.tv_commit).isEnabled());
        info.findViewById(R.id.tv_commit).performClick();
        waitUntil(info::isFinishing);
        assertEquals("保存成功", toast());

        // Reopening with type 1 loads the saved profile from the server, which shows that both the
        // specialties and the text were stored.
        CompleteInfoActivity.getInstance(RuntimeEnvironment.getApplication(), 1);
        Activity again = open(CompleteInfoActivity.class, nextStarted());
        waitUntil(() -> "硬笔书法、软笔书法、素描".equals(text(again, R.id.tv_interest)));
        assertEquals("书法与素描", text(again, R.id.et2));
    }
}
