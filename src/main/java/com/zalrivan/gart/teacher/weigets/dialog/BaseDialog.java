/*
 * Creates a dialog with the shared style, sets the subclass's layout during construction and then
 * places the window by type. Because getLayoutResId is called from this constructor, it runs
 * before the subclass's own fields are set. It therefore has to return a value that does not
 * depend on those fields.
 */
package com.zalrivan.gart.teacher.weigets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.ScreenUtils;
import com.zalrivan.gart.teacher.R;

/**
 * 通用弹窗：子类只给布局。构造时就设置了布局，new 出来即可 findViewById。
 * type 1 居中（版本更新），其它 type 贴底部铺满宽度。
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        // Type 0 takes the bottom, full-width branch.
        this(0, context);
    }

    public BaseDialog(int type, Context context) {
        super(context, R.style.Dialog_CustomDialog);
        setContentView(getLayoutResId());
        Window window = getWindow();
        if (window != null) {
            if (type == 1) {
                window.setGravity(Gravity.CENTER);
                // On a 1080px-wide screen the dialog is 864px wide, and its height follows the
                // content.
                window.setLayout(ScreenUtils.getScreenWidth() * 4 / 5, WindowManager.LayoutParams.WRAP_CONTENT);
            } else {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @LayoutRes
    public abstract int getLayoutResId();

    /**
     * false: 返回键和点击外部都不关闭
     */
    public void setCanCancel(boolean canCancel) {
        // Both calls are needed: setCancelable controls the back key, and
        // setCanceledOnTouchOutside controls taps outside the dialog.
        setCancelable(canCancel);
        setCanceledOnTouchOutside(canCancel);
    }
}
