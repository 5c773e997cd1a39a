/*
 * Blocks touch input for the whole subtree. onInterceptTouchEvent returning true sends every event
 * to this layout's own onTouchEvent. That method lets the base class handle clicks, then consumes
 * the event so that nothing else receives it.
 */
package com.zalrivan.gart.teacher.weigets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 锁屏遮罩：拦下所有触摸，子 view 和下层的播放器都收不到，自己的点击监听照常触发
 */
public class InterceptRelativeLayout extends RelativeLayout {

    public InterceptRelativeLayout(Context context) {
        super(context);
    }

    public InterceptRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Returning true even when super returned false keeps the rest of the gesture here.
        return true;
    }
}
