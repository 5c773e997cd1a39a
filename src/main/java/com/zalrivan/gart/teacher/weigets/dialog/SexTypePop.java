/*
 * Shows a bottom sheet with two choices and reports "M" or "F" to a listener. The base class
 * builds the content only on first show, calling initAttributes and then initViews.
 */
package com.zalrivan.gart.teacher.weigets.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.weigets.pop.base.BasePopup;

/**
 * 底部选择性别：男 "M"、女 "F"。选中后由调用方关闭，取消直接关闭。
 */
public class SexTypePop extends BasePopup<SexTypePop> {
    /**
     * Read at click time, so it may be set before or after showing; when null, picking a sex does
     * nothing and the popup stays open.
     */
    private OnSexClickListenner onSexClickListenner;

    public SexTypePop(Context context) {
        setContext(context);
    }

    @Override
    protected void initAttributes() {
        // Full width and content height; the layout is inflated by the base class only when the
        // popup is first shown.
        setContentView(R.layout.pop_sextype, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.PopAnimation);
    }

    @Override
    protected void initViews(View view, SexTypePop popup) {
        view.findViewById(R.id.tv_man).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSexClickListenner != null) {
                    onSexClickListenner.onSexClick("M");
                }
            }
        });
        view.findViewById(R.id.tv_woman).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSexClickListenner != null) {
                    onSexClickListenner.onSexClick("F");
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnSexClickListenner(OnSexClickListenner onSexClickListenner) {
        this.onSexClickListenner = onSexClickListenner;
    }

    public interface OnSexClickListenner {
        void onSexClick(String sex);
    }
}
