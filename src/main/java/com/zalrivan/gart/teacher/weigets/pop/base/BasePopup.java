/*
 * Wraps a PopupWindow that is built lazily: the first show or size query runs apply. apply gets
 * layout and attributes from initAttributes, inflates the content, creates and configures the
 * window, measures the content and passes it to initViews. Later calls reuse that window, so
 * initAttributes and initViews run once per instance. Setters return the subclass type through
 * self for chaining, and dismissal is forwarded to an optional listener.
 */
package com.zalrivan.gart.teacher.weigets.pop.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

/**
 * 弹窗基类，包一层 PopupWindow。
 * 子类在 initAttributes 里设置内容和属性，PopupWindow 在第一次显示（或第一次取宽高）时才创建，
 * 创建后回调 initViews，所以 getContentView 在此之前为 null。
 */
public abstract class BasePopup<T> implements PopupWindow.OnDismissListener {
    private Context mContext;
    /**
     * Null until apply runs; once set, apply returns early.
     */
    private PopupWindow mPopupWindow;
    private View mContentView;
    private int mLayoutId;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * 默认可获取焦点，点击外部关闭
     */
    private boolean mFocusAndOutsideEnable = true;
    private int mAnimationStyle;
    private PopupWindow.OnDismissListener mOnDismissListener;

    /**
     * 设置内容布局、宽高、焦点、动画
     */
    protected abstract void initAttributes();

    /**
     * 内容 view 已创建，查找控件、设置监听
     */
    protected abstract void initViews(View view, T popup);

    @SuppressWarnings("unchecked")
    private T self() {
        // Relies on each subclass naming itself as T, as in BasePopup<SharePop>.
        return (T) this;
    }

    public T setContext(Context context) {
        this.mContext = context;
        return self();
    }

    public T setContentView(@LayoutRes int layoutId, int width, int height) {
        // Clears any view set earlier so apply inflates this layout instead.
        this.mContentView = null;
        this.mLayoutId = layoutId;
        this.mWidth = width;
        this.mHeight = height;
        return self();
    }

    public T setContentView(View view, int width, int height) {
        this.mContentView = view;
        this.mLayoutId = 0;
        this.mWidth = width;
        this.mHeight = height;
        return self();
    }

    /**
     * true: 可获取焦点，点击外部关闭；false: 只能由弹窗自己关闭
     */
    public T setFocusAndOutsideEnable(boolean focusAndOutsideEnable) {
        this.mFocusAndOutsideEnable = focusAndOutsideEnable;
        return self();
    }

    public T setAnimationStyle(@StyleRes int animationStyle) {
        this.mAnimationStyle = animationStyle;
        return self();
    }

    /**
     * 创建前设置也有效
     */
    public T setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
        return self();
    }

    private void apply() {
        if (mPopupWindow != null) {
            return;
        }
        // Runs before the window is built, so values set here override the same setters called
        // from outside before the first show.
        initAttributes();
        if (mContentView == null) {
            mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        }
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        if (mAnimationStyle != 0) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }
        // Focus and outside-touch dismissal share one flag; false leaves the popup to close only
        // through its own views or dismiss.
        mPopupWindow.setFocusable(mFocusAndOutsideEnable);
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        // 没有背景时 5.x 上点击外部不会关闭
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The base class listens itself and forwards in onDismiss, so a listener set after
        // creation is still used.
        mPopupWindow.setOnDismissListener(this);
        // 先测量一次，显示前也能拿到宽高
        mContentView.measure(measureSpec(mWidth), measureSpec(mHeight));
        // Last step, so subclasses get a content view that is already built and measured.
        initViews(mContentView, self());
    }

    private static int measureSpec(int size) {
        // Positive sizes are measured exactly; MATCH_PARENT and WRAP_CONTENT are both measured
        // unconstrained, so a MATCH_PARENT popup reports its natural content width until shown.
        return size > 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        apply();
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void showAsDropDown(View anchor) {
        apply();
        mPopupWindow.showAsDropDown(anchor);
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        apply();
        mPopupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public void dismiss() {
        // Does nothing before the window exists.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 弹窗创建前为 null
     */
    public View getContentView() {
        return mPopupWindow == null ? null : mContentView;
    }

    /**
     * 显示后是实际宽度，之前是测量宽度
     */
    public int getWidth() {
        // Creates the popup and runs initViews if needed, even if it is never shown.
        apply();
        return mContentView.getWidth() > 0 ? mContentView.getWidth() : mContentView.getMeasuredWidth();
    }

    public int getHeight() {
        apply();
        return mContentView.getHeight() > 0 ? mContentView.getHeight() : mContentView.getMeasuredHeight();
    }

    @Override
    public void onDismiss() {
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }
}
