/*
 * Checks that a LiveDataBus channel does not replay a value set before an observer subscribes; the
 * observer receives only values set afterwards. It runs under Robolectric so the main looper
 * exists for setValue. Owner supplies a resumed lifecycle, so the observer is active and gets each
 * later value at once.
 */
package com.zalrivan.gart.teacher.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LiveDataBusTest {

    /**
     * Must be at least STARTED for LiveData to deliver; RESUMED is set in the constructor so
     * delivery is immediate.
     */
    private static class Owner implements LifecycleOwner {
        private final LifecycleRegistry registry = new LifecycleRegistry(this);

        Owner() {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void newObserverGetsOnlyLaterValues() {
        LiveDataBus.get().with("noReplay").setValue("before");
        List<String> received = new ArrayList<>();
        // Uses the same key as both setValue calls, so it reads the same channel that already
        // holds "before".
        LiveDataBus.get().with("noReplay", String.class).observe(new Owner(), received::add);
        assertEquals(new ArrayList<String>(), received);

        LiveDataBus.get().with("noReplay").setValue("after");
        assertEquals(Arrays.asList("after"), received);
    }
}
