/*
 * Formats numbers for display: counts shortened to units of ten thousand with a "w" or "万" suffix,
 * money and ratings as fixed-decimal text, and ratios as percentages. Each method is static and
 * stands alone, with no shared state.
 */
package com.zalrivan.gart.teacher.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberUtils {
    
    /**
     * Rounds to one decimal: 12345 becomes 1.2345, which prints as "1.2w". Values below 10000,
     * including negatives, print as plain integers.
     */
    public static String getformatNumber(int number) {
        return number < 10000 ? String.valueOf(number) : String.format("%.1f%s", number / 10000.0, "w");
    }

    public static String getformatNumberNew(int number) {
        return number < 10000 ? String.valueOf(number) : String.format("%.1f%s", number / 10000.0, "万");
    }

    public static String getDoubleTwoPoint(double price) {
        // The "#" pattern drops a leading zero, so 0.5 gives ".50".
        DecimalFormat df = new DecimalFormat("#.00");
        return df.format(price);
    }

    /**
     * 计算百分比
     */
    public static String getSpeedProgress(int now, int max) {
        // The int cast truncates any fraction of the scaled ratio.
        int sp = (int) (DoubleUtil.div(now, max, 2) * 100);
        return sp + "%";
    }


    /**
     * 超过一万以 w 为单位显示，一百万及以上显示 100.0W+
     */
    public static String format(int count) {
        // Exactly 10000 still prints as a plain number. Above that, digits are truncated, not
        // rounded: 12999 gives 1 and 2999, then 2 thousands, so "1.2w". Zero and negatives give
        // "0".
        if (count > 0 && count <= 10000) {
            return String.valueOf(count);
        } else if (count >= 1000000) {
            return "100.0W+";
        } else if (count > 10000) {
            int tenThousands = count / 10000;
            int remainder = count - tenThousands * 10000;
            int thousands = remainder / 1000;
            return String.valueOf(tenThousands) + "." + thousands + "w";
        } else {
            return "0";
        }
    }

    public static String format(String prices) {
        // Non-integer text throws NumberFormatException before any branch runs.
        int count = Integer.parseInt(prices);
        if (count > 0 && count <= 10000) {
            return String.valueOf(count);
        } else if (count >= 1000000) {
            return "100.0W+";
        } else if (count > 10000) {
            int tenThousands = count / 10000;
            int remainder = count - tenThousands * 10000;
            int thousands = remainder / 1000;
            return String.valueOf(tenThousands) + "." + thousands + "w";
        } else {
            return "0";
        }
    }

    public static String setMoney(Double price) {
        if (price == null) {
            return "0.00";
        }
        NumberFormat dft = new DecimalFormat("0.00");
        return dft.format(price);

    }

    public static String setMoneyNews(double prices) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(prices);
    }

    public static String setEvaluation(Double evaluation) {
        if (evaluation == null) {
            return "5.0";
        } else {
            NumberFormat dft = new DecimalFormat("0.0");
            return dft.format(evaluation);
        }
    }

    public static double setEvaluationD(Double evaluation) {
        if (evaluation == null) {
            return 5D;
        } else {
            // Locale.ROOT keeps '.' as the separator so parseDouble can read the text back. For
            // example, 4.26 becomes "4.3" and then 4.3.
            NumberFormat dft = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.ROOT));
            return Double.parseDouble(dft.format(evaluation));
        }
    }

    public static double mulDouble(double v1, double v2) {
        // Building from Double.toString makes 0.1 × 3 come out exactly 0.3.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    public static double divDouble(double v1, double v2) {
        // Gives a whole-number percent rounded half up: 1/3 gives about 33.33, so 33.0. A zero
        // divisor yields Infinity or NaN, which BigDecimal rejects.
        float v3 = (float) v1 / (float) v2;
        String str3 = Double.toString(v3 * 100);
        BigDecimal bigDecimal = new BigDecimal(str3).setScale(0, RoundingMode.HALF_UP);
        return bigDecimal.doubleValue();
    }

}
