/*
 * Opens a review order's details by customerworkid through the screen's static starter and waits
 * for the expected status label. The tests then drive its buttons, dialogs and chat. They use
 * orders W5001 (awaiting acceptance), W5002 (awaiting the call), W5003 (completed) and W5004
 * (refused). Several tests edit an order's status in the backend store to reach other paths.
 * Screens started from the details, such as the refusal reasons, the evaluation and the refund
 * progress, are opened by hand from the captured intents, and results are handed back with
 * receiveResult.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.utils.TencentImUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * One online review order (OnlineCommentsInfoActivity), opened as the order lists and messages open it, through its
 * statuses: accept or refuse a new order, chat and end the review, see the student's evaluation and appeal it, delete
 * a finished order, payment details and refund progress.
 */
public class OnlineCommentsInfoActivityTest extends JobTest {

    @Before
    public void loggedIn() {
        login();
        cacheProfile();
    }

    /**
     * The expected status label doubles as the sign that loading is done, so a wrong status leaves
     * the wait unmet.
     */
    private static Activity open(String customerworkid, String status) {
        OnlineCommentsInfoActivity.startActivity(RuntimeEnvironment.getApplication(), customerworkid);
        Activity info = open(OnlineCommentsInfoActivity.class, nextStarted());
        waitUntil(() -> status.equals(text(info, R.id.tv_type)));
        return info;
    }

