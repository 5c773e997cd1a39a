/*
 * Gives the view an outline of its full current bounds with rounded corners of the given radius,
 * so clipping to the outline rounds the player's corners.
 */
package com.zalrivan.gart.teacher.weigets.video;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 播放器圆角轮廓，配合 setClipToOutline(true) 使用
 */
public class JzViewOutLineProvider extends ViewOutlineProvider {
    private float radius;

    /**
     * @param radius 圆角（px）
     */
    public JzViewOutLineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
