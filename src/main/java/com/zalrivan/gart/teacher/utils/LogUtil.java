/*
 * Writes error-level log lines under one fixed tag. A null message is printed as "null".
 */
package com.zalrivan.gart.teacher.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "ZalriVan";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
