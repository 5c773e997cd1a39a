/*
 * Confirmation popup with one title line and two buttons. Their texts are fixed at construction
 * and applied to the views on first show. Only its own buttons close it, and confirm notifies the
 * listener before dismissing.
 */
package com.zalrivan.gart.teacher.weigets.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.weigets.pop.base.BasePopup;

/**
 * 只有一行标题的确认弹窗，取消只关闭，确定回调后关闭
 */
public class SingleTitlePop extends BasePopup<SingleTitlePop> {
    /**
     * Copied into the text views once, in initViews; there are no setters, so different texts need
     * a new instance.
     */
    private String title, cancelText, confirmText;
    private OnComfirListenner onComfirListenner;

    public SingleTitlePop(Context context, String title, String cancelText, String confirmText) {
        this.title = title;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        setContext(context);
    }

    @Override
    protected void initAttributes() {
        // Outside taps do not close it and it does not take focus, so the user has to choose with
        // the buttons.
        setContentView(R.layout.pop_singletitle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(false)
                .setAnimationStyle(R.style.PopAnimation);
    }

    @Override
    protected void initViews(View view, SingleTitlePop popup) {
        AppCompatTextView tvTitle = view.findViewById(R.id.tv_title);
        AppCompatTextView tvCancel = view.findViewById(R.id.tv_cancel);
        AppCompatTextView tvComfirm = view.findViewById(R.id.tv_comfirm);
        tvTitle.setText(title);
        tvCancel.setText(cancelText);
        tvComfirm.setText(confirmText);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm behaves like cancel.
                if (onComfirListenner != null) {
                    onComfirListenner.onComfir();
                }
                dismiss();
            }
        });
    }

    public void setOnComfirListenner(OnComfirListenner onComfirListenner) {
        this.onComfirListenner = onComfirListenner;
    }

    public interface OnComfirListenner {
        void onComfir();
    }
}
