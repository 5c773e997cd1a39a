/*
 * Draws count square boxes with one character centred in each, in place of the platform text,
 * background and cursor. count comes from android:maxLength in the layout and is also enforced by
 * a length filter. onTextChanged reports the full code once an insertion brings the text to count
 * characters. onSelectionChanged pins the cursor to the end, so input can only append or delete at
 * the end.
 */
package com.zalrivan.gart.teacher.weigets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.zalrivan.gart.teacher.R;

/**
 * 验证码输入框：每位一个方框，位数取 android:maxLength（默认 6），输满即回调 onEditComplete
 */
public class ZEditText extends AppCompatEditText {
    /**
     * The android namespace lets getAttributeIntValue read android:maxLength from the raw layout
     * attributes.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private final int count;
    private final int space = SizeUtils.dp2px(8);
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private OnEditCompleteListener onEditCompleteListener;

    public ZEditText(Context context) {
        this(context, null);
    }

    public ZEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A view created in code (null attrs) gets 6 boxes.
        count = attrs == null ? 6 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 6);
        // setFilters replaces any existing filters. The length filter keeps the text at count
        // characters or fewer, so every character has a box.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
        // 自己画方框和文字，隐藏系统的背景、光标和文字
        setBackground(null);
        setCursorVisible(false);
        setTextColor(Color.TRANSPARENT);
        setLongClickable(false);
        setMinHeight(SizeUtils.dp2px(48));
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(SizeUtils.dp2px(1));
        textPaint.setTextSize(SizeUtils.sp2px(20));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(ContextCompat.getColor(context, R.color.theme_black_color));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Box side is the smaller of the width share and the height minus the stroke. At width
        // 600, space 24 and count 6: (600 - 120) / 6 = 80, and with height 144 the side is 80.
        float size = Math.min((getWidth() - space * (count - 1f)) / count, getHeight() - boxPaint.getStrokeWidth());
        // Centres the row of boxes horizontally; in the example above, left = (600 - 480 - 120) /
        // 2 = 0.
        float left = (getWidth() - size * count - space * (count - 1f)) / 2;
        float top = (getHeight() - size) / 2;
        CharSequence text = getText() == null ? "" : getText();
        for (int i = 0; i < count; i++) {
            // 下一个要输入的位置标红
            boxPaint.setColor(ContextCompat.getColor(getContext(), i == text.length() ? R.color.theme_red : R.color.gray_ffededed));
            box.set(left, top, left + size, top + size);
            canvas.drawRect(box, boxPaint);
            if (i < text.length()) {
                canvas.drawText(text.subSequence(i, i + 1).toString(), box.centerX(),
                        box.centerY() - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
            }
            left += size + space;
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Fires only when the change inserted characters and left exactly count of them, for
        // example typing the sixth digit or pasting six digits. Each such change fires again.
        if (text.length() == count && lengthAfter > 0 && onEditCompleteListener != null) {
            onEditCompleteListener.onEditComplete(text.toString());
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // 光标始终在末尾
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            setSelection(getText().length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    public void setOnEditCompleteListener(OnEditCompleteListener onEditCompleteListener) {
        this.onEditCompleteListener = onEditCompleteListener;
    }

    public interface OnEditCompleteListener {
        void onEditComplete(String code);
    }
}
