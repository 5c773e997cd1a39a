/*
 * Spaces a vertical list on all four sides. The first item gets firstTop above it and later items
 * get top. Each item gets bottom below it except the last, which gets lastBottom. Every item
 * shares the same left and right insets, and all six sizes are dp values converted to pixels in
 * the constructor.
 */
package com.zalrivan.gart.teacher.weigets.decoretion;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class UniversalVerticalDecoration extends RecyclerView.ItemDecoration {

    private int firstTop;
    private int left;
    private int top;
    private int right;
    private int bottom;
    private int lastBottom;


    public UniversalVerticalDecoration(int firstTop, int left, int top, int right, int bottom, int lastBottom) {
        this.firstTop = SizeUtils.dp2px(firstTop);
        this.left = SizeUtils.dp2px(left);
        this.top = SizeUtils.dp2px(top);
        this.right = SizeUtils.dp2px(right);
        this.bottom = SizeUtils.dp2px(bottom);
        this.lastBottom = SizeUtils.dp2px(lastBottom);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Checks the layout position against the adapter's current count, so with 3 items only
        // position 2 takes lastBottom.
        if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1 ) {
            outRect.bottom = lastBottom;
        } else {
            outRect.bottom = bottom;
        }

        if (parent.getChildLayoutPosition(view) != 0) {
            outRect.top = top;
        }else {
            outRect.top = firstTop;
        }
        // The side insets apply to every position alike, first and last included.
        outRect.left = left;
        outRect.right = right;
    }
}
