/*
 * Draws four filled bars and animates their heights in an endless loop. onMeasure sizes the view
 * and sets each bar's starting height from the measured height. onDraw paints the bars from those
 * height fields and, on its first run, builds four repeating animators whose listeners write new
 * heights back into the same fields and ask for a redraw. start() and cancel() drive the animators
 * through a main-thread Handler, and the running flag lets window attach and detach pause and
 * resume them.
 */
package com.zalrivan.gart.teacher.weigets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.zalrivan.gart.teacher.R;

/**
 * Four rounded bars whose heights pulse up and down, drawn upside down.
 */
public class BeatView extends View {

    private Paint paint;
    private int initialHighOne;
    private int initialHighTwo;
    private int initialHighThree;
    private int initialHighFour;
    private int color;
    private int initialWith;
    /**
     * Length in milliseconds of one sweep of each animator; with REVERSE repeats a full
     * up-and-down cycle takes 700 ms.
     */
    private static final int TIME = 350;
    private RectF rectfOne;
    private ValueAnimator valueAnimatorOne;
    private RectF rectfTwo;
    private RectF rectfThree;
    private RectF rectFour;
    /**
     * Set once the four animators have been built in onDraw, so later draws do not create new
     * ones.
     */
    private boolean isStartAnima = false;
    /**
     * Whether the caller wants the bars moving; it is kept across detach so onAttachedToWindow can
     * restart them.
     */
    private boolean running = false;

    /**
     * Runs the delayed start on the main thread; cancel() clears every callback and message posted
     * to it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private ValueAnimator valueAnimatorTwo;
    private ValueAnimator valueAnimatorThree;
    private ValueAnimator valueAnimatoFour;

    public BeatView(Context context) {
        super(context);
        color = Color.RED;
        init();
    }

    public BeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BeatView);
        // Reads the first attribute of the BeatView styleable as the bar colour, falling back to
        // red.
        color = typedArray.getColor(0, Color.RED);
        typedArray.recycle();
        init();
    }

    public BeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BeatView, defStyleAttr, 0);
        color = typedArray.getColor(0, Color.RED);
        typedArray.recycle();
        init();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Drawing puts every bar's top at y=0, so turning the view half around makes the bars rise
        // from the bottom edge.
        setRotation(180);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // cancel() clears running, so its value is saved first and put back, letting a later
        // attach call start() again.
        boolean wasRunning = running;
        cancel();
        running = wasRunning;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int with = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Wrap-content (AT_MOST) gets a fixed 14dp side; any other mode uses the size from the
        // spec.
        setMeasuredDimension(
                widthMode == MeasureSpec.AT_MOST ?
                        SizeUtils.dp2px(14) : with,
                heightMode == MeasureSpec.AT_MOST ?
                        SizeUtils.dp2px(14) : height
                );
        // Starting heights are fractions of the measured height: for 42 px these give 33 (42*4/5
        // rounded down), 21, 42 and 10.
        initialHighOne = getMeasuredHeight() * 4 / 5;
        initialHighTwo = getMeasuredHeight() >> 1;
        initialHighThree = getMeasuredHeight();
        initialHighFour = getMeasuredHeight() >> 2;
        // The width is split into seven equal columns, and bars take columns 0, 2, 4 and 6 with a
        // one-column gap between them; 42 px gives 6 px columns and bars at 0-6, 12-18, 24-30 and
        // 36-42.
        initialWith = getMeasuredWidth() / 7;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rectangles are rebuilt every frame from the height fields that the animators keep
        // updating.
        rectfOne.set(0, 0, initialWith, initialHighOne);
        rectfTwo.set(initialWith << 1, 0, initialWith * 3, initialHighTwo);
        rectfThree.set(initialWith << 2, 0, initialWith * 5, initialHighThree);
        rectFour.set(initialWith * 6, 0, initialWith * 7, initialHighFour);
        canvas.drawRoundRect(rectfOne, 10, 10, paint);
        canvas.drawRoundRect(rectfTwo, 10, 10, paint);
        canvas.drawRoundRect(rectfThree, 10, 10, paint);
        canvas.drawRoundRect(rectFour, 10, 10, paint);
        // Building the animators here rather than in a constructor means the heights and
        // getHeight() already hold laid-out values.
        if (!isStartAnima) {
            initAnim();
        }

    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setStrokeWidth(4);
        rectfOne = new RectF();
        rectfTwo = new RectF();
        rectfThree = new RectF();
        rectFour = new RectF();
    }

    /**
     * Each bar swings between two of the measured heights: with 42 px, bar one moves 33 to 21, bar
     * two 21 to 42, bar three 42 to 21 and bar four 10 to 42, so neighbouring bars move out of
     * step.
     */
    private void initAnim() {
        isStartAnima = true;
        initAnimaOne(initialHighOne, initialHighTwo);
        initAnimaTwo(initialHighTwo, getHeight());
        initAnimaThree(getHeight(), initialHighTwo);
        initAnimaFour(initialHighFour, getHeight());
    }

