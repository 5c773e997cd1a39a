/*
 * Clips everything the view paints, background included, to its bounds with 5dp rounded corners.
 * The path is rebuilt in onSizeChanged and applied in draw() rather than onDraw, because draw()
 * also paints the background.
 */
package com.zalrivan.gart.teacher.weigets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 圆角图片，四个角 5dp（与 ConerTranfomerUtils 的圆角一致），背景一起裁掉
 */
public class RoundImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    /**
     * Converted from dp to pixels once, when the instance is created.
     */
    private final float radius = SizeUtils.dp2px(5);

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // The clip is wrapped in save and restore so it does not carry over to drawing done on the
        // same canvas after this view.
        canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restore();
    }
}
