/*
 * Drives the login screen against the test backend: a valid phone gets an SMS code, which the
 * backend exposes through lastSmsCode so the test can type it back in. Each test starts from a
 * freshly opened LoginActivity. sendCode types the phone and waits for the sent toast, so the code
 * exists before a test reads it. The tests cover a correct code, a wrong one, and the input checks
 * that stop a request.
 */
package com.zalrivan.gart.teacher;

import android.widget.EditText;
import android.widget.TextView;

import com.zalrivan.gart.teacher.appmanager.AppManager;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends JobTest {

    private LoginActivity login;

    @Before
    public void openLogin() {
        // as the start screen opens it when no one is logged in
        login = open(LoginActivity.class, null);
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void sendCode() {
        type(R.id.et_phone, PHONE);
        login.findViewById(R.id.tv_sendvcode).performClick();
        waitUntil(() -> "验证码已发送".equals(toast()));
    }

    @Test
    public void smsCodeLogsInAndOpensTheMainScreen() {
        sendCode();
        TextView send = login.findViewById(R.id.tv_sendvcode);
        // The send button is disabled once a code has gone out.
        assertFalse(send.isEnabled());

        type(R.id.et_vcode, backend.lastSmsCode(PHONE));
        login.findViewById(R.id.tv_login).performClick();
        assertStarts(MainActivity.class, nextStarted());
        assertTrue(AppManager.isLogin());
        assertTrue(login.isFinishing());
        assertEquals("登录成功", toast());
    }

    @Test
    public void wrongCodeIsToldAndNobodyLogsIn() {
        sendCode();
        // Picks a code that cannot match: if the real code is 000000 the test types 111111,
        // otherwise it types 000000.
        type(R.id.et_vcode, "000000".equals(backend.lastSmsCode(PHONE)) ? "111111" : "000000");
        login.findViewById(R.id.tv_login).performClick();
        waitUntil(() -> "验证码错误或已过期".equals(toast()));
        assertFalse(AppManager.isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void phoneAndCodeAreCheckedBeforeAsking() {
        type(R.id.et_phone, "12800138000");
        login.findViewById(R.id.tv_sendvcode).performClick();
        assertEquals("请输入正确手机号码", toast());
        type(R.id.et_phone, "");
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("手机号码不能为空", toast());
        type(R.id.et_phone, PHONE);
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("验证码不能为空", toast());
        // No code was recorded for the phone, so none of the rejected attempts reached the
        // backend.
        assertNull(backend.lastSmsCode(PHONE));
    }
}
