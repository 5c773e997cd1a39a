/*
 * Draws the index letters in equal-height rows and maps each touch's y position to a row. When a
 * down or move event enters a new row, it records the row, calls the listener, shows the overlay
 * with that letter and repaints the row in red. On up or cancel it clears the highlight and hides
 * the overlay. The overlay and the listener are both optional.
 */
package com.zalrivan.gart.teacher.weigets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.zalrivan.gart.teacher.R;

/**
 * 城市列表右侧的字母索引。按住或滑动时在 overlay 上显示当前字母并回调，松手隐藏 overlay。
 */
public class SideLetterBar extends View {
    /**
     * 城市分组的字母（没有以 I、O、U、V 开头的城市），分组 i 对应 b[i]
     */
    public static String[] b = {"A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N",
            "P", "Q", "R", "S", "T", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The highlighted row index, or -1 while no finger is down.
     */
    private int choose = -1;
    private TextView overlay;
    private OnLetterChangedListener onLetterChangedListener;

    public SideLetterBar(Context context) {
        this(context, null);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(SizeUtils.sp2px(12));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each of the b.length rows gets an equal share of the height; 22 letters in 880px gives
        // 40px per row.
        float singleHeight = (float) getHeight() / b.length;
        for (int i = 0; i < b.length; i++) {
            paint.setColor(ContextCompat.getColor(getContext(), i == choose ? R.color.theme_red : R.color.theme_color_81));
            // Centres each baseline vertically in its row. ascent is negative, so with a 40px row,
            // ascent -11 and descent 3, the offset is (40 + 11 - 3) / 2 = 24.
            float y = singleHeight * i + (singleHeight - paint.ascent() - paint.descent()) / 2;
            canvas.drawText(b[i], getWidth() / 2f, y, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In an 1100px-tall bar, y = 500 gives (int) 10.0 = 10, which is "L". The cast truncates
        // toward zero, so a y slightly above the top still maps to row 0; the range check below
        // filters other out-of-range rows.
        int index = (int) (event.getY() / getHeight() * b.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The row change is checked first, so the listener fires once per row entered
                // rather than on every move event.
                if (index != choose && index >= 0 && index < b.length) {
                    choose = index;
                    if (onLetterChangedListener != null) {
                        onLetterChangedListener.onLetterChanged(b[index]);
                    }
                    if (overlay != null) {
                        overlay.setVisibility(VISIBLE);
                        overlay.setText(b[index]);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (overlay != null) {
                    overlay.setVisibility(GONE);
                }
                invalidate();
                break;
        }
        // Consuming every event keeps the moves and the final up of the gesture coming to this
        // view.
        return true;
    }

    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener onLetterChangedListener) {
        this.onLetterChangedListener = onLetterChangedListener;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
