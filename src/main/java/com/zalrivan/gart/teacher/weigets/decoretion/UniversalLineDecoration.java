/*
 * Spaces a vertical list and draws a thin line of a fixed colour in each gap. getItemOffsets gives
 * every item a bottom gap and every item except the first a top gap. onDraw then draws a one-pixel
 * line under each attached child except the adapter's last item, placed half the top gap below it.
 * The Paint is built once in the constructor and reused on every draw.
 */
package com.zalrivan.gart.teacher.weigets.decoretion;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.zalrivan.gart.teacher.R;

public class UniversalLineDecoration extends RecyclerView.ItemDecoration {
    /**
     * Kept to resolve the line colour when the paint is built.
     */
    private Context context;

    private int left;
    private int top;
    private int right;
    private int bottom;

    private Paint paint;

    public UniversalLineDecoration(Context context, int left, int top, int right, int bottom) {
        this.context = context;
        this.left = SizeUtils.dp2px(left);
        this.top = SizeUtils.dp2px(top);
        this.right = SizeUtils.dp2px(right);
        this.bottom = SizeUtils.dp2px(bottom);

        initPaint();
    }

    /**
     * Must run after context is assigned, because the colour lookup needs it.
     */
    private void initPaint(){
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        // The width is in pixels, not dp, so the line stays one pixel thick at any density.
        paint.setStrokeWidth(1);
        paint.setColor(ContextCompat.getColor(context, R.color.gray_ffededed));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (parent.getChildLayoutPosition(view) != 0){
            outRect.top = top;
        }
        outRect.bottom = bottom;

    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Only the attached children are visited, so lines are drawn just for items currently laid
        // out.
        final int childCount = parent.getChildCount();

        // draw a divider in the middle of the gap below every item except the last
        for (int i = 0;i<childCount; i++){
            View view = parent.getChildAt(i);
            // Uses the adapter position here, whereas getItemOffsets uses the layout position.
            if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
                // top >> 1 halves the top gap by integer shift, so 9 px gives 4 and the line sits
                // 4 px below the item's bottom edge. onDraw paints before the children, so an item
                // that overlaps the line covers it.
                c.drawLine(view.getLeft(), (float) (view.getBottom() + Math.floor(top>>1)), view.getRight(), (float) (view.getBottom() + Math.floor(top>>1)), paint);
            }
        }
    }
}
