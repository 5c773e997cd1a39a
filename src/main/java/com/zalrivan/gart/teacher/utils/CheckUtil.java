/*
 * Emptiness checks for strings and lists that accept null, plus a helper that turns null into
 * empty text for display. A string made only of spaces is not empty here, because only its length
 * is checked.
 */
package com.zalrivan.gart.teacher.utils;

import java.util.List;

/**
 * 空值判断，null 与空串、空列表同样算空
 */
public class CheckUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isListNotEmpty(List<?> list) {
        return !isListEmpty(list);
    }

    public static boolean isListNotNull(List<?> list) {
        return !isListEmpty(list);
    }

    /**
     * 要显示的文字，null 显示为空
     */
    public static String isTextview(String str) {
        return str == null ? "" : str;
    }
}
