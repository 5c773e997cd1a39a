/*
 * Turns the gap between two epoch-millisecond times into a Chinese relative-time label, and falls
 * back to a full date once the gap exceeds 31 days.
 */
package com.zalrivan.gart.teacher.utils;

import java.util.Date;

public class TimeUtil {

    //每分钟毫秒数
    private final static long minute = 60 * 1000;
    //每小时毫秒数
    private final static long hour = 60 * minute;
    //每天毫秒数
    private final static long day = 24 * hour;
    //每月毫秒数
    private final static long month = 31 * day;
    //每年毫秒数
    private final static long year = 12 * month;

    /**
     * 返回文字描述的日期
     */
    public static String getTimeFormatText(long startTimeMillis,long currentTimeMillis) {
        Date date = new Date(startTimeMillis);
        long time = new Date(currentTimeMillis).getTime() - date.getTime();
        // Thresholds are strict: exactly 60000 ms still gives 刚刚, and 5400000 ms gives 1个小时前; a
        // negative gap also gives 刚刚.
        if (time > month) {
            return DateUtils.timeStamp2Date(startTimeMillis, "yyyy-MM-dd HH:mm");
        } else if (time > day) {
            return time / day + "天前";
        } else if (time > hour) {
            return time / hour + "个小时前";
        } else if (time > minute) {
            return time / minute + "分钟前";
        } else
            return "刚刚";

    }
}
