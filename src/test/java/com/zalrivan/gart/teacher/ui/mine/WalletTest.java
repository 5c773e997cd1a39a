/*
 * Drives the wallet screens under Robolectric against the test backend, with every test logging in
 * first. The wallet shows the balance and three history tabs. Binding a card runs from the card
 * screen to the add screen, then the bank picker, then the SMS-code screen. Robolectric only
 * records the activities an app starts, so each helper opens the recorded intent itself. It then
 * hands the result back through receiveResult. addRequest is the one piece of state shared between
 * calls: addWithBank stores it and the binding test reads it after the add screen finishes.
 */
package com.zalrivan.gart.teacher.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.api.MineApi;
import com.zalrivan.gart.teacher.ui.home.adapter.HomePageAdapter;
import com.zalrivan.gart.teacher.ui.mine.activity.BankCardActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.BankCardAddActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.BankCardCodeActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.BankCardNameActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.MyWalletActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.WalletReflectActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.WalletReflectInfoActivity;
import com.zalrivan.gart.teacher.utils.GsonDateUtils;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet, withdrawing, the bound card and unbinding it, and binding a card with an SMS code. */
public class WalletTest extends JobTest {
    /**
     * Nineteen digits. The refusal test appends two more to get a 21-digit number the add screen
     * rejects, and screens are expected to show this string verbatim.
     */
    private static final String CARD = "6222020200112233445";
    /**
     * Only valid after addWithBank has run in the same test; it is the intent the card screen's
     * result is matched against.
     */
    private ShadowActivity.IntentForResult addRequest;

    /** The card bound beforehand, through the app's own calls. */
    private static void boundCard() {
        Map<String, Object> send = new HashMap<>();
        send.put("mobilenumber", PHONE);
        send.put("country", "");
        // blockingFirst waits for the send call to finish, so the backend has produced the code
        // before lastSmsCode reads it below.
        RetrofitManager.getServer(MineApi.class).myWalletSendCode(GsonDateUtils.getDate(send)).blockingFirst();
        Map<String, Object> card = new HashMap<>();
        card.put("bankid", "B1");
        card.put("accountno", CARD);
        card.put("captcha", backend.lastSmsCode(PHONE));
        card.put("reservemobile", PHONE);
        card.put("cardholder", "林清远");
        assertEquals(1, RetrofitManager.getServer(MineApi.class).myWalletCardAdd(GsonDateUtils.getDate(card)).blockingFirst().getData().getRtncode());
    }

    /**
     * Returns the wallet only once the balance 1280.50 is shown and the bottom button is visible.
     * Both arrive after the screen opens, so checking them at once could see empty text.
     */
    private static Activity wallet() {
        Activity wallet = open(MyWalletActivity.class, null);
        waitUntil(() -> "1280.50".equals(text(wallet, R.id.tv_money)) && wallet.findViewById(R.id.tv_confirm).getVisibility() == View.VISIBLE);
        return wallet;
    }

