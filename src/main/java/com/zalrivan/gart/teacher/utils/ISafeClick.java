/*
 * Click-listener contract that adds safeClick and a shared 500 ms threshold.
 */
package com.zalrivan.gart.teacher.utils;

import android.view.View;

public interface ISafeClick extends View.OnClickListener {
    int MIN_CLICK_DELAY_TIME = 500;//定义过滤时间按钮，设置为0.5秒

    void safeClick(View v);
}