    @Test
    public void acceptingANewOrderOpensTheChat() {
        Activity info = open("W5001", "待接单");
        // The accept and refuse bar shows only in the awaiting-acceptance state.
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_below_1).getVisibility());
        // the time left to accept it counts down
        assertNotEquals("00:00:00", text(info, R.id.mark_info_time));
        // taken meanwhile: the backend's reason shows, not "已接单"
        backend.store.find("orders", "customerworkid", "W5001").addProperty("status", 2002);
        click(info.findViewById(R.id.tv_btn_2));
        confirm();
        waitUntil(() -> toasted("订单状态已变化，无法接单"));
        assertFalse(toasted("已接单"));
        // Restoring status 2001 lets the second accept succeed; the screen must still offer accept
        // after the first refusal.
        backend.store.find("orders", "customerworkid", "W5001").addProperty("status", 2001);
        click(info.findViewById(R.id.tv_btn_2));
        confirm();
        waitUntil(() -> "待点评".equals(text(info, R.id.tv_type)));
        // Once in review, the accept bar hides and the message input shows.
        assertEquals(View.GONE, info.findViewById(R.id.ll_below_1).getVisibility());
        assertEquals(View.VISIBLE, info.findViewById(R.id.input_liner_news).getVisibility());
        // the reload keeps the artwork grid's spacing as it was
        assertEquals(1, ((RecyclerView) orderCard(info).findViewById(R.id.mark_info_re)).getItemDecorationCount());
    }

    @Test
    public void olderMessagesLoadPageAfterPage() {
        open("W5003", "已完成");
        // The loop below sends through the IM SDK directly into the order's group G5003, so it has
        // to wait for the IM login first.
        waitUntil(() -> TencentImUtils.getInstance().isLogin());
        // a chat longer than one page of history (30)
        for (int i = 0; i < 31; i++) {
            // The callbacks are empty because the test does not wait on each send, only on the
            // reopened chat's row count.
            V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("第" + i + "条"),
                    null, "G5003", V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onProgress(int progress) {
                        }

                        @Override
                        public void onError(int code, String desc) {
                        }

                        @Override
                        public void onSuccess(V2TIMMessage message) {
                        }
                    });
        }
        // A second screen is opened on the same order so that its history loads again with all 31
        // messages.
        Activity again = open("W5003", "已完成");
        RecyclerView chat = again.findViewById(R.id.mark_msg_rv);
        // Layout is run again inside the wait condition so rows bound after each load are counted;
        // more than 30 rows means a second page of history was fetched.
        waitUntil(() -> {
            layout(chat);
            return rows(chat) > 30;
        });
    }

    @Test
    public void aVideoCallOrderCallsTheStudent() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity info = open("W5002", "待连线");
        // Waits for the UI kit's user signature to be set before the call entry is used.
        waitUntil(() -> !TextUtils.isEmpty(TUIKitConfigs.getConfigs().getGeneralConfig().getUserSig()));
        click(info.findViewById(R.id.msg_more));
        // In this state the more panel's third entry is labelled as the video call, and it is
        // checked before being tapped.
        assertEquals("视频连线", text(info, R.id.msg_more_tv));
        click(info.findViewById(R.id.msg_more_btn_3));
        // the call service stands in as unavailable
        assertEquals("视频通话暂不可用", toast());
    }

    @Test
    public void refusingANewOrderNeedsAReasonThenReloadsIt() {
        Activity info = open("W5001", "待接单");
        click(info.findViewById(R.id.tv_btn_1));
        // The refusal screen is started for a result with request code 294, the order id, and
        // orderType -1.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(294, started.requestCode);
        assertEquals("W5001", started.intent.getStringExtra("customerworkid"));
        assertEquals(-1, started.intent.getIntExtra("orderType", 0));

        // RefuseOrderDialogActivity shows its reasons in a dialog; waiting for all four reasons
        // makes sure the toast comes from none being chosen, not from an empty list.
        Activity refuse = open(RefuseOrderDialogActivity.class, started.intent);
        Dialog reasons = dialogWith(R.id.tv_confirm);
        RecyclerView rv = reasons.findViewById(R.id.rv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 4);
        reasons.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择拒绝原因", toast());

        // With the first reason picked, confirm has to finish the refusal screen with RESULT_OK.
        item(rv, 0).performClick();
        reasons.findViewById(R.id.tv_confirm).performClick();
        waitUntil(refuse::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(refuse).getResultCode());

        // The result, with no data, is forwarded to the details screen by hand; the screen then
        // reloads into the refused state and shows the chosen reason.
        shadowOf(info).receiveResult(started.intent, Activity.RESULT_OK, null);
        waitUntil(() -> "已拒绝".equals(text(info, R.id.tv_type)));
        assertEquals("时间冲突，无法按时服务", text(info, R.id.tvReason));
    }

    @Test
    public void aTextMessageGoesIntoTheChatAndCanBeWithdrawn() {
        Activity info = open("W5002", "待连线");
        RecyclerView chat = info.findViewById(R.id.mark_msg_rv);
        // the history is in once the order card above it shows
        waitUntil(() -> orderCard(info).findViewById(R.id.footer_mark_msg_ll).getVisibility() == View.VISIBLE);
        // The row count is taken after the history has loaded, so only the sent message adds one.
        int before = rows(chat);
        ((EditText) info.findViewById(R.id.tv_send_news)).setText("晚上七点见");
        info.findViewById(R.id.send_msg).performClick();
        waitUntil(() -> rows(chat) == before + 1);

        // a message can be withdrawn from its first second on, for two minutes
        runFor(1100);
        // A long press on row 0, the newest message, opens a popup reached through the application
        // shadow; after withdraw, that row's text_msg view must become visible.
        item(chat, 0).findViewById(R.id.tv_msg).performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_withdraw).performClick();
        waitUntil(() -> item(chat, 0).findViewById(R.id.text_msg).getVisibility() == View.VISIBLE);
    }

    @Test
    public void endingTheServiceWaitsForTheStudentsEvaluation() {
        Activity info = open("W5002", "待连线");
        click(info.findViewById(R.id.msg_more));
        // The fourth more-panel button ends the service after a confirmation; the status then
        // moves on and the message input hides.
        click(info.findViewById(R.id.msg_more_btn_4));
        confirm();
        waitUntil(() -> "待评价".equals(text(info, R.id.tv_type)));
        assertEquals(View.GONE, info.findViewById(R.id.input_liner_news).getVisibility());
    }

    /** The order card, the last row of the chat list. */
    private static View orderCard(Activity info) {
        RecyclerView chat = info.findViewById(R.id.mark_msg_rv);
        // With N rows the card sits at N-1, so two messages plus the card put it at position 2.
        return item(chat, chat.getAdapter().getItemCount() - 1);
    }

    @Test
    public void aCompletedOrderShowsTheEvaluationWhichCanBeAppealed() {
        Activity info = open("W5003", "已完成");
        // A completed order's bottom status reads as the entry to the student's evaluation.
        assertEquals("查看学员评价", text(info, R.id.tv_below_status));
        click(info.findViewById(R.id.tv_below_status));
        Intent see = nextStarted();
        assertStarts(MarkEvaluateSeeDialogActivity.class, see);

        open(MarkEvaluateSeeDialogActivity.class, see);
        Dialog evaluation = dialogWith(R.id.star_bar);
        // W5003's evaluation shows 5.0, and the dialog's confirm button starts the appeal for
        // evaluation CM4.
        assertEquals("5.0", text(evaluation, R.id.num));
        evaluation.findViewById(R.id.tv_confirm).performClick();
        Intent appeal = nextStarted();
        assertStarts(EvaluationAppealActivity.class, appeal);
        assertEquals("CM4", appeal.getStringExtra("evaluationId"));
    }

    @Test
    public void closingTheEvaluationLeavesNoEmptyScreen() {
        Activity info = open("W5003", "已完成");
        click(info.findViewById(R.id.tv_below_status));
        Activity see = open(MarkEvaluateSeeDialogActivity.class, nextStarted());
        // Closing the dialog has to finish its host activity as well.
        click(dialogWith(R.id.star_bar).findViewById(R.id.iv_close));
        assertTrue(see.isFinishing());
    }

    @Test
    public void aRefusedOrderShowsPaymentAndCanBeDeleted() {
        Activity info = open("W5004", "已拒绝");
        click(info.findViewById(R.id.mark_info_more));
        Dialog more = dialogWith(R.id.dialog_btn_1);
        // The first button of the more dialog opens a second dialog with the payment details,
        // found through showing() once it appears; the price must read ¥30.00.
        click(more.findViewById(R.id.dialog_btn_1));
        waitUntil(() -> showing(R.id.dialog_price_4) != null);
        assertEquals("¥30.00", text(dialogWith(R.id.dialog_price_4), R.id.dialog_price_4));

        // The same more dialog is used again for delete, which asks for confirmation and then
        // closes the details with a toast.
        click(more.findViewById(R.id.dialog_btn_2));
        confirm();
        waitUntil(info::isFinishing);
        assertEquals("删除成功", toast());
    }

    @Test
    public void aRefundedOrderShowsTheRefundProgress() {
        // Status 2008 is written to W5004 under the store's lock, and the has() check skips any
        // order without customerworkid; the reopened screen must then show the refunded label.
        synchronized (backend.store) {
            // no refunded review in the seed: the refused one is marked refunded
            for (com.google.gson.JsonElement o : backend.store.root.getAsJsonArray("orders")) {
                if ("W5004".equals(o.getAsJsonObject().has("customerworkid") ? o.getAsJsonObject().get("customerworkid").getAsString() : null)) {
                    o.getAsJsonObject().addProperty("status", 2008);
                }
            }
        }
        Activity info = open("W5004", "已退款");
        click(info.findViewById(R.id.tv_below_status));
        Intent refund = nextStarted();
        assertStarts(RefundDialogActivity.class, refund);
        open(RefundDialogActivity.class, refund);
        // The first progress step in the refund dialog's list has to be the success step.
        RecyclerView steps = dialogWith(R.id.rv).findViewById(R.id.rv);
        assertEquals("退款成功", text(item(steps, 0), R.id.tv_title));
    }
}
