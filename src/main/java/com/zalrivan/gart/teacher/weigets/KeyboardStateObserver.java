package com.zalrivan.gart.teacher.weigets;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 观察软键盘的弹出和收起：内容区可见高度比总高度少了四分之一以上即认为键盘弹出
 */
public class KeyboardStateObserver {
    private final View contentView;
    private boolean isKeyboardShow;

    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateObserver(activity);
    }

    private KeyboardStateObserver(Activity activity) {
        contentView = activity.findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                contentView.getWindowVisibleDisplayFrame(visible);
                int total = contentView.getRootView().getHeight();
                isKeyboardShow = total - visible.bottom > total / 4;
            }
        });
    }
}
