/*
 * Fills the whole view with a theme red rounded rectangle whose corner radius is half the shorter
 * side, so the short ends become full semicircles.
 */
package com.zalrivan.gart.teacher.weigets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zalrivan.gart.teacher.R;

/**
 * 选中标记：两端圆头的红色竖条
 */
public class Round4RedView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Round4RedView(Context context) {
        this(context, null);
    }

    public Round4RedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.theme_red));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A 4x20 view gets radius 2, giving a vertical bar with round caps; a square view becomes
        // a circle.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
    }
}
