/*
 * Sets the top spacing for a grid. Items in the first row, adapter positions 0 to gridCount − 1,
 * get firstTop, and every later item gets top. gridCount is kept as given, while the spacing
 * values go through dp conversion.
 */
package com.zalrivan.gart.teacher.weigets.decoretion;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class UniversalGrideDecoration extends RecyclerView.ItemDecoration {
    private int firstTop;
    private int top;
    private int bottom;
    private int lastBottom;
    /**
     * Number of items per row; it is not converted because it is a count, not a size.
     */
    private int gridCount;



    public UniversalGrideDecoration(int firstTop, int top, int bottom, int lastBottom, int gridCount) {
        this.firstTop = SizeUtils.dp2px(firstTop);
        this.top = SizeUtils.dp2px(top);
        this.bottom = SizeUtils.dp2px(bottom);
        this.lastBottom = SizeUtils.dp2px(lastBottom);
        this.gridCount = gridCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // A view being removed reports adapter position −1 (NO_POSITION), so it falls to the else
        // branch and gets top. With gridCount 3, positions 0–2 get firstTop and positions 3 onward
        // get top.
        if (parent.getChildAdapterPosition(view) >=0 &&  parent.getChildAdapterPosition(view) <= gridCount - 1){
            outRect.top = firstTop;
        }else {
            outRect.top = top;
        }
    }
}
