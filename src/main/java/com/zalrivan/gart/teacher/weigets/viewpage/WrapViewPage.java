/*
 * Sizes a ViewPager whose height, unless fixed by the parent, follows the current page. A first
 * super pass adds the pages, then each non-decor page is measured at the content width with no
 * height limit. A second super pass runs with the chosen height made exact. The current page is
 * found by its left edge; if none matches, the tallest page's height is used.
 */
package com.zalrivan.gart.teacher.weigets.viewpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 高度随当前页内容变化的 ViewPager，切页后调用 requestLayout 重新计算
 */
public class WrapViewPage extends ViewPager {

    public WrapViewPage(Context context) {
        super(context);
    }

    public WrapViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 第一次先让 ViewPager 把页面加进来
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // An EXACTLY height keeps the first pass; only AT_MOST or UNSPECIFIED heights are resized.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int childWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            // 按 left 找到当前页（还没排版的页 left 都是 0，取先加进来的那页）；找不到时取最高的一页
            int currentLeft = getPaddingLeft() + getCurrentItem() * (childWidth + getPageMargin());
            int current = -1;
            int tallest = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (((LayoutParams) child.getLayoutParams()).isDecor) {
                    continue;
                }
                child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                tallest = Math.max(tallest, child.getMeasuredHeight());
                // current stays below 0 until the first match, so a later page with the same left
                // edge cannot replace it.
                if (current < 0 && child.getLeft() == currentLeft) {
                    current = child.getMeasuredHeight();
                }
            }
            // Padding is added back because the pages were measured inside it.
            int height = (current >= 0 ? current : tallest) + getPaddingTop() + getPaddingBottom();
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }
}
