package com.zalrivan.gart.teacher;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.zalrivan.gart.backend.BackendServer;
import com.zalrivan.gart.teacher.appmanager.AppManager;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.ServerConfig;
import com.zalrivan.gart.teacher.net.api.MainApi;
import com.zalrivan.gart.teacher.utils.GsonDateUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the stand-in backend runs in this JVM (started once, put back to its seed before each
 * test) and the app's server settings point at it, as a run of the app does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    /** The seed's teacher. */
    protected static final String PHONE = "13800138000";
    protected static BackendServer backend;

    @Before
    public void pointAtBackend() {
        if (backend == null) {
            backend = BackendServer.start(0, 0);
        } else {
            backend.reset();
        }
        SPUtils.getInstance().put(ServerConfig.API_SERVER, "https://127.0.0.1:" + backend.httpsPort());
        SPUtils.getInstance().put(ServerConfig.FILE_SERVER, "http://127.0.0.1:" + backend.httpPort());
        SPUtils.getInstance().put(ServerConfig.H5_SERVER, "http://127.0.0.1:" + backend.httpPort());
    }

    /** Logs the seed's teacher in through the app's own API and keeps the token as the login screen does. */
    protected static void login() {
        Map<String, Object> phone = new HashMap<>();
        phone.put("country", "86");
        phone.put("mobilenumber", PHONE);
        RetrofitManager.getServer(MainApi.class).loginCode(GsonDateUtils.getDate(phone)).blockingFirst();
        phone.put("captcha", backend.lastSmsCode(PHONE));
        String token = RetrofitManager.getServer(MainApi.class).login(GsonDateUtils.getDate(phone)).blockingFirst()
                .headers().get("Authorization");
        AppManager.userLogin(token);
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the app starts, waited for. */
    protected static Intent nextStarted() {
        final Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static void assertStarts(Class<? extends Activity> activity, Intent intent) {
        assertEquals(activity.getName(), intent.getComponent() == null ? null : intent.getComponent().getClassName());
    }
}
