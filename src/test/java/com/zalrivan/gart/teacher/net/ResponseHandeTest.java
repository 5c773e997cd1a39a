/*
 * Checks rxResponseHelper, the transformer that turns a parsed HttpResponse into its data or an
 * error. run parses a JSON body with Gson, passes it through the transformer and subscribes a
 * TestObserver; since Observable.just emits on the calling thread, everything has happened by the
 * time run returns. The test instance is registered on the default EventBus in @Before and counts
 * TokenLoginEvent posts, which must appear once for the two token codes and never otherwise.
 */
package com.zalrivan.gart.teacher.net;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.event.TokenLoginEvent;
import com.zalrivan.gart.teacher.net.exception.ResponeThrowable;
import com.zalrivan.gart.teacher.net.exception.ResponseHande;
import com.zalrivan.gart.teacher.net.response.HttpResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import static org.junit.Assert.assertEquals;

public class ResponseHandeTest extends JobTest {
    /**
     * JUnit makes a new instance for each test, so the count starts at zero every time.
     */
    private int tokenEvents;

    @Subscribe
    public void onToken(TokenLoginEvent event) {
        tokenEvents++;
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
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
        assertEquals(0, tokenEvents);
    }

    @Test
    public void otherCodeIsErrorWithCodeAndMessage() {
        run("{\"code\":30104,\"message\":\"验证码错误\",\"data\":\"x\"}")
                .assertNoValues()
                .assertError(e -> e instanceof ResponeThrowable
                        && ((ResponeThrowable) e).getCode() == 30104 && "验证码错误".equals(e.getMessage()));
        assertEquals(0, tokenEvents);
    }

    @Test
    public void expiredTokenAsksForLogin() {
        run("{\"code\":100504,\"message\":\"token过期\"}")
                .assertNoValues()
                .assertError(e -> ((ResponeThrowable) e).getCode() == 100504);
        assertEquals(1, tokenEvents);
    }

    @Test
    public void invalidTokenAsksForLogin() {
        run("{\"code\":60044,\"message\":\"token不合法\"}")
                .assertNoValues()
                .assertError(e -> ((ResponeThrowable) e).getCode() == 60044);
        assertEquals(1, tokenEvents);
    }
}
