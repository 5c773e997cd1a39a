/*
 * Keeps one shared MutableLiveData for each string key in a process-wide map, created on first
 * request, so any screen can post to or observe a key by name. The type argument is only a cast:
 * every key holds Object values underneath. Each instance counts its setValue calls, and every
 * observer is wrapped with the count at the moment it subscribes, so earlier values are not
 * replayed to it.
 */
package com.zalrivan.gart.teacher.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面间传值。每个 key 一个 LiveData，两种 with 取到的是同一个。
 * 与普通 LiveData 不同，新加的观察者不会收到加入前发出的最后一个值，只收之后 setValue/postValue 的值。
 */
public class LiveDataBus {
    private static final LiveDataBus liveDataBus = new LiveDataBus();
    private final Map<String, BusMutableLiveData<Object>> bus = new HashMap<>();

    private LiveDataBus() {
    }

    public static LiveDataBus get() {
        return liveDataBus;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        if (!bus.containsKey(key)) {
            bus.put(key, new BusMutableLiveData<>());
        }
        return (MutableLiveData<T>) bus.get(key);
    }

    public MutableLiveData<Object> with(String key) {
        return with(key, Object.class);
    }

    private static class BusMutableLiveData<T> extends MutableLiveData<T> {
        /**
         * 已设置过的值的个数
         */
        private int version = 0;

        private final Map<Observer<? super T>, ObserverWrapper> foreverWrappers = new HashMap<>();

        @Override
        public void setValue(T value) {
            // The count is raised before super.setValue, so the wrappers that are called inside it
            // already see the new number. postValue also ends up here, on the main thread.
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            // The wrapper records the current count, so the value that LiveData delivers to a new
            // observer on becoming active is dropped.
            super.observe(owner, new ObserverWrapper(observer, version));
        }

        @Override
        public void observeForever(@NonNull Observer<? super T> observer) {
            // A second observeForever call with the same observer is ignored, so the observer
            // keeps its first wrapper and its first start count.
            if (foreverWrappers.containsKey(observer)) {
                return;
            }
            ObserverWrapper wrapper = new ObserverWrapper(observer, version);
            foreverWrappers.put(observer, wrapper);
            super.observeForever(wrapper);
        }

        @Override
        public void removeObserver(@NonNull Observer<? super T> observer) {
            // A forever observer is removed through its stored wrapper. Any other observer is
            // passed to super unchanged.
            ObserverWrapper wrapper = foreverWrappers.remove(observer);
            super.removeObserver(wrapper != null ? wrapper : observer);
        }

        /**
         * 记下加入时的 version，只转交之后设置的值
         */
        private class ObserverWrapper implements Observer<T> {
            private final Observer<? super T> observer;
            private final int startVersion;

            ObserverWrapper(Observer<? super T> observer, int startVersion) {
                this.observer = observer;
                this.startVersion = startVersion;
            }

            @Override
            public void onChanged(T t) {
                // Example: an observer joins when version is 3. The replay of the current value
                // checks 3 > 3 and is skipped; the next setValue makes version 4, and that value
                // is delivered.
                if (version > startVersion) {
                    observer.onChanged(t);
                }
            }
        }
    }
}
