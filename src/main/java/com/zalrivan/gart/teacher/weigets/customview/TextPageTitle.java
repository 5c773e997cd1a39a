/*
 * Lets a tab also change its text size when it is selected or deselected. Each callback first lets
 * the base class apply its colour, then sets the stored size only if it is positive. With both
 * sizes left at 0, only the colour changes.
 */
package com.zalrivan.gart.teacher.weigets.customview;

import android.content.Context;
import android.util.AttributeSet;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * tab 标题：选中和未选中除了颜色还可以用不同字号（sp），未设置字号时只变颜色
 */
public class TextPageTitle extends SimplePagerTitleView {
    private int textSelectSize;
    private int textUnSelectSize;

    public TextPageTitle(Context context) {
        super(context);
    }

    public TextPageTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        if (textSelectSize > 0) {
            // setTextSize without a unit takes sp, so a value of 16 means 16sp.
            setTextSize(textSelectSize);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (textUnSelectSize > 0) {
            setTextSize(textUnSelectSize);
        }
    }

    public void setTextSelectSize(int textSelectSize) {
        this.textSelectSize = textSelectSize;
    }

    public void setTextUnSelectSize(int textUnSelectSize) {
        this.textUnSelectSize = textUnSelectSize;
    }
}
