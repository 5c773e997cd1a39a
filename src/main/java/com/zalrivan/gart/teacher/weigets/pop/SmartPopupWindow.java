/*
 * Small popup anchored to a view and sized to its content. showAtAnchorView places it above or
 * below the anchor, centered or left-aligned. A Builder holds the content view and creates the
 * window once, returning that same window afterwards.
 */
package com.zalrivan.gart.teacher.weigets.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 依附某个 view 显示的小气泡（如消息撤回）。通过 Builder 创建，同一个 Builder 只创建一次弹窗。
 */
public class SmartPopupWindow extends PopupWindow {
    /**
     * 竖直方向：在锚点上方（其它值在下方）
     */
    public static final int ABOVE = 1;
    /**
     * 水平方向：与锚点居中（其它值左对齐）
     */
    public static final int CENTER = 0;

    private SmartPopupWindow(View contentView) {
        // Focusable, with outside touch enabled and a transparent background, so tapping outside
        // closes it.
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * @param verticalPosition   ABOVE：锚点上方
     * @param horizontalPosition CENTER：与锚点居中
     */
    public void showAtAnchorView(View anchor, int verticalPosition, int horizontalPosition) {
        View contentView = getContentView();
        // Measured without limits to get the content's natural size before it is shown, since both
        // offsets depend on it.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Example: an anchor 200 px wide and content 120 px wide give xoff 40, which centers it.
        int xoff = horizontalPosition == CENTER ? (anchor.getWidth() - contentView.getMeasuredWidth()) / 2 : 0;
        // showAsDropDown 以锚点底部为起点
        int yoff = verticalPosition == ABOVE ? -(anchor.getHeight() + contentView.getMeasuredHeight()) : 0;
        showAsDropDown(anchor, xoff, yoff);
    }

    public static class Builder {
        private View contentView;
        private SmartPopupWindow popupWindow;

        private Builder(View contentView) {
            this.contentView = contentView;
        }

        public static Builder build(Activity activity, View contentView) {
            return new Builder(contentView);
        }

        /**
         * 第一次调用时创建，之后返回同一个弹窗
         */
        public SmartPopupWindow createPopupWindow() {
            if (popupWindow == null) {
                popupWindow = new SmartPopupWindow(contentView);
            }
            return popupWindow;
        }

        /**
         * Null until createPopupWindow has been called.
         */
        public SmartPopupWindow getPopupWindow() {
            return popupWindow;
        }
    }
}
