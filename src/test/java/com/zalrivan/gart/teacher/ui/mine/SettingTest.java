/*
 * Covers the settings screen and the screens it leads to: the profile, push switches, cache
 * clearing, the blacklist, and account and security with the phone change, account deletion and
 * unbinding. SMS codes are read from the test backend with lastSmsCode. The wrong code typed first
 * is chosen so that it always differs from the real one, making the error path certain before the
 * right code is entered.
 */
package com.zalrivan.gart.teacher.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.MainActivity;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.appmanager.AppManager;
import com.zalrivan.gart.teacher.bean.GoToBlackListQuestBean;
import com.zalrivan.gart.teacher.event.InitEvent;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.api.MainApi;
import com.zalrivan.gart.teacher.ui.home.training.StudentInfoActivity;
import com.zalrivan.gart.teacher.ui.home.face.AddressManagerActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.AccountSettingActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.BlackListActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.ChangePhoneActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.ChangePhoneStepOneActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.DeleteUserActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.DeleteUserVerifyActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.PushSetActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.SettingActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.UserInfomationActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings, the personal profile, the push switches, changing the phone, deleting the account, the
 * blacklist, and account and security.
 */
public class SettingTest extends JobTest {
    /**
     * This is the number the phone is changed to in step two; the account screen must show it at
     * the end.
     */
    private static final String NEW_PHONE = "13900009999";

