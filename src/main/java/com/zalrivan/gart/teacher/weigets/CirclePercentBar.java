/*
 * Draws a ring progress indicator: a full grey ring, and over it an arc whose sweep is percent of
 * 360 degrees, starting at 12 o'clock and shaded by a sweep gradient from startColor to endColor.
 * setPercentDataTime first cancels any running animation. It then either sets percent directly or
 * animates it up from 0 with a ValueAnimator whose updates write the field and invalidate, so each
 * onDraw paints the latest value.
 */
package com.zalrivan.gart.teacher.weigets;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.zalrivan.gart.teacher.R;

/**
 * 圆环进度：灰色底环上从 12 点顺时针画出百分比，带动画。数字由调用方自己的文字显示。
 */
public class CirclePercentBar extends View {
    private static final int DEFAULT_DURATION = 1000;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();
    /**
     * Both colours start as theme red, so the arc is a solid colour until setmArcColor supplies
     * two different colours.
     */
    private int startColor, endColor;
    /**
     * Progress on a 0 to 100 scale; 25 draws a quarter arc.
     */
    private float percent;
    /**
     * Kept so the next setPercentDataTime or setStopAnimator call can cancel it. It stays null
     * until the first animated call.
     */
    private ValueAnimator animator;

    public CirclePercentBar(Context context) {
        this(context, null);
    }

    public CirclePercentBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both paints share one stroke width, so the arc lies exactly on the grey ring.
        float width = SizeUtils.dp2px(3);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(width);
        bgPaint.setColor(ContextCompat.getColor(context, R.color.gray_ffededed));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(width);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        startColor = endColor = ContextCompat.getColor(context, R.color.theme_red);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = bgPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        // Centres the square and insets it by half the stroke, so the stroke stays inside the
        // view. With a 100x80 view and a 9px stroke, size is 80 and the rect runs from 14.5 to
        // 85.5 across and from 4.5 to 75.5 down.
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        rectF.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawArc(rectF, 0, 360, false, bgPaint);
        // 渐变从 12 点开始
        SweepGradient gradient = new SweepGradient(rectF.centerX(), rectF.centerY(), new int[]{startColor, endColor}, null);
        canvas.save();
        // Angle 0 of both drawArc and SweepGradient is at 3 o'clock. Rotating the canvas by -90
        // degrees about the centre moves the start of both the arc and the gradient to 12 o'clock.
        canvas.rotate(-90, rectF.centerX(), rectF.centerY());
        arcPaint.setShader(gradient);
        // The sweep is 360 * percent / 100, so a percent of 25 gives a 90 degree sweep.
        canvas.drawArc(rectF, 0, 360 * percent / 100, false, arcPaint);
        canvas.restore();
    }

    /**
     * 从 0 动画到 percent
     *
     * @param unit 单位，由调用方的文字显示
     */
    public void setPercentData(int percent, String unit, TimeInterpolator interpolator) {
        setPercentDataTime(percent, DEFAULT_DURATION, unit, interpolator);
    }

    /**
     * @param duration 动画时长（毫秒），小于 0 时不做动画直接显示 percent（用于复位）
     */
    public void setPercentDataTime(int percent, int duration, String unit, TimeInterpolator interpolator) {
        // The earlier animation is cancelled first so that two animators never write percent at
        // the same time.
        setStopAnimator();
        if (duration < 0) {
            this.percent = percent;
            invalidate();
            return;
        }
        // Each animated call starts again from 0, not from the value currently shown.
        animator = ValueAnimator.ofFloat(0, percent);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                CirclePercentBar.this.percent = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * 停在当前进度
     */
    public void setStopAnimator() {
        if (animator != null) {
            // After cancel, percent keeps whatever value the last animation frame wrote.
            animator.cancel();
        }
    }

    /**
     * 圆弧渐变的起止颜色
     */
    public void setmArcColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        invalidate();
    }
}
