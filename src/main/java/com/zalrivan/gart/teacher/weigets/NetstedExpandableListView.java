/*
 * Reports the full height of every visible row by measuring with a huge AT_MOST height limit, so
 * an enclosing scrolling container does the scrolling.
 */
package com.zalrivan.gart.teacher.weigets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 嵌在 ScrollView 里的 ExpandableListView：高度按全部内容展开，由外层负责滚动
 */
public class NetstedExpandableListView extends ExpandableListView {

    public NetstedExpandableListView(Context context) {
        super(context);
    }

    public NetstedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by 2 keeps the size within the bits MeasureSpec reserves for size,
        // because the top two bits store the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
