/*
 * For a GridLayoutManager, shares a space-wide gap between columns so every cell loses the same
 * width. It adds space below every row except the last, and in onDraw paints a strip to the right
 * of and below each visible child in one colour. The column is taken as position % spanCount,
 * which treats each item as filling one span.
 */
package com.zalrivan.gart.teacher.weigets.decoretion;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 网格的间隔（dp）：格子右边（最后一列除外）和下边（最后一行除外）留 space，并涂上颜色
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private float space;
    private Paint paint;

    public GridItemDecoration(Context context, float space, @ColorRes int color) {
        this.space = SizeUtils.dp2px(space);
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, color));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter().getItemCount();
        // 每列分得同样多的间隔，格子宽度保持一致
        int column = position % spanCount;
        outRect.left = (int) (column * space / spanCount);
        outRect.right = (int) (space - (column + 1) * space / spanCount);
        // An item is in the last row when its row index equals that of the final item. With 7
        // items in 3 spans, only position 6 is in row 2, so positions 3 to 5 still get a bottom
        // gap.
        boolean lastRow = position / spanCount == (count - 1) / spanCount;
        outRect.bottom = lastRow ? 0 : (int) space;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            // The right strip is space wide and reaches down to bottom + space, which also fills
            // the corner where the two gaps cross. onDraw runs before the children are drawn, so
            // any overlap stays under the items.
            c.drawRect(view.getRight(), view.getTop(), view.getRight() + space, view.getBottom() + space, paint);
            c.drawRect(view.getLeft(), view.getBottom(), view.getRight(), view.getBottom() + space, paint);
        }
    }
}
