/*
 * Feeds an error Observable straight into a NetObserver subclass and checks what its
 * onError(ResponeThrowable) receives. A plain IOException arrives wrapped, with code UNKNOWN and
 * the original as its cause, while a ResponeThrowable passes through as the same object. Recorder
 * keeps the last value and failure so the assertions can read them after the synchronous
 * subscribe.
 */
package com.zalrivan.gart.teacher.net;

import com.zalrivan.gart.teacher.net.exception.ResponeThrowable;
import com.zalrivan.gart.teacher.net.observer.NetObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class NetObserverTest {

    /**
     * Overrides only onError(ResponeThrowable), as StartActivity does
     */
    private static class Recorder extends NetObserver<String> {
        ResponeThrowable failure;
        String value;

        @Override
        public void onNext(String s) {
            value = s;
        }

        @Override
        public void onError(ResponeThrowable responeThrowable) {
            // Calls the base handler first, so the test also runs whatever NetObserver itself does
            // on failure.
            super.onError(responeThrowable);
            failure = responeThrowable;
        }
    }

    @Test
    public void networkFailureReachesResponeThrowableHandler() {
        Recorder recorder = new Recorder();
        IOException cause = new IOException("refused");
        Observable.<String>error(cause).subscribe(recorder);
        assertNull(recorder.value);
        assertEquals(ResponeThrowable.UNKNOWN, recorder.failure.getCode());
        assertSame(cause, recorder.failure.getCause());
    }

    @Test
    public void serverErrorKeepsItsCode() {
        Recorder recorder = new Recorder();
        ResponeThrowable error = new ResponeThrowable(60115, "未绑定银行卡");
        Observable.<String>error(error).subscribe(recorder);
        assertSame(error, recorder.failure);
    }
}
