/*
 * Drives the face-to-face order list through its to-do and done tabs and checks what each row and
 * each row button leads to. Setup logs in, caches the profile, launches FaceMainActivity with no
 * extras and takes the two FaceMainFragment tabs from its getList, so every test starts from three
 * to-do orders and two done ones. Most tests click a row or its red or gray button, then read the
 * next started intent or wait for the adapter data to change, so started intents must be read in
 * the order the screen starts them.
 */
package com.zalrivan.gart.teacher.ui.home.face;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.appmanager.AppDataManager;
import com.zalrivan.gart.teacher.bean.UserInfoBean;
import com.zalrivan.gart.teacher.ui.home.activity.EvaluationAppealActivity;
import com.zalrivan.gart.teacher.ui.home.activity.MyScanActivity;
import com.zalrivan.gart.teacher.ui.home.activity.RefuseOrderDialogActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The face-to-face order list (FaceMainActivity, opened from the home entry with no extras): its to-do and done
 * tabs, and what each row's buttons do by the order's status.
 */
public class FaceOrderListTest extends JobTest {
    /**
     * Kept so a test can recreate the activity; face and the two tab fields keep pointing at the
     * first instance.
     */
    private ActivityController<FaceMainActivity> screen;
    private FaceMainActivity face;
    private FaceMainFragment todo;
    private FaceMainFragment done;

    @Before
    public void openList() {
        login();
        cacheProfile();
        screen = launch(FaceMainActivity.class, null);
        face = screen.get();
        // Index 0 is the to-do tab and index 1 the done tab; every row position used below depends
        // on this order.
        todo = (FaceMainFragment) face.getList().get(0);
        done = (FaceMainFragment) face.getList().get(1);
        // Every test clicks rows by position, so both lists must hold their 3 and 2 orders before
        // any test runs.
        waitUntil(() -> todo.getView() != null && done.getView() != null
                && todo.getMAdapter().getData().size() == 3 && done.getMAdapter().getData().size() == 2);
    }

    /**
     * requireView throws when the fragment has no view, so this helper only works on tabs that are
     * still attached.
     */
    private static View row(FaceMainFragment list, int position) {
        return item(list.requireView().findViewById(R.id.smart_rv), position);
    }

    @Test
    public void toDoAndDoneTabsListTheTeachersOrders() {
        assertEquals("待接单", text(row(todo, 0), R.id.tv_datastatus));
        assertEquals("陈小雨", text(row(todo, 0), R.id.tv_name));
        assertEquals("上门教学指导", text(row(todo, 0), R.id.tv_servicetype));
        assertEquals("待面授", text(row(todo, 1), R.id.tv_datastatus));
        assertEquals("授课中", text(row(todo, 2), R.id.tv_datastatus));
        assertEquals("已取消", text(row(done, 0), R.id.tv_datastatus));
        assertEquals("已完成", text(row(done, 1), R.id.tv_datastatus));
    }

    @Test
    public void aRebuiltListKeepsItsTabs() {
        // the system rebuilds the screen, and its tabs' lists with it
        screen.recreate();
        RecyclerView done = page(screen.get(), R.id.vp, 1).findViewById(R.id.smart_rv);
        waitUntil(() -> rows(done) == 2);
    }

    @Test
    public void aRowOpensTheDetailsOfItsKind() {
        row(todo, 0).performClick();
        // The new order in row 0 opens FaceDetailsActivity, while the in-lesson order in row 2
        // opens FaceDetailsActivity2 with hasOrderId set.
        Intent assigned = nextStarted();
        assertStarts(FaceDetailsActivity.class, assigned);
        assertEquals("O4010", assigned.getStringExtra("id"));
        assertEquals(1062, assigned.getIntExtra("orderType", 0));

        row(todo, 2).performClick();
        Intent booked = nextStarted();
        assertStarts(FaceDetailsActivity2.class, booked);
        assertEquals("O4012", booked.getStringExtra("id"));
        assertTrue(booked.getBooleanExtra("hasOrderId", false));
    }

    @Test
    public void acceptingANewOrderMovesItToWaiting() {
        // The red button on a new order accepts it once confirmed; the row's businessstatus then
        // becomes 3004 and its red button turns to the student sign-in.
        row(todo, 0).findViewById(R.id.tv_red_btn).performClick();
        confirm();
        waitUntil(() -> todo.getMAdapter().getData().get(0).getBusinessstatus() == 3004);
        assertEquals("学员签到", text(row(todo, 0), R.id.tv_red_btn));
    }

    @Test
    public void refusingANewOrderOpensTheReasonsAsAnAssignedOrder() {
        row(todo, 0).findViewById(R.id.tv_gray_btn).performClick();
        ShadowActivity.IntentForResult refuse = shadowOf(face).getNextStartedActivityForResult();
        assertStarts(RefuseOrderDialogActivity.class, refuse.intent);
        assertEquals("O4010", refuse.intent.getStringExtra("customerworkid"));
        // The refusal screen receives orderType 0 here, not the row's 1062; the default of -1
        // makes a missing extra fail the check.
        assertEquals(0, refuse.intent.getIntExtra("orderType", -1));
    }

