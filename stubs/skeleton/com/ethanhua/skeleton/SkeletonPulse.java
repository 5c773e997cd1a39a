/*
 * Stand-in helper for Skeleton (com.ethanhua.skeleton): the loading animation, a slow fade in and
 * out of the placeholder in place of the library's shimmer.
 */
package com.ethanhua.skeleton;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

final class SkeletonPulse {

    static ObjectAnimator create(View target, int duration) {
        ObjectAnimator pulse = ObjectAnimator.ofFloat(target, View.ALPHA, 1f, 0.5f);
        pulse.setDuration(duration);
        pulse.setRepeatMode(ValueAnimator.REVERSE);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        return pulse;
    }
}
