/*
 * Adds vertical spacing between RecyclerView items. Every item except the first gets the top gap,
 * and the last item also gets a bottom gap; the sizes are converted from dp to pixels once, when
 * the decoration is built.
 */
package com.zalrivan.gart.teacher.weigets.decoretion;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class MarkListDecoration extends RecyclerView.ItemDecoration {
    private int left;
    private int top;
    private int right;
    private int bottom;

    public MarkListDecoration(int left, int top, int right, int bottom) {
        // SizeUtils.dp2px makes callers pass dp values, so 8 becomes 24 px at 3x density.
        this.left = SizeUtils.dp2px(left);
        this.top = SizeUtils.dp2px(top);
        this.right = SizeUtils.dp2px(right);
        this.bottom = SizeUtils.dp2px(bottom);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Compares the layout position with the adapter count, so the bottom gap lands only on the
        // final row, which is position 4 when there are 5 items.
        if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1 ){
            outRect.bottom = bottom;
        }

        if (parent.getChildLayoutPosition(view) != 0) {
            outRect.top = top;
        }
    }
}
