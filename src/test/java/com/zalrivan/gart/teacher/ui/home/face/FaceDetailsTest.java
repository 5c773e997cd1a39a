/*
 * Robolectric tests of face-to-face order details. Each test logs in, then assigned() or booked()
 * starts the matching details screen through its static starter, builds it from the queued intent,
 * and polls until the status label shows the expected state. The buttons on that screen change the
 * order on the server, and later assertions poll the relabelled status and buttons. Results from
 * child screens are delivered by hand with receiveResult, and sign-in codes are built by
 * signInCode in the nested format the scanner result carries.
 */
package com.zalrivan.gart.teacher.ui.home.face;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.api.MainApi;
import com.zalrivan.gart.teacher.ui.home.activity.MyScanActivity;
import com.zalrivan.gart.teacher.ui.home.activity.RefuseOrderDialogActivity;
import com.zalrivan.gart.teacher.ui.other.activity.WebActivity;
import com.zalrivan.gart.teacher.utils.GsonDateUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * One face-to-face order in detail, opened as the order list opens it: an assigned order (FaceDetailsActivity), a
 * booked one (FaceDetailsActivity2), and the once-only change of a booked order's time and place
 * (ModifySeriviceActivity).
 */
public class FaceDetailsTest extends JobTest {

    @Before
    public void loggedIn() {
        // All order requests need a logged-in teacher.
        login();
    }

    /**
     * Opens an assigned order with type 1062 and returns only once its status text equals status,
     * so callers act on a loaded screen.
     */
    private FaceDetailsActivity assigned(String orderId, String status) {
        FaceDetailsActivity.getInstance(RuntimeEnvironment.getApplication(), orderId, 1062);
        FaceDetailsActivity details = open(FaceDetailsActivity.class, nextStarted());
        waitUntil(() -> status.equals(text(details, R.id.tv_status)));
        return details;
    }

    /**
     * Opens a booked order with type 1064; the extra boolean is passed as the order list passes
     * it.
     */
    private FaceDetailsActivity2 booked(String orderId, String status) {
        FaceDetailsActivity2.getInstance(RuntimeEnvironment.getApplication(), orderId, 1064, true);
        FaceDetailsActivity2 details = open(FaceDetailsActivity2.class, nextStarted());
        waitUntil(() -> status.equals(text(details, R.id.tv_status)));
        return details;
    }

    @Test
    public void anAssignedOrderIsAcceptedFromItsDetails() {
        FaceDetailsActivity details = assigned("O4010", "待接单");
        // A pending assigned order offers accept on its red button.
        assertEquals("接单", text(details, R.id.tv_red_btn));
        details.findViewById(R.id.tv_red_btn).performClick();
        confirm();
        waitUntil(() -> "待面授".equals(text(details, R.id.tv_status)));
        assertEquals("接单成功", toast());
        assertEquals("学员签到", text(details, R.id.tv_red_btn));
        // Once accepted, the red button turns to student sign-in and the gray one is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.tv_gray_btn).getVisibility());
    }

    @Test
    public void aRefusedAssignedOrderCanBeDeleted() {
        FaceDetailsActivity details = assigned("O4010", "待接单");
        // On a pending order the gray button refuses, opening the reasons dialog for result 294
        // with the order id.
        details.findViewById(R.id.tv_gray_btn).performClick();
        ShadowActivity.IntentForResult refuse = shadowOf(details).getNextStartedActivityForResult();
        assertStarts(RefuseOrderDialogActivity.class, refuse.intent);
        assertEquals(294, refuse.requestCode);
        assertEquals("O4010", refuse.intent.getStringExtra("customerworkid"));

        // The dialog is driven on its own, since Robolectric does not run a started activity.
        RefuseOrderDialogActivity reasons = refuseWithFirstReason(refuse.intent);
        waitUntil(reasons::isFinishing);
        // The dialog's result code is passed back by hand, as Robolectric does not return results
        // to the caller.
        shadowOf(details).receiveResult(refuse.intent, shadowOf(reasons).getResultCode(), null);
        waitUntil(() -> "已拒绝".equals(text(details, R.id.tv_status)));

        // On a refused order the same gray button deletes it, and the screen closes once done.
        details.findViewById(R.id.tv_gray_btn).performClick();
        confirm();
        waitUntil(details::isFinishing);
        assertEquals("删除成功", toast());
    }

