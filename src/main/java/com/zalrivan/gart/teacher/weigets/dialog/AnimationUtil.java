/*
 * Slides a view over 300 ms with a TranslateAnimation measured in the view's own height. slideToUp
 * starts one full height below the view's place and ends at it. slideToDown goes the opposite way,
 * keeps the final frame, and notifies the listener when it ends.
 */
package com.zalrivan.gart.teacher.weigets.dialog;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 弹窗内容从底部滑入、滑出
 */
public class AnimationUtil {
    private static final long DURATION = 300;

    public static void slideToUp(View view) {
        // RELATIVE_TO_SELF 1f means one view height, so a 400px-tall view starts 400px lower than
        // its place.
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);
        slide.setDuration(DURATION);
        view.startAnimation(slide);
    }

    /**
     * 滑出结束后回调，view 停在滑出后的位置
     */
    public static void slideToDown(View view, final AnimationEndListener listener) {
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f);
        slide.setDuration(DURATION);
        // fillAfter keeps the view drawn at its end position. A view animation moves only the
        // drawing, not the layout position.
        slide.setFillAfter(true);
        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The listener may be null, in which case the animation just ends.
                if (listener != null) {
                    listener.onFinish();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(slide);
    }

    public interface AnimationEndListener {
        void onFinish();
    }
}
