/*
 * Draws a 270-degree arc in the theme red, with a 3dp round-capped stroke, and spins it by
 * animating its start angle from 0 to 360 once per second, forever, at a constant rate. start
 * creates the animator on first use and reuses it afterwards; each frame stores the angle and
 * redraws. cancel stops the animator, and the arc stays at the last angle drawn.
 */
package com.zalrivan.gart.teacher.weigets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.zalrivan.gart.teacher.R;

/**
 * 加载动画：一段红色圆弧不停旋转，start 开始，cancel 停在当前角度
 */
public class ArtLodingView extends View {
    private static final int TIME = 1000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();
    private float angle;
    private ValueAnimator valueAnimator;

    public ArtLodingView(Context context) {
        this(context, null);
    }

    public ArtLodingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(SizeUtils.dp2px(3));
        paint.setColor(ContextCompat.getColor(context, R.color.theme_red));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke width because the stroke is centered on the path;
        // this keeps the stroke inside the view. For example, a 9px stroke gives a 4.5px inset on
        // each side.
        float half = paint.getStrokeWidth() / 2;
        rectF.set(half, half, getWidth() - half, getHeight() - half);
        // useCenter is false, so only the arc line is drawn, not a filled wedge.
        canvas.drawArc(rectF, angle, 270, false, paint);
    }

    public void start() {
        if (valueAnimator == null) {
            valueAnimator = ValueAnimator.ofFloat(0, 360);
            valueAnimator.setDuration(TIME);
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The animated value runs from 0 to 360 and is used directly as the arc's
                    // start angle in degrees.
                    angle = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }
        valueAnimator.start();
    }

    public void cancel() {
        if (valueAnimator != null) {
            // The animator repeats forever, so it keeps redrawing until cancel is called. The
            // angle field is left unchanged, so the arc stays where it stopped.
            valueAnimator.cancel();
        }
    }
}