    @Test
    public void aBookedLessonInProgressIsEnded() {
        FaceDetailsActivity2 details = booked("O4012", "面授中");
        // A lesson in progress shows the finish bar.
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_bottom_finish).getVisibility());
        details.findViewById(R.id.tv_comment).performClick();
        confirm();
        waitUntil(() -> "待评价".equals(text(details, R.id.tv_status)));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_evaluation).getVisibility());
        // Ending the lesson swaps the finish bar for the evaluation block.
        assertEquals(View.GONE, details.findViewById(R.id.ll_bottom_finish).getVisibility());
    }

    @Test
    public void theMoreMenuShowsWhatWasPaid() {
        FaceDetailsActivity2 details = booked("O4012", "面授中");
        details.findViewById(R.id.iv_more).performClick();
        // The more menu is a dialog whose first button opens a second dialog; getLatestDialog is
        // read again to reach it.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_1).performClick();
        assertEquals("¥400.00", text(ShadowDialog.getLatestDialog(), R.id.dialog_price_4));
    }

    /** A booked order taken from the home list, now waiting for its lesson. */
    private FaceDetailsActivity2 waiting() {
        // Takes O4014 through the grab API first, so the booked order is in the waiting state the
        // tests need.
        Map<String, Object> grab = new HashMap<>();
        grab.put("prebookorderid", "O4014");
        RetrofitManager.getServer(MainApi.class).HomeFaceGrab(GsonDateUtils.getDate(grab)).blockingFirst();
        return booked("O4014", "待面授");
    }

    /** The sign-in dialog of a booked order: its course code by number, or the scanner started from this screen. */
    @Test
    public void aWaitingBookedOrderSignsInByNumberOrScan() {
        FaceDetailsActivity2 details = waiting();
        details.findViewById(R.id.tv_scan).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_num).performClick();
        Intent code = nextStarted();
        assertStarts(SignForNumActivity.class, code);
        assertEquals("O4014", code.getStringExtra("orderId"));
        // The sign-in screen gets the order id and the booked type 1064.
        assertEquals(1064, code.getIntExtra("orderType", 0));

        // The camera permission is granted before the scan option is chosen, so the scanner starts
        // here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        details.findViewById(R.id.tv_scan).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_qr_code).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(details).getNextStartedActivityForResult();
        assertStarts(MyScanActivity.class, scan.intent);
        // The scanner's intent is also queued on the application; taking it off leaves the next
        // read on the web page's intent.
        nextStarted();
        // A scanned plain link is not a sign-in code and opens in WebActivity.
        shadowOf(details).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("code", "https://example.com/notice"));
        Intent web = nextStarted();
        assertStarts(WebActivity.class, web);
        assertEquals("https://example.com/notice", web.getStringExtra("url"));

        // a code the backend rejects shows its reason and opens nothing
        details.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("code", signInCode("O4014", 1064, "000000")));
        // The rejection arrives as a toast from the server's answer, so it is polled.
        waitUntil(() -> toasted("签到码错误"));
        // A rejected code leaves the start queue empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A scanned course code as the student's app shows it. */
    private static String signInCode(String orderId, int type, String captcha) {
        // Builds the scanned JSON whose signInfo is itself JSON in a string, hence the escaped
        // quotes; signInCode("O4014", 1064, "000000") gives
        // {"type":"1000","signInfo":"{\"orderid\":\"O4014\",\"businesstype\":1064,\"captcha\":\"000000\"}"}.
        return "{\"type\":\"1000\",\"signInfo\":\"{\\\"orderid\\\":\\\"" + orderId + "\\\",\\\"businesstype\\\":" + type
                + ",\\\"captcha\\\":\\\"" + captcha + "\\\"}\"}";
    }

    /** An assigned order's sign-in by scan: a code the backend rejects shows its reason and opens nothing. */
    @Test
    public void aWaitingAssignedOrderShowsWhyAScannedCodeIsRejected() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FaceDetailsActivity details = assigned("O4011", "待面授");
        // On a waiting assigned order the red button opens the sign-in dialog, which offers
        // scanning.
        details.findViewById(R.id.tv_red_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_scan).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(details).getNextStartedActivityForResult();
        assertStarts(MyScanActivity.class, scan.intent);
        nextStarted();
        shadowOf(details).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("code", signInCode("O4011", 1062, "000000")));
        waitUntil(() -> toasted("签到码错误"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Its time and place change once. */
    @Test
    public void aWaitingBookedOrderChangesTimeAndPlaceOnlyOnce() {
        FaceDetailsActivity2 details = waiting();

        View modifyEntry = details.findViewById(R.id.ll_modify_info);
        assertEquals(View.VISIBLE, modifyEntry.getVisibility());
        modifyEntry.performClick();
        Intent change = nextStarted();
        assertStarts(ModifySeriviceActivity.class, change);
        assertEquals("O4014", change.getStringExtra("id"));
        // The lesson's length in minutes is passed along so the new slot keeps it.
        assertEquals(90, change.getIntExtra("duration", 0));

        ModifySeriviceActivity modify = open(ModifySeriviceActivity.class, change);
        // The commit button is enabled only after the screen has loaded the order.
        waitUntil(() -> modify.findViewById(R.id.tv_commit).isEnabled());
        modify.findViewById(R.id.ll_time).performClick();
        Dialog wheels = ShadowDialog.getLatestDialog();
        LinkageWheelLayout when = wheels.findViewById(R.id.wheel_linkage);
        // Wheel positions are set directly; the second wheel at 10 gives a 10:00 start.
        when.getFirstWheelView().setValue(2);
        when.getSecondWheelView().setValue(10);
        wheels.findViewById(R.id.btn_confirm).performClick();
        assertTrue(text(modify, R.id.tv_time).endsWith(" 10:00"));

        modify.findViewById(R.id.ll_address).performClick();
        Intent addresses = nextStarted();
        assertStarts(AddressManagerActivity.class, addresses);
        AddressManagerActivity manager = open(AddressManagerActivity.class, addresses);
        RecyclerView rows = manager.findViewById(R.id.rv_address);
        waitUntil(() -> rows(rows) == 1);
        // Picking a row in the list opened from the change screen takes that address as the new
        // place.
        item(rows, 0).performClick();

        modify.findViewById(R.id.tv_commit).performClick();
        waitUntil(modify::isFinishing);
        assertEquals("修改成功", toast());

        FaceDetailsActivity2 again = booked("O4014", "待面授");
        assertTrue(text(again, R.id.tv_address).startsWith("清远美育工作室"));
        // The slot ends at 11:30 because the 90 minute duration is added to the 10:00 start.
        assertTrue(text(again, R.id.tv_time).contains(" 10:00-11:30"));
        // The same intent opens the change screen again; runFor gives it time to load, and commit
        // stays disabled because the one allowed change is used.
        ModifySeriviceActivity second = open(ModifySeriviceActivity.class, change);
        runFor(1000);
        assertFalse(second.findViewById(R.id.tv_commit).isEnabled());
    }
}
