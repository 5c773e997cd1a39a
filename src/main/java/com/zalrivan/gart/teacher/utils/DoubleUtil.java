/*
 * Double arithmetic helpers that build each operand as a BigDecimal from its Double.toString text,
 * so sums, differences, products and quotients match decimal arithmetic on the printed values. A
 * separate formatter renders a value with two decimal places. Every method is static and keeps no
 * state.
 */
package com.zalrivan.gart.teacher.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 浮点数精确运算与格式化
 */
public class DoubleUtil {

    //加法
    public static double sum_pus(double value1, double value2) {
        // Going through Double.toString uses the short decimal form. So 0.1 + 0.2 returns 0.3 here
        // rather than 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.add(b2).doubleValue();
    }

    //减法
    public static double sub_reduce(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.subtract(b2).doubleValue();
    }


    //乘法
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    //乘法，结果四舍五入保留两位小数
    public static double mulNew(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        double sum = b1.multiply(b2).doubleValue();
        // Converting through Double.toString keeps the short decimal form, and half-up rounding to
        // two places applies to that value.
        sum = new BigDecimal(Double.toString(sum)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return sum;
    }


    //乘法：string 转 double 后相乘
    public static double mulC(String v1, String v2) {
        // Non-numeric text throws NumberFormatException, and a null string throws
        // NullPointerException.
        double s1 = Double.parseDouble(v1);
        double s2 = Double.parseDouble(v2);

        BigDecimal b1 = new BigDecimal(Double.toString(s1));
        BigDecimal b2 = new BigDecimal(Double.toString(s2));
        return b1.multiply(b2).doubleValue();
    }

    //除法，scale标识精确到几位
    public static double div(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // The quotient is rounded half-up to scale places. For example, div(2, 3, 2) gives 0.67,
        // and a zero divisor throws ArithmeticException.
        double divide = b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();

        return divide;
    }


    /**
     * 保留两位小数
     * 价格，保留两位小数，0 显示为 "0"
     */
    public static String formatFloatNumber(double value) {
        // Exactly zero prints "0". Otherwise the pattern forces two decimals with no minimum
        // integer digits, so 3 prints "3.00" and 0.5 prints ".50".
        if (value != 0.00) {
            java.text.DecimalFormat df = new java.text.DecimalFormat("########.00");
            return df.format(value);
        } else {
            return "0";
        }
    }

}
