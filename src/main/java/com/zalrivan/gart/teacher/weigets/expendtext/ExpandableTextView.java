/*
 * Collapses long text to a line limit by cutting the string itself and appending an ellipsis plus
 * a tappable suffix, and expands it again on tap. Line counts come from StaticLayout measured
 * against the initWidth value minus padding. A ClickableSpan on the suffix flips the expanded flag
 * and calls showText again, which rebuilds the visible text from originalText each time.
 */
package com.zalrivan.gart.teacher.weigets.expendtext;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 超过 maxLines 行时收起，末尾接 "...展开" 后缀；点后缀展开全文，全文末尾接 "收起" 后缀。
 * 需要先 initWidth 给出排版宽度，再 setOriginalText。
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final String ELLIPSIS = "...";
    private String openSuffix = " 展开";
    private String closeSuffix = " 收起";
    private int openSuffixColor;
    private int closeSuffixColor;
    /**
     * These two fields have no initializers, so a value stored by setMaxLines while the super
     * constructor is still running is kept; if it never ran, the constructor falls back to 3
     * lines.
     */
    private int maxLines;
    private boolean maxLinesSet;
    private int initWidth;
    private String originalText;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!maxLinesSet) {
            maxLines = 3;
        }
        openSuffixColor = closeSuffixColor = getCurrentTextColor();
        // Needed so the ClickableSpan on the suffix receives taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * @param width 控件宽度（px），含左右内边距
     */
    public void initWidth(int width) {
        this.initWidth = width;
    }

    /**
     * 收起时显示的行数
     */
    @Override
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        maxLinesSet = true;
        // The TextView itself never clips; collapsing is done only by shortening the text in
        // showText.
        super.setMaxLines(Integer.MAX_VALUE);
    }

    public void setOpenSuffix(String openSuffix) {
        this.openSuffix = openSuffix;
    }

    public void setOpenSuffixColor(int openSuffixColor) {
        this.openSuffixColor = openSuffixColor;
    }

    public void setCloseSuffixColor(int closeSuffixColor) {
        this.closeSuffixColor = closeSuffixColor;
    }

    public void setOriginalText(String originalText) {
        this.originalText = originalText == null ? "" : originalText;
        expanded = false;
        showText();
    }

    private void showText() {
        int width = initWidth - getPaddingLeft() - getPaddingRight();
        Layout full = layoutOf(originalText, width);
        // Without a positive width, or when the full text already fits, plain text is shown with
        // no suffix, even when expanded is true.
        if (width <= 0 || full.getLineCount() <= maxLines) {
            setText(originalText);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (expanded) {
            builder.append(originalText);
            appendSuffix(builder, closeSuffix, closeSuffixColor);
        } else {
            // 从最后一行末尾往前删，直到加上省略号和后缀后仍不超过 maxLines 行
            int end = full.getLineEnd(maxLines - 1);
            // Example with maxLines 3: if the first three lines end at offset 90 and the text cut
            // at 90 plus ellipsis and open suffix wraps to a fourth line, end drops one character
            // at a time until it fits in three lines, never going below 0.
            while (end > 0 && layoutOf(originalText.substring(0, end) + ELLIPSIS + openSuffix, width).getLineCount() > maxLines) {
                end--;
            }
            builder.append(originalText, 0, end).append(ELLIPSIS);
            appendSuffix(builder, openSuffix, openSuffixColor);
        }
        setText(builder);
    }

    private void appendSuffix(SpannableStringBuilder builder, String suffix, final int color) {
        int start = builder.length();
        builder.append(suffix);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                expanded = !expanded;
                showText();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Only the color is set and the default ClickableSpan styling is skipped, so the
                // suffix is drawn without an underline.
                ds.setColor(color);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private Layout layoutOf(CharSequence text, int width) {
        // Uses this view's paint, line spacing and font padding so measured line counts match what
        // it renders; a negative width is clamped to 0.
        return new StaticLayout(text, getPaint(), Math.max(width, 0), Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
