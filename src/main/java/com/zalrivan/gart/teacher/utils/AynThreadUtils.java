/*
 * Posts a Runnable to the main looper's queue, so it runs later on the UI thread, even when the
 * caller is already on that thread.
 */
package com.zalrivan.gart.teacher.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 切到主线程执行
 */
public class AynThreadUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void runOnUi(Runnable runnable) {
        handler.post(runnable);
    }
}
