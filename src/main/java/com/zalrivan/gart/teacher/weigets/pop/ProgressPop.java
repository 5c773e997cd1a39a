/*
 * Upload progress dialog centered over a parent view, showing a bar and a percentage label that
 * setProgress updates. Touching outside does not close it; the cancel button notifies the listener
 * and then dismisses.
 */
package com.zalrivan.gart.teacher.weigets.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.weigets.pop.base.BasePopup;

/**
 * 上传进度弹窗。点外部不关闭，取消按钮通知监听后关闭。
 * 构造时只保存 context，可以在 Activity 创建前 new 出来。
 */
public class ProgressPop extends BasePopup<ProgressPop> {
    /**
     * Null until the popup is first shown, which is why setProgress checks it.
     */
    private ProgressBar progressBar;
    private AppCompatTextView tvProgress;
    private OnCancelListenner onCancelListenner;

    public ProgressPop(Context context) {
        setContext(context);
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.pop_progress, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(false);
    }

    @Override
    protected void initViews(View view, ProgressPop popup) {
        progressBar = view.findViewById(R.id.progress_bar);
        tvProgress = view.findViewById(R.id.tv_progress);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelListenner != null) {
                    onCancelListenner.onCancel();
                }
                // Dismisses whether or not a listener is set.
                dismiss();
            }
        });
    }

    /**
     * 每次显示从 0 开始
     */
    public void showLocation(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
        // Runs after showing, so the views exist; a popup shown again starts back at 0 rather than
        // at its last value.
        setProgress(0);
    }

    /**
     * @param progress 0~100；显示之前调用不生效
     */
    public void setProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
            // Example: 45 sets the bar to 45 and the label to 45%.
            tvProgress.setText(progress + "%");
        }
    }

    public void setOnCancelListenner(OnCancelListenner onCancelListenner) {
        this.onCancelListenner = onCancelListenner;
    }

    public interface OnCancelListenner {
        void onCancel();
    }
}
