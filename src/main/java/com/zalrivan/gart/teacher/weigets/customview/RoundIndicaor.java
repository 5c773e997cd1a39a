/*
 * Adds only a constructor to LinePagerIndicator; the caller sets width, height, radius and colour
 * on it.
 */
package com.zalrivan.gart.teacher.weigets.customview;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * tab 下的圆角指示条，宽、高、圆角、颜色由调用方设置
 */
public class RoundIndicaor extends LinePagerIndicator {

    public RoundIndicaor(Context context) {
        super(context);
    }
}
