/*
 * Spaces RecyclerView items by giving every item except the first a left offset, taken in dp and
 * converted to pixels in the constructor.
 */
package com.zalrivan.gart.teacher.weigets.decoretion;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class MineRecordDecoration extends RecyclerView.ItemDecoration{
    private int left;
    private int top;
    private int right;
    private int bottom;

    public MineRecordDecoration(int left, int top, int right, int bottom) {
        this.left = SizeUtils.dp2px(left);
        this.top = SizeUtils.dp2px(top);
        this.right = SizeUtils.dp2px(right);
        this.bottom = SizeUtils.dp2px(bottom);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Skipping position 0 keeps the first item flush with the list's starting edge, so the
        // gaps fall only between items: 3 items get 2 gaps.
        if (parent.getChildLayoutPosition(view) != 0){
            outRect.left = left;
        }
    }
}
