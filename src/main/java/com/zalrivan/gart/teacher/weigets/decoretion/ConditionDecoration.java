/*
 * Sets horizontal item gaps: firstLeft to the left of item 0, space to the left of every other
 * item, and lastRight to the right of the item at position count - 1. All three values are
 * converted from dp once, in the constructor.
 */
package com.zalrivan.gart.teacher.weigets.decoretion;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 横向筛选条件的间距（dp）：第一项左边 firstLeft，项与项之间 space，第 count 项（最后一项）右边 lastRight
 */
public class ConditionDecoration extends RecyclerView.ItemDecoration {
    private int firstLeft;
    private int space;
    private int lastRight;
    private int count;

    public ConditionDecoration(int firstLeft, int space, int lastRight, int count) {
        this.firstLeft = SizeUtils.dp2px(firstLeft);
        this.space = SizeUtils.dp2px(space);
        this.lastRight = SizeUtils.dp2px(lastRight);
        // count is fixed here and never read from the adapter, so lastRight goes on whichever item
        // is at position count - 1.
        this.count = count;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        // With firstLeft 16 and space 8, item 0 gets a 16dp left gap and every later item gets
        // 8dp.
        outRect.left = position == 0 ? firstLeft : space;
        outRect.right = position == count - 1 ? lastRight : 0;
    }
}