    /**
     * Opens account and security and waits until it shows the logged-in phone, so its data has
     * loaded before any tap.
     */
    private static Activity account() {
        Activity account = open(AccountSettingActivity.class, null);
        waitUntil(() -> PHONE.equals(text(account, R.id.tv_phone)));
        return account;
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        login();
        Activity settings = open(SettingActivity.class, null);
        // The two arrays are parallel: row i must start screens[i], so both must keep the same
        // order and length.
        int[] rows = {R.id.rl_userinfo, R.id.rl_accountsetting, R.id.rl_pushsetting, R.id.rl_blacklist, R.id.rl_address};
        Class<?>[] screens = {UserInfomationActivity.class, AccountSettingActivity.class, PushSetActivity.class,
                BlackListActivity.class, AddressManagerActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(settings.findViewById(rows[i]));
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void clearsTheCache() {
        login();
        Activity settings = open(SettingActivity.class, null);
        // The confirm button sits in a popup window, which is reached through the application
        // shadow rather than the activity.
        click(settings.findViewById(R.id.rl_account));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_comfirm).performClick();
        assertEquals("缓存已清理", toast());
    }

    @Test
    public void profileSavesNicknameAndSex() {
        login();
        cacheProfile();
        Activity profile = open(UserInfomationActivity.class, null);
        waitUntil(() -> "林清远".equals(text(profile, R.id.tv_nicknme)));
        assertEquals("男", text(profile, R.id.tv_sex));
        assertEquals("浙江省·杭州市", text(profile, R.id.tv_country));

        ((EditText) profile.findViewById(R.id.tv_nicknme)).setText(" ");
        click(profile.findViewById(R.id.tv_save));
        assertEquals("用户名不能未空", toast());

        ((EditText) profile.findViewById(R.id.tv_nicknme)).setText("清远老师");
        click(profile.findViewById(R.id.rl_sex));
        // Choosing in the sex popup updates the label right away, before saving.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_woman).performClick();
        assertEquals("女", text(profile, R.id.tv_sex));
        click(profile.findViewById(R.id.tv_save));
        waitUntil(() -> "修改成功".equals(toast()));

        // A fresh screen is opened so the values come from the saved profile, not from the edited
        // views.
        Activity again = open(UserInfomationActivity.class, null);
        waitUntil(() -> "清远老师".equals(text(again, R.id.tv_nicknme)));
        assertEquals("女", text(again, R.id.tv_sex));
    }

    @Test
    public void aProfileWithoutACitySavesNoneForIt() {
        login();
        backend.store.find("teachers", "customerid", "C1001").addProperty("city", "");
        cacheProfile();
        Activity profile = open(UserInfomationActivity.class, null);
        waitUntil(() -> "林清远".equals(text(profile, R.id.tv_nicknme)));
        // With an empty city the placeholder is shown, but saving stores the empty string, not the
        // placeholder text.
        assertEquals("请选择城市", text(profile, R.id.tv_country));
        click(profile.findViewById(R.id.tv_save));
        waitUntil(() -> "修改成功".equals(toast()));
        assertEquals("", backend.store.find("teachers", "customerid", "C1001").get("city").getAsString());
    }

    @Test
    public void pushSwitchTurnsOn() {
        login();
        Activity push = open(PushSetActivity.class, null);
        View messages = push.findViewById(R.id.iv_msg);
        // The message switch starts with tag 1001 and the system switch with 1000; the tap moves
        // the message switch to 1000.
        waitUntil(() -> Integer.valueOf(1001).equals(messages.getTag()));
        assertEquals(1000, push.findViewById(R.id.iv_systemnotify).getTag());
        click(push.findViewById(R.id.iv_msg));
        waitUntil(() -> Integer.valueOf(1000).equals(messages.getTag()));
    }

    @Test
    public void phoneIsChangedInTwoStepsWithTheSmsCodes() {
        login();
        cacheProfile();
        Activity account = account();
        account.findViewById(R.id.rl_phone).performClick();
        Intent intent = nextStarted();
        assertStarts(ChangePhoneStepOneActivity.class, intent);
        Activity stepOne = open(ChangePhoneStepOneActivity.class, intent);
        assertEquals(PHONE, text(stepOne, R.id.tv_oldphone));
        assertEquals("已发送6位验证码至 +86 138****8000", text(stepOne, R.id.tv_tips));
        click(stepOne.findViewById(R.id.tv_sendvcode));
        waitUntil(() -> "验证码已发送".equals(toast()));
        String code = backend.lastSmsCode(PHONE);
        ((EditText) stepOne.findViewById(R.id.et_vocde)).setText("000000".equals(code) ? "111111" : "000000");
        click(stepOne.findViewById(R.id.tv_submit));
        waitUntil(() -> "验证码错误或已过期".equals(toast()));
        // A wrong code keeps step one open, so the same screen accepts the right code next.
        assertFalse(stepOne.isFinishing());
        ((EditText) stepOne.findViewById(R.id.et_vocde)).setText(code);
        click(stepOne.findViewById(R.id.tv_submit));
        waitUntil(stepOne::isFinishing);

        Activity stepTwo = open(ChangePhoneActivity.class, nextStarted());
        ((EditText) stepTwo.findViewById(R.id.et_phone)).setText("12000000000");
        click(stepTwo.findViewById(R.id.tv_getvcode));
        assertEquals("请输入正确手机号码", toast());
        ((EditText) stepTwo.findViewById(R.id.et_phone)).setText(NEW_PHONE);
        click(stepTwo.findViewById(R.id.tv_getvcode));
        waitUntil(() -> backend.lastSmsCode(NEW_PHONE) != null);
        ((EditText) stepTwo.findViewById(R.id.et_vcode)).setText(backend.lastSmsCode(NEW_PHONE));
        click(stepTwo.findViewById(R.id.tv_next));
        waitUntil(stepTwo::isFinishing);
        assertEquals("手机号修改成功", toast());
        // The account screen opened earlier is still open and picks up the new number.
        waitUntil(() -> NEW_PHONE.equals(text(account, R.id.tv_phone)));
    }

    @Test
    public void accountIsDeletedOnlyWithTheRightCode() {
        login();
        cacheProfile();
        Activity account = account();
        account.findViewById(R.id.rl_deleteuser).performClick();
        Activity notice = open(DeleteUserActivity.class, nextStarted());
        click(notice.findViewById(R.id.tv_next));
        Intent intent = nextStarted();
        assertStarts(DeleteUserVerifyActivity.class, intent);
        Activity verify = open(DeleteUserVerifyActivity.class, intent);
        assertEquals("138 **** 8000", text(verify, R.id.tv_phonenumber));
        // the code is sent as the screen opens
        waitUntil(() -> "验证码已发送".equals(toast()));
        String code = backend.lastSmsCode(PHONE);
        EditText digits = verify.findViewById(R.id.zedit_vcode);
        digits.setText("000000".equals(code) ? "111111" : "000000");
        // After a wrong code the user is still logged in.
        waitUntil(() -> "验证码错误或已过期".equals(toast()));
        assertTrue(AppManager.isLogin());

        digits.setText(code);
        // The right code logs the user out and starts the main screen.
        waitUntil(() -> "账号已注销".equals(toast()));
        assertFalse(AppManager.isLogin());
        assertStarts(MainActivity.class, nextStarted());
    }

    @Test
    public void wechatUnbindIsRefusedWhenNoneIsBound() {
        login();
        // the app's start sets up the WeChat API
        EventBus.getDefault().post(new InitEvent());
        Activity account = account();
        account.findViewById(R.id.tv_wechat_unbind).performClick();
        confirm();
        waitUntil(() -> "未绑定微信".equals(toast()));
        account.findViewById(R.id.tv_wechat_bind).performClick();
        assertEquals("您的设备未安装微信客户端", toast());
    }

    @Test
    public void blacklistShowsTheBlacklistedStudentsAndRemovesOne() {
        // One more entry is added through the API, next to the seed's entry, so the list shows two
        // rows.
        login();
        // blacklisted as the student page sends it; the seed's 一鸣 is on the list already
        GoToBlackListQuestBean add = new GoToBlackListQuestBean();
        add.setTraineesid("TR1");
        add.setStatus(8888);
        add.setRemark("多次无故缺课");
        RetrofitManager.getServer(MainApi.class).gotoBlackList(add).blockingFirst();
        Activity settings = open(SettingActivity.class, null);
        click(settings.findViewById(R.id.rl_blacklist));
        Activity blacklist = open(BlackListActivity.class, nextStarted());
        RecyclerView list = blacklist.findViewById(R.id.rv);
        waitUntil(() -> rows(list) == 2);
        // The expected time is formatted from the trainee's stored timestamp with the JVM's
        // default time zone, in the row's yyyy/MM/dd HH:mm form.
        long since = backend.store.find("trainees", "traineesid", "TR4").get("lastmodifiedtimestamp").getAsLong();
        assertEquals("一鸣|" + new SimpleDateFormat("yyyy/MM/dd HH:mm").format(since) + "|移除|", allText(item(list, 1)));

        // Tapping the avatar opens the student's page with that student's id.
        item(list, 1).findViewById(R.id.iv_head).performClick();
        Intent student = nextStarted();
        assertStarts(StudentInfoActivity.class, student);
        assertEquals("S2004", student.getStringExtra(StudentInfoActivity.STUDENT_ID));

        assertTrue(allText(item(list, 0)).startsWith("小雨|"));
        // both removed at once, before either answer is back
        item(list, 0).findViewById(R.id.tv_remove).performClick();
        item(list, 1).findViewById(R.id.tv_remove).performClick();
        // An empty list afterwards shows that both removals took effect, not only the last one.
        waitUntil(() -> rows(list) == 0);
        assertEquals("移除成功", toast());
    }
}