    @Test
    public void endingALessonTakesItOffTheToDoList() {
        row(todo, 2).findViewById(R.id.tv_red_btn).performClick();
        confirm();
        // Ending the lesson removes row 2, which leaves 2 of the 3 to-do orders.
        waitUntil(() -> todo.getMAdapter().getData().size() == 2);
    }

    @Test
    public void signInByNumberOpensTheCodeEntryForThatOrder() {
        // The waiting order's red button opens a sign dialog offering entry by number (tv_num) and
        // by scan (tv_scan).
        row(todo, 1).findViewById(R.id.tv_red_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_num).performClick();
        Intent code = nextStarted();
        assertStarts(SignForNumActivity.class, code);
        assertEquals("O4011", code.getStringExtra("orderId"));
        assertEquals(1062, code.getIntExtra("orderType", 0));
    }

    /** The scanner answers the list's activity; a student's course code goes on to the sign-in. */
    @Test
    public void aScannedCourseCodeOpensTheSignIn() {
        // The camera permission is granted before the scan choice is tapped, so that tap reaches
        // MyScanActivity in this test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        row(todo, 1).findViewById(R.id.tv_red_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_scan).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(face).getNextStartedActivityForResult();
        assertStarts(MyScanActivity.class, scan.intent);
        assertEquals(1, scan.requestCode);
        // Drops the intent still queued from starting the scanner, so the next read returns what
        // the scan result opens.
        nextStarted();

        // The scanned code is JSON with type "1000" and a nested signInfo JSON string; its orderid
        // and captcha become the SignInfoActivity extras.
        shadowOf(face).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("code",
                "{\"type\":\"1000\",\"signInfo\":\"{\\\"orderid\\\":\\\"O4011\\\",\\\"businesstype\\\":1062,\\\"captcha\\\":\\\"618203\\\"}\"}"));
        Intent sign = nextStarted();
        assertStarts(SignInfoActivity.class, sign);
        assertEquals("O4011", sign.getStringExtra("orderId"));
        assertEquals("618203", sign.getStringExtra("captcha"));

        // A bare code without the JSON wrapper is refused with the "无效验证码" toast.
        face.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("code", "618203"));
        assertEquals("无效验证码", toast());

        // a code the backend rejects shows its reason and opens nothing
        face.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("code",
                "{\"type\":\"1000\",\"signInfo\":\"{\\\"orderid\\\":\\\"O4011\\\",\\\"businesstype\\\":1062,\\\"captcha\\\":\\\"000000\\\"}\"}"));
        waitUntil(() -> toasted("签到码错误"));
        // Null means neither the bare code nor the rejected captcha started any activity after the
        // sign-in above.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aCancelledOrderCanBeDeleted() {
        // The gray button on the cancelled order deletes it once confirmed, so the completed order
        // moves up to row 0.
        row(done, 0).findViewById(R.id.tv_gray_btn).performClick();
        confirm();
        waitUntil(() -> done.getMAdapter().getData().size() == 1);
        assertEquals("已完成", text(row(done, 0), R.id.tv_datastatus));
    }

    @Test
    public void aCompletedOrderShowsTheEvaluationWhichCanBeAppealed() {
        row(done, 1).findViewById(R.id.tv_red_btn).performClick();
        // Any earlier dialog could still be the latest one, so the wait holds until the latest
        // dialog has the evaluation's star bar.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.star_bar) != null);
        Dialog evaluation = ShadowDialog.getLatestDialog();
        assertEquals("准时上门，讲解清楚。", text(evaluation, R.id.dialog_refund_content));
        evaluation.findViewById(R.id.tv_confirm).performClick();
        Intent appeal = nextStarted();
        assertStarts(EvaluationAppealActivity.class, appeal);
        // The appeal is keyed by the evaluation's id, CM5, not by the order id.
        assertEquals("CM5", appeal.getStringExtra("evaluationId"));
    }

    @Test
    public void serviceSettingsOpenTheSetupWhenNoServiceIsSet() {
        // With the cached profile the right-hand button opens FaceSetActivity; once the stored
        // user's schedulingfaceflag is "N", the same button opens FaceNoSetActivity instead.
        face.findViewById(R.id.tv_right).performClick();
        assertStarts(FaceSetActivity.class, nextStarted());

        UserInfoBean user = AppDataManager.getUserInfo();
        user.setSchedulingfaceflag("N");
        AppDataManager.setUserInfo(user);
        face.findViewById(R.id.tv_right).performClick();
        Intent noSet = nextStarted();
        assertStarts(FaceNoSetActivity.class, noSet);
        // "1" is the value that, in FaceServiceSetTest, makes FaceNoSetActivity lead to
        // FaceSetActivity, while "0" leads to OnlineSetActivity.
        assertEquals("1", noSet.getStringExtra("service_type"));
    }
}
