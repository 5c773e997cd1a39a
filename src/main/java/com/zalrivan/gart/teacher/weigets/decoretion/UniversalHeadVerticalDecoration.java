/*
 * Spaces a vertical list whose first item is a header. The header gets no top gap, the item after
 * it gets firstTop, and later items get top. Every item gets bottom except the last, which gets
 * lastBottom. All sizes are dp values converted to pixels in the constructor.
 */
package com.zalrivan.gart.teacher.weigets.decoretion;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class UniversalHeadVerticalDecoration extends RecyclerView.ItemDecoration {

    private int firstTop;
    private int top;
    private int bottom;
    private int lastBottom;


    public UniversalHeadVerticalDecoration(int firstTop, int top, int bottom, int lastBottom) {
        this.firstTop = SizeUtils.dp2px(firstTop);
        this.top = SizeUtils.dp2px(top);
        this.bottom = SizeUtils.dp2px(bottom);
        this.lastBottom = SizeUtils.dp2px(lastBottom);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // The bottom offset is set for every position, including the header at position 0.
        if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1 ) {
            outRect.bottom = lastBottom;
        } else {
            outRect.bottom = bottom;
        }

        // position 0 is the header and gets no top offset
        if (parent.getChildLayoutPosition(view) != 0&&parent.getChildLayoutPosition(view) != 1) {
            outRect.top = top;
        }else if(parent.getChildLayoutPosition(view) == 1){
            outRect.top = firstTop;
        }
    }
}
