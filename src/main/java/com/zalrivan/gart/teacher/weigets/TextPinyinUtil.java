/*
 * Turns Chinese text into lowercase ASCII pinyin with an ICU Transliterator that is created on
 * first use and held by a lazily created shared instance. For null input, or on API levels below
 * 29 (Q), the input is returned unchanged.
 */
package com.zalrivan.gart.teacher.weigets;

import android.icu.text.Transliterator;
import android.os.Build;

/**
 * 汉字转拼音（不带声调，音节间空格分隔），用系统的 ICU 转写，Android 10 以下原样返回
 */
public class TextPinyinUtil {
    private static TextPinyinUtil textPinyinUtil;
    private Transliterator transliterator;

    public static TextPinyinUtil getInstance() {
        if (textPinyinUtil == null) {
            textPinyinUtil = new TextPinyinUtil();
        }
        return textPinyinUtil;
    }

    public String getPinyin(String text) {
        if (text == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return text;
        }
        if (transliterator == null) {
            // The transform chain converts Han to Latin, reduces the result to ASCII by removing
            // tone marks, and then lowercases it.
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
        return transliterator.transliterate(text);
    }
}
