/*
 * Opens the phone-number login screen in its two modes and checks what it shows and does. Each
 * test opens it through the local open helper, which keeps the activity in the screen field. A
 * plain intent gives the login mode with the bottom login options. An intent carrying an openid
 * and type 1 gives binding mode. Before each test an InitEvent is posted on the default EventBus,
 * ahead of opening the screen.
 */
package com.zalrivan.gart.teacher.ui.other;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.LoginActivity;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.event.InitEvent;
import com.zalrivan.gart.teacher.ui.other.activity.LoginByVcodeV2Activity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The phone-number screen: login when the one-tap login is not there, or binding a phone to a WeChat account. */
public class LoginByVcodeV2ActivityTest extends JobTest {

    /**
     * Set by open(Intent) and read by each test afterwards.
     */
    private LoginByVcodeV2Activity screen;

    @Before
    public void started() {
        // the start screen has set the SDKs up after the consent
        EventBus.getDefault().post(new InitEvent());
    }

    private void open(Intent intent) {
        screen = open(LoginByVcodeV2Activity.class, intent);
    }

    @Test
    public void bindingModeAsksForThePhoneToBind() {
        // as ChangePhoneActivity opens it after a WeChat login
        open(new Intent(RuntimeEnvironment.getApplication(), LoginByVcodeV2Activity.class).putExtra("openid", "wx-openid").putExtra("type", 1));
        assertEquals("绑定手机号", text(screen, R.id.tv_title));
        // Binding mode hides the bottom row, which holds the other login options such as WeChat.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void nextWaitsForANumberAndChecksIt() {
        open(new Intent(RuntimeEnvironment.getApplication(), LoginByVcodeV2Activity.class));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_bottom).getVisibility());
        EditText phone = screen.findViewById(R.id.et_phoneemail);
        // Seven digits. Any text enables Next, so the length is checked only when Next is clicked,
        // and that check gives the toast.
        phone.setText("1380013");
        assertTrue(screen.findViewById(R.id.tv_next).isEnabled());
        screen.findViewById(R.id.tv_next).performClick();
        assertEquals("请输入正确手机号码", toast());
        phone.setText("");
        // Clearing the field disables Next again, so the button follows whether the field is
        // empty.
        assertFalse(screen.findViewById(R.id.tv_next).isEnabled());
    }

    @Test
    public void aGoodNumberGoesOnToTheCodeStepFilledIn() {
        open(new Intent(RuntimeEnvironment.getApplication(), LoginByVcodeV2Activity.class));
        ((EditText) screen.findViewById(R.id.et_phoneemail)).setText(PHONE);
        screen.findViewById(R.id.tv_next).performClick();
        Intent next = nextStarted();
        assertStarts(LoginActivity.class, next);
        // The next step receives the number and shows it already filled in its phone field.
        assertEquals(PHONE, text(open(LoginActivity.class, next), R.id.et_phone));
    }

    @Test
    public void weChatLoginWithoutWeChatSaysSo() {
        open(new Intent(RuntimeEnvironment.getApplication(), LoginByVcodeV2Activity.class));
        screen.findViewById(R.id.iv_loginbywechat).performClick();
        // The Robolectric device has no WeChat installed, so the button only shows this toast.
        assertEquals("您的设备未安装微信客户端", toast());
    }
}
