/*
 * Shows or hides the soft keyboard for a given view through the system InputMethodManager, which
 * is obtained from the view's context.
 */
package com.zalrivan.gart.teacher.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 描述：输入工具类
 */

public final class InputUtil {

    private InputUtil(){

    }


    /**
     * 隐藏软件盘
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding uses the application window token, so any view in the window can be passed; if
        // the input method is not active, nothing is done.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }


    /**
     * 显示软件盘
     */
    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

}