    private void initAnimaFour(int startHigh, int end) {
        valueAnimatoFour = ValueAnimator.ofInt(startHigh, end);
        // REVERSE with INFINITE repeats makes the value run start to end and back without stopping
        // until cancel().
        valueAnimatoFour.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimatoFour.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimatoFour.setDuration(TIME);
        valueAnimatoFour.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Writing the value into the height field and posting an invalidate is what moves
                // the bar; onDraw reads the field on the next frame.
                initialHighFour = (int) animation.getAnimatedValue();
                ViewCompat.postInvalidateOnAnimation(BeatView.this);
            }
        });
    }

    private void initAnimaThree(int start, int end) {
        valueAnimatorThree = ValueAnimator.ofInt(start, end);
        valueAnimatorThree.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimatorThree.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimatorThree.setDuration(TIME);
        valueAnimatorThree.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                initialHighThree = (int) animation.getAnimatedValue();
                ViewCompat.postInvalidateOnAnimation(BeatView.this);
            }
        });
    }

    private void initAnimaTwo(int start, int end) {
        valueAnimatorTwo = ValueAnimator.ofInt(start, end);
        valueAnimatorTwo.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimatorTwo.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimatorTwo.setDuration(TIME);
        valueAnimatorTwo.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                initialHighTwo = (int) animation.getAnimatedValue();
                ViewCompat.postInvalidateOnAnimation(BeatView.this);

            }
        });
    }

    private void initAnimaOne(int start, int end) {
        valueAnimatorOne = ValueAnimator.ofInt(start, end);
        valueAnimatorOne.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimatorOne.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimatorOne.setDuration(TIME);
        valueAnimatorOne.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                initialHighOne = (int) animation.getAnimatedValue();
                ViewCompat.postInvalidateOnAnimation(BeatView.this);

            }
        });
    }

    /**
     * Starts the animators 16 ms later on the main thread; if the first draw has not yet built
     * them, the posted task does nothing, though running stays true.
     */
    public void start() {
        running = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (valueAnimatorOne != null && valueAnimatorTwo != null && valueAnimatorThree != null && valueAnimatoFour != null) {
                    valueAnimatorOne.start();
                    valueAnimatorTwo.start();
                    valueAnimatorThree.start();
                    valueAnimatoFour.start();
                }
            }
        }, 16);
    }

    public void cancel() {
        running = false;
        // Removing all callbacks also drops a start posted less than 16 ms ago, so it cannot
        // restart the bars after cancel.
        handler.removeCallbacksAndMessages(null);
        if (valueAnimatorOne != null && valueAnimatorTwo != null && valueAnimatorThree != null && valueAnimatoFour != null) {
            valueAnimatorOne.cancel();
            valueAnimatorTwo.cancel();
            valueAnimatorThree.cancel();
            valueAnimatoFour.cancel();
        }
    }

}
