/*
 * Leaves a height-tall gap below every item except the adapter's last one, and paints each visible
 * gap in one colour. Both getItemOffsets and onDraw use isLast, so the painted strips line up with
 * the reserved space.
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
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 竖向列表的分隔：除最后一项外，每项下面留 height（dp）并涂上颜色，细线或留白都用它
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {
    private float height;
    private Paint paint;

    public ListItemDecoration(Context context, float height, @ColorRes int color) {
        this.height = SizeUtils.dp2px(height);
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, color));
    }

    private boolean isLast(View view, RecyclerView parent) {
        // Compares the adapter position with the adapter's current item count; with 5 items, only
        // position 4 counts as last.
        return parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = isLast(view, parent) ? 0 : (int) height;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            if (!isLast(view, parent)) {
                // The strip spans the child's own width and starts at its bottom edge. It is
                // painted before the children are drawn, so the items appear on top.
                c.drawRect(view.getLeft(), view.getBottom(), view.getRight(), view.getBottom() + height, paint);
            }
        }
    }
}
