/*
 * Spaces a row of RecyclerView items along the horizontal axis. The first item gets firstLeft on
 * its left and later items get left. Every item gets end on its right except the last, which gets
 * lastEnd. The values are dp, converted once in the constructor.
 */
package com.zalrivan.gart.teacher.weigets.decoretion;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class UniversalHorizatalDecoration extends RecyclerView.ItemDecoration {

    private int firstLeft;
    private int left;
    private int end;
    private int lastEnd;


    public UniversalHorizatalDecoration(int firstLeft, int left, int end, int lastEnd) {
        this.firstLeft = SizeUtils.dp2px(firstLeft);
        this.left = SizeUtils.dp2px(left);
        this.end = SizeUtils.dp2px(end);
        this.lastEnd = SizeUtils.dp2px(lastEnd);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // The last position is itemCount − 1. With a single item, position 0 is both first and
        // last, so it gets firstLeft and lastEnd.
        if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1 ) {
            outRect.right = lastEnd;
        } else {
            outRect.right = end;
        }

        if (parent.getChildLayoutPosition(view) != 0) {
            outRect.left = left;
        }else {
            outRect.left = firstLeft;
        }
    }
}
