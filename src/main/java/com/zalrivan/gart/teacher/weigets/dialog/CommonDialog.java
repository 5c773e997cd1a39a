/*
 * Builds a confirm dialog. The constructor stores the title, content and listener, and the setters
 * store optional button labels. onCreate, which runs on the first show, inflates the layout, sizes
 * the window to four fifths of the screen width, fills the views and wires both buttons. Each
 * button passes false or true to the listener and then dismisses, and the labels are read only in
 * onCreate.
 */
package com.zalrivan.gart.teacher.weigets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.utils.CheckUtil;

/**
 * 确认弹窗：标题（可无）、内容、取消和确定。点任一按钮先回调再关闭，点外部不关闭。
 */
public class CommonDialog extends AppCompatDialog {
    private String title;
    private String content;
    private String positiveName;
    private String negativeName;
    private OnCloseListener listener;

    public CommonDialog(Context context, String content, OnCloseListener listener) {
        // A null title leads onCreate to hide the title row.
        this(context, null, content, listener);
    }

    public CommonDialog(Context context, String title, String content, OnCloseListener listener) {
        super(context, R.style.Dialog_CustomDialog);
        this.title = title;
        this.content = content;
        this.listener = listener;
        // Only outside taps are blocked. The back key still cancels the dialog, and that path does
        // not call the listener.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ScreenUtils.getScreenWidth() * 4 / 5, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        AppCompatTextView tvTitle = findViewById(R.id.tv_title);
        AppCompatTextView tvContent = findViewById(R.id.tv_content);
        AppCompatTextView tvCancel = findViewById(R.id.tv_cancel);
        AppCompatTextView tvComfirm = findViewById(R.id.tv_comfirm);
        // A title that CheckUtil.isNotEmpty rejects hides the title view rather than leaving an
        // empty row.
        if (CheckUtil.isNotEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        tvContent.setText(content);
        // 传空串保留布局里的默认文字
        if (CheckUtil.isNotEmpty(negativeName)) {
            tvCancel.setText(negativeName);
        }
        if (CheckUtil.isNotEmpty(positiveName)) {
            tvComfirm.setText(positiveName);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener runs before dismiss, so the dialog is still showing during the
                    // callback.
                    listener.onClick(CommonDialog.this, false);
                }
                dismiss();
            }
        });
        tvComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(CommonDialog.this, true);
                }
                dismiss();
            }
        });
    }

    /**
     * 在 show 之前调用
     */
    public CommonDialog setPositiveButton(String name) {
        this.positiveName = name;
        // Returns this so label setters can be chained before show.
        return this;
    }

    public CommonDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    public interface OnCloseListener {
        /**
         * @param confirm true 确定，false 取消
         */
        void onClick(Dialog dialog, boolean confirm);
    }
}
