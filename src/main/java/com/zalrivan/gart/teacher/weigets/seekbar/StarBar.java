/*
 * Draws five stars in a row, each an empty star with a full star on top clipped to the filled
 * fraction. Touches become a score through setStarMark, which clamps it, rounds it up when needed
 * and redraws. The size is fixed from dp values, not from the layout.
 */
package com.zalrivan.gart.teacher.weigets.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.zalrivan.gart.teacher.R;

/**
 * 五星评分。默认整数分（不足一颗按一颗算），setIntegerMark(false) 后可显示小数分；
 * 可点击时按触摸位置打分，setClick(false) 后只做展示。
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;

    private int starSize;
    private int starDistance;
    private float starMark;
    private boolean integerMark = true;
    private boolean isClick = true;
    private Drawable starEmpty;
    private Drawable starFull;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starSize = SizeUtils.dp2px(14);
        starDistance = SizeUtils.dp2px(4);
        starEmpty = ContextCompat.getDrawable(context, R.drawable.evaluate_nor_bg);
        starFull = ContextCompat.getDrawable(context, R.drawable.evaluate_sel_bg);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored: 5 × 14 dp plus 4 × 4 dp gives 86 dp wide by 14 dp high.
        setMeasuredDimension(STAR_COUNT * starSize + (STAR_COUNT - 1) * starDistance, starSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < STAR_COUNT; i++) {
            int left = i * (starSize + starDistance);
            starEmpty.setBounds(left, 0, left + starSize, starSize);
            starEmpty.draw(canvas);
            if (starMark > i) {
                // 最后一颗只画到分数所占的宽度
                float part = Math.min(1f, starMark - i);
                canvas.save();
                canvas.clipRect(left, 0, left + starSize * part, starSize);
                starFull.setBounds(left, 0, left + starSize, starSize);
                starFull.draw(canvas);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClick) {
            // Returning false lets the touch go to other handlers while the bar is display-only.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Example with 42 px stars and 12 px gaps: x = 120 gives index 2 and inStar 12 /
                // 42 ≈ 0.29, so the mark is 2.29, or 3 in integer mode; a touch in a gap caps
                // inStar at 1.
                int index = (int) (event.getX() / (starSize + starDistance));
                float inStar = (event.getX() - index * (starSize + starDistance)) / starSize;
                setStarMark(index + Math.min(1f, inStar));
                break;
        }
        // Consuming the down event keeps move and up events coming to this view.
        return true;
    }

    /**
     * 超出 0~5 的取边界；整数分时向上取整
     */
    public void setStarMark(float mark) {
        mark = Math.max(0f, Math.min(STAR_COUNT, mark));
        starMark = integerMark ? (float) Math.ceil(mark) : mark;
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    public void setIntegerMark(boolean integerMark) {
        // Affects later setStarMark calls only; the current mark is not rounded again.
        this.integerMark = integerMark;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public boolean isClick() {
        return isClick;
    }
}
