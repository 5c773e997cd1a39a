package com.zalrivan.gart.teacher.net;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrivan.gart.teacher.event.TokenLoginEvent;
import com.zalrivan.gart.teacher.net.exception.ResponeThrowable;
import com.zalrivan.gart.teacher.net.exception.ResponseHande;
import com.zalrivan.gart.teacher.net.response.HttpResponse;
import com.zalrivan.gart.teacher.utils.ExpiredUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ResponseHandeTest {

    public static class TokenListener {
        int count;

        @Subscribe
        public void onToken(TokenLoginEvent event) {
            count++;
        }
    }

    private final TokenListener listener = new TokenListener();

    @Before
    public void setUp() throws Exception {
        // ExpiredUtils lets one notice through per session; open the gate for each test
        Field isFirst = ExpiredUtils.class.getDeclaredField("isFirst");
        isFirst.setAccessible(true);
        isFirst.set(null, true);
        EventBus.getDefault().register(listener);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(listener);
    }

    private static TestObserver<String> run(String json) {
        HttpResponse<String> response = new Gson().fromJson(json, new TypeToken<HttpResponse<String>>() {
        }.getType());
        return Observable.just(response).compose(ResponseHande.<String>rxResponseHelper()).test();
    }

    @Test
    public void codeOnePassesData() {
        run("{\"code\":1,\"message\":\"ok\",\"data\":\"teacher\",\"systemtime\":1}")
                .assertValue("teacher").assertComplete();
        assertEquals(0, listener.count);
    }

    @Test
    public void otherCodeIsErrorWithCodeAndMessage() {
        run("{\"code\":30104,\"message\":\"验证码错误\",\"data\":\"x\"}")
                .assertNoValues()
                .assertError(e -> e instanceof ResponeThrowable
                        && ((ResponeThrowable) e).getCode() == 30104 && "验证码错误".equals(e.getMessage()));
        assertEquals(0, listener.count);
    }

    @Test
    public void expiredTokenAsksForLogin() {
        run("{\"code\":100504,\"message\":\"token过期\"}")
                .assertNoValues()
                .assertError(e -> ((ResponeThrowable) e).getCode() == 100504);
        assertEquals(1, listener.count);
    }

    @Test
    public void invalidTokenAsksForLogin() {
        run("{\"code\":60044,\"message\":\"token不合法\"}")
                .assertNoValues()
                .assertError(e -> ((ResponeThrowable) e).getCode() == 60044);
        assertEquals(1, listener.count);
    }
}
