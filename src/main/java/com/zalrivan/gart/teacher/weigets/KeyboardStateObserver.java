/*
 * getKeyboardStateObserver returns a new instance on every call, and the class holds no fields.
 */
package com.zalrivan.gart.teacher.weigets;

import android.app.Activity;

/**
 * 软键盘状态观察者。登录页只创建，不读取状态
 */
public class KeyboardStateObserver {

    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateObserver();
    }
}
