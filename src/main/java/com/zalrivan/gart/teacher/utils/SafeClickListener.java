/*
 * Throttles clicks per listener instance: safeClick runs only when at least MIN_CLICK_DELAY_TIME
 * milliseconds have passed since the last accepted click.
 */
package com.zalrivan.gart.teacher.utils;

import android.view.View;

/**
 * 防重复点击：距上次响应不到 MIN_CLICK_DELAY_TIME 的点击被忽略，子类实现 safeClick
 */
public abstract class SafeClickListener implements ISafeClick {
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            safeClick(v);
        }
    }
}