    /** The add screen, opened from the card screen for its result, with a bank picked from the list. */
    private BankCardAddActivity addWithBank(Activity cards) {
        // Waited for because the add button is not yet visible when the card screen first opens.
        waitUntil(() -> cards.findViewById(R.id.add_card).getVisibility() == View.VISIBLE);
        cards.findViewById(R.id.add_card).performClick();
        // Robolectric does not start the activity; the shadow keeps the intent and request code,
        // and the next line's open stands in for the launch.
        addRequest = shadowOf(cards).getNextStartedActivityForResult();
        assertEquals(BankCardActivity.XCEOS, addRequest.requestCode);
        BankCardAddActivity add = open(BankCardAddActivity.class, addRequest.intent);
        add.findViewById(R.id.tv_address).performClick();
        ShadowActivity.IntentForResult bankRequest = shadowOf(add).getNextStartedActivityForResult();
        assertStarts(BankCardNameActivity.class, bankRequest.intent);
        Activity banks = open(BankCardNameActivity.class, bankRequest.intent);
        RecyclerView list = banks.findViewById(R.id.rv);
        // Picks the first bank in the list; the assertion below expects it to be the one shown on
        // the add screen.
        item(list, 0).performClick();
        assertTrue(banks.isFinishing());
        // receiveResult finds the request code stored for this intent and calls the add screen's
        // onActivityResult with the picker's result code and data, as the system would.
        shadowOf(add).receiveResult(bankRequest.intent, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("中国工商银行", text(add, R.id.tv_address));
        return add;
    }

    /** Confirms the card details; the code screen opens for its result once the SMS is sent. */
    private static ShadowActivity.IntentForResult askCode(Activity add, String number, String phone) {
        ((EditText) add.findViewById(R.id.et_number)).setText(number);
        ((EditText) add.findViewById(R.id.et_phone)).setText(phone);
        add.findViewById(R.id.tv_confirm).performClick();
        // A one-element array, because the lambda may only capture effectively final variables but
        // must both poll and keep the request it finds.
        final ShadowActivity.IntentForResult[] code = new ShadowActivity.IntentForResult[1];
        // Polled rather than read once, since the add screen starts the code screen only after its
        // send-code call returns.
        waitUntil(() -> (code[0] = shadowOf(add).getNextStartedActivityForResult()) != null);
        assertEquals(BankCardAddActivity.SELST_PHOME, code[0].requestCode);
        return code[0];
    }

    /**
     * Typing the code is the whole input: the screen is expected to finish straight after setText,
     * with no button pressed. Its result is then passed to the add screen.
     */
    private static void enterCode(Activity add, ShadowActivity.IntentForResult request, String code) {
        Activity screen = open(BankCardCodeActivity.class, request.intent);
        assertEquals("已发送6位验证码至：+86 " + PHONE, text(screen, R.id.tv_title));
        ((EditText) screen.findViewById(R.id.zEditText)).setText(code);
        assertTrue(screen.isFinishing());
        shadowOf(add).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void walletShowsBalanceHistoryAndLeadsToBinding() {
        login();
        Activity wallet = wallet();
        assertEquals("绑定银行卡", text(wallet, R.id.tv_confirm));
        ViewPager pager = wallet.findViewById(R.id.mViewPager);
        // Expected row counts for tabs 0, 1 and 2, in that order; tab 2 holds the single -500.00
        // row checked below.
        int[] rows = {4, 3, 1};
        for (int tab = 0; tab < rows.length; tab++) {
            pager.setCurrentItem(tab);
            // Idling the main looper lets the pager create the newly selected tab's fragment, so
            // getView below is not null.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = ((HomePageAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.smart_rv);
            // Copied into a local because the lambda cannot capture the changing loop variable.
            int expected = rows[tab];
            waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == expected);
        }
        RecyclerView expense = ((HomePageAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.smart_rv);
        assertEquals("-500.00", text(item(expense, 0), R.id.tvStatus));

        wallet.findViewById(R.id.tv_toolbarmenu).performClick();
        // With no card bound, the toolbar menu opens the card screen and the confirm button,
        // labelled for binding, opens the add screen.
        assertStarts(BankCardActivity.class, nextStarted());
        wallet.findViewById(R.id.tv_confirm).performClick();
        assertStarts(BankCardAddActivity.class, nextStarted());
    }

    @Test
    public void bindsACardWithTheSmsCode() {
        login();
        // Needed for the holder name checked on the add screen, which is filled from the cached
        // profile.
        cacheProfile();
        ActivityController<BankCardActivity> cards = launch(BankCardActivity.class, null);
        BankCardAddActivity add = addWithBank(cards.get());
        assertEquals("林清远", text(add, R.id.et_name));
        ShadowActivity.IntentForResult code = askCode(add, CARD, PHONE);
        assertEquals(PHONE, code.intent.getStringExtra("phone"));
        enterCode(add, code, backend.lastSmsCode(PHONE));
        // The add screen closes only after the bind call succeeds, so this is polled.
        waitUntil(add::isFinishing);
        assertEquals("添加成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // Hands back only the result code, with null data; the card screen is then expected to
        // reload and show the new card with its add button gone.
        shadowOf(cards.get()).receiveResult(addRequest.intent, shadowOf(add).getResultCode(), null);
        waitUntil(() -> CARD.equals(text(cards.get(), R.id.tv_card_num)));
        assertEquals("中国工商银行", text(cards.get(), R.id.tv_title));
        assertEquals(View.GONE, cards.get().findViewById(R.id.add_card).getVisibility());
    }

    @Test
    public void bindingRefusesABadPhoneALongNumberAndAWrongCode() {
        login();
        // the holder's name comes from the profile the main screen keeps
        cacheProfile();
        Activity cards = open(BankCardActivity.class, null);
        BankCardAddActivity add = addWithBank(cards);
        ((EditText) add.findViewById(R.id.et_number)).setText(CARD);
        ((EditText) add.findViewById(R.id.et_phone)).setText("12800138000");
        add.findViewById(R.id.tv_confirm).performClick();
        assertEquals("手机号码格式不正确", toast());
        ((EditText) add.findViewById(R.id.et_number)).setText("622202020011223344556");
        ((EditText) add.findViewById(R.id.et_phone)).setText(PHONE);
        add.findViewById(R.id.tv_confirm).performClick();
        assertEquals("银行卡号输入不正确，请检查你的银行卡号", toast());

        ShadowActivity.IntentForResult code = askCode(add, CARD, PHONE);
        // Chooses a code that surely differs from the real one: 111111 if the backend happened to
        // send 000000, otherwise 000000.
        String wrong = "000000".equals(backend.lastSmsCode(PHONE)) ? "111111" : "000000";
        enterCode(add, code, wrong);
        waitUntil(() -> "验证码错误或已过期".equals(toast()));
        // A rejected code leaves the add screen open so the user can retry.
        assertFalse(add.isFinishing());
    }

    @Test
    public void unbindsTheBoundCard() {
        login();
        boundCard();
        Activity cards = open(BankCardActivity.class, null);
        waitUntil(() -> CARD.equals(text(cards, R.id.tv_card_num)));
        assertEquals("林清远", text(cards, R.id.tv_name));
        TextView unbind = cards.findViewById(R.id.tv_toolbarmenu);
        assertEquals("解除绑定", unbind.getText().toString());
        unbind.performClick();
        confirm();
        waitUntil(() -> "已解除绑定".equals(toast()));
        // After unbinding, the screen switches back to the empty state, with the add button shown
        // and the card details hidden.
        waitUntil(() -> cards.findViewById(R.id.add_card).getVisibility() == View.VISIBLE
                && cards.findViewById(R.id.ll_card_info).getVisibility() == View.GONE);
    }

    @Test
    public void withdrawsTheWholeBalanceToTheBoundCard() {
        login();
        boundCard();
        Activity wallet = wallet();
        // With a card bound, the same button reads as withdraw instead of bind.
        waitUntil(() -> "提现".equals(text(wallet, R.id.tv_confirm)));
        wallet.findViewById(R.id.tv_confirm).performClick();
        Intent intent = nextStarted();
        assertStarts(WalletReflectActivity.class, intent);
        Activity withdraw = open(WalletReflectActivity.class, intent);
        assertEquals(CARD, text(withdraw, R.id.tv_card));
        assertEquals("可提现金额：¥1280.50", text(withdraw, R.id.tv_money));
        // The take-all button fills in the whole balance, so the withdrawal takes the balance from
        // 1280.50 to 0.00.
        withdraw.findViewById(R.id.tv_all).performClick();
        withdraw.findViewById(R.id.tv_confirm).performClick();
        Intent done = nextStarted();
        assertStarts(WalletReflectInfoActivity.class, done);
        // The withdraw screen closes as the result screen opens, leaving the wallet underneath.
        assertTrue(withdraw.isFinishing());
        Activity info = open(WalletReflectInfoActivity.class, done);
        assertEquals("提现成功", text(info, R.id.tv_status));
        assertTrue(text(info, R.id.tv_time).endsWith("前到账"));
        // the wallet behind reloads its balance
        waitUntil(() -> "0.00".equals(text(wallet, R.id.tv_money)));
    }

    @Test
    public void withdrawalOverTheBalanceShowsWhyItFailed() {
        login();
        boundCard();
        Activity wallet = wallet();
        waitUntil(() -> "提现".equals(text(wallet, R.id.tv_confirm)));
        wallet.findViewById(R.id.tv_confirm).performClick();
        Activity withdraw = open(WalletReflectActivity.class, nextStarted());
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("5000");
        withdraw.findViewById(R.id.tv_confirm).performClick();
        Activity info = open(WalletReflectInfoActivity.class, nextStarted());
        assertEquals("提现失败", text(info, R.id.tv_status));
        assertEquals("可提现余额不足", text(info, R.id.tv_time));
    }
}
