/*
 * Static helpers that convert between epoch milliseconds, formatted date strings and Chinese
 * display text such as relative times, greetings, weekday names and zero-padded countdown fields.
 * The class keeps no fields, and each call builds its own SimpleDateFormat or Calendar. Those run
 * in the default time zone, except getSevendate2, getMinute and getHour, which force GMT+8.
 * timeStamp2Date does the formatting for the day-offset and relative-time methods, the string
 * getWeek labels the entries of getSevendate2, and isThisTime backs isToday and isThisMonth. The
 * padding helpers return one field each, so a caller builds a countdown like "01:02:05" by calling
 * one helper per field.
 */
package com.zalrivan.gart.teacher.utils;

import com.blankj.utilcode.util.TimeUtils;
import com.zalrivan.gart.teacher.bean.DayBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    /**
     * 得到几天前的时间
     *
     * @param days  天数
     * @param today 参数日期减几天
     */
    public static String getAFewDaysAgo(int days, long today) {
        // The day count is widened to long before multiplying so large counts cannot overflow int.
        // For example, 3 days gives 259,200,000 ms, which is subtracted from today before
        // formatting.
        long day = (long) days * 24 * 3600 * 1000;
        long beforeThree = today - day;
        return timeStamp2Date(beforeThree, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 得到几天后的时间
     *
     * @param days  天数
     * @param today 参数日期加几天
     */
    public static String getAFewDaysLater(int days, long today) {
        // Same arithmetic as getAFewDaysAgo, but the offset is added, so a negative days value
        // moves backwards.
        long day = (long) days * 24 * 3600 * 1000;
        long beforeThree = today + day;
        return timeStamp2Date(beforeThree, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * String类型转时间戳  format格式需跟参数的格式一致
     */
    public static long getStringToDate(String date, String format) {
        Long timestamp = null;
        try {
            // The date is parsed leniently in the default time zone. A ParseException is rethrown
            // as IllegalArgumentException, so a caller never receives the null starting value.
            timestamp = new SimpleDateFormat(format).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            throw new IllegalArgumentException("Unparseable date: " + date, e);
        }
        return timestamp;
    }

    /**
     * String类型转时间戳  format默认格式
     */
    public static long getStringToDate(String date) {
        Long timestamp = null;
        try {
            // Same as the two-argument overload with the pattern fixed to yyyy-MM-dd HH:mm:ss.
            timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            throw new IllegalArgumentException("Unparseable date: " + date, e);
        }
        return timestamp;

    }


    /**
     * 毫秒数转化为分钟数字符串
     */
    public static String GetStringFromLong(long time) {
        // Integer division truncates, so the value is whole minutes. For example, 119,999 ms gives
        // "1".
        long days = time / 1000 / 60;
        return String.valueOf(days);
    }

    /**
     * 相差的时间
     */
    public static String getGapTime(long times) {
        // The value is split into whole hours, the minutes left over and then the seconds left
        // over, each truncated, and hours are not capped at 24. For example, 3,725,000 ms gives 1,
        // 2 and 5, which prints as 1小时2分5秒.
        long hours = times / (1000 * 60 * 60);
        long minutes = (times - hours * (1000 * 60 * 60)) / (1000 * 60);
        long second = ((times - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000);
        StringBuilder sb = new StringBuilder();
        if (minutes < 10) {
            sb.append(hours).append("小时").append(minutes).append("分").append(second).append("秒");
        } else {
            sb.append(hours).append("小时").append(minutes).append("分").append(second).append("秒");
        }
        return sb.toString();
    }

    public static String timeStamp2Date(String seconds, String format) {
        // A null, empty or literal "null" string yields an empty result. Any other string must be
        // decimal milliseconds, or Long.valueOf throws NumberFormatException.
        if (seconds == null || seconds.isEmpty() || seconds.equals("null")) {
            return "";
        }
        // A null or empty pattern falls back to yyyy-MM-dd HH:mm:ss.
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);

        return sdf.format(new Date(Long.valueOf(seconds)));
    }


    public static String timeStamp2Date(long seconds, String format) {

        // A null or empty pattern falls back to the same default as the String overload.
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);

        return sdf.format(new Date(seconds));
    }

    /**
     * 获取系统 时间的  年
     */
    public static int getCurrentYear() {
        Calendar curr = Calendar.getInstance();
        int year = curr.get(Calendar.YEAR);
        return year;
    }

    /**
     * 获取系统 当前月
     */
    public static int getCurrentMonth() {
        Calendar curr = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so January returns 0 and callers add 1 for display.
        int year = curr.get(Calendar.MONTH);
        return year;
    }

    /**
     * 获取系统 当前天
     */
    public static int getCurrentDay() {
        Calendar curr = Calendar.getInstance();
        return curr.get(Calendar.DATE);
    }

    /**
     * 根据当前时间，获取显示，根据还一天时间点，显示方式不一样
     */
    public static String getTimeName() {
        Calendar curr = Calendar.getInstance();
        int hour = curr.get(Calendar.HOUR_OF_DAY);
        // Hours 5 to 11 get the morning greeting and 12 to 18 the afternoon one. Every other hour,
        // including 0 to 4 and 19 to 23, gets the evening greeting.
        switch (hour) {
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                return "上午好!";
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                return "下午好!";
            default:
                return "晚上好!";
        }
    }

    /**
     * 将字符串日期时间转换成时间戳
     */
    public static String dateToStamp(String user_time) throws ParseException {
        String re_time = null;
        // Only the date part is parsed, so the result is midnight of that day in the default zone,
        // returned as a millisecond string. A bad input throws ParseException to the caller.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d;
        d = sdf.parse(user_time);
        long l = d.getTime();
        re_time = String.valueOf(l);
        return re_time;
    }

    /**
     * 日期比较
     *
     * @param current 当前时间
     * @param target  后者时间
     */
    public static boolean compareTime(long current, long target) {
        Date currentTime = TimeUtils.millis2Date(current);
        Date targetTime = TimeUtils.millis2Date(target);
        // This is true only when target is strictly later than current, so equal instants give
        // false.
        if (targetTime.getTime() > currentTime.getTime()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断两个时间是否相差在2分钟以内
     *
     * @param mtime       开始时间
     * @param currentTime 现在的时间
     */
    public static boolean getTimeMinute(long mtime, long currentTime) {
        // Each instant is truncated to whole seconds before subtracting.
        String msetime = String.valueOf(mtime / 1000);
        if (CheckUtil.isEmpty(msetime)) {
            return false;
        }
        long times = currentTime / 1000;
        LogUtil.e("现在的时间：" + times + ":开始时间" + msetime);
        long i = times - Long.parseLong(msetime);
        LogUtil.e("相差的秒数：" + i);
        // Only a gap of 1 to 120 seconds passes. For example, mtime 100,500 and currentTime
        // 220,000 give 100 and 220, a gap of 120, so the result is true. A start in the same
        // second or later than now gives 0 or less and returns false.
        if (i > 120 || i <= 0) {
            return false;
        }
        return true;
    }

    /**
     * 比较两个时间的大小 +分钟数
     *
     * @param current 当前时间
     * @param target  后者时间
     */
    public static boolean compareTimeByMin(long current, long target, int min) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(TimeUtils.millis2Date(current)); //当前时间
        Calendar targetInstance = Calendar.getInstance();
        targetInstance.setTime(TimeUtils.millis2Date(target));//想要比较的时间
        // If target falls on a later calendar day (later year, later month of the same year, or
        // later date of the same month), the result is true no matter how few minutes apart they
        // are.
        if (targetInstance.get(Calendar.YEAR) > instance.get(Calendar.YEAR)) {
            return true;
        }
        if (targetInstance.get(Calendar.YEAR) == instance.get(Calendar.YEAR)
                && targetInstance.get(Calendar.MONTH) > instance.get(Calendar.MONTH)) {
            return true;
        }
        if (targetInstance.get(Calendar.YEAR) == instance.get(Calendar.YEAR)
                && targetInstance.get(Calendar.MONTH) == instance.get(Calendar.MONTH)
                && targetInstance.get(Calendar.DATE) > instance.get(Calendar.DATE)) {
            return true;
        }
        // Here currentTime holds the target instant and targetTime the current one, so minutes is
        // target minus current, truncated toward zero. For example, target 90 s after current with
        // min 1 gives 1, which returns true. A target on an earlier day gives a negative count.
        Date currentTime = TimeUtils.millis2Date(target);
        long targetTime = TimeUtils.millis2Date(current).getTime();
        int minutes = (int) ((currentTime.getTime() - targetTime) / 1000 / 60);
        if (minutes >= min) {
            return true;
        } else {
            return false;
        }
    }


    public static String handleDate(long messageTime, long current) {
        SimpleDateFormat format;
        Calendar instance = Calendar.getInstance();
        instance.setTime(TimeUtils.millis2Date(messageTime)); //要显示的时间
        Calendar currenInstance = Calendar.getInstance();
        currenInstance.setTime(TimeUtils.millis2Date(current));//当前时间
        // Within the same year and month, the same date shows HH:mm, and a date exactly one day
        // earlier than current shows MM月dd日 HH:mm. Every other case uses the full pattern,
        // including the previous day across a month boundary and message times later than current.
        if (currenInstance.get(Calendar.YEAR) == instance.get(Calendar.YEAR) && currenInstance.get(Calendar.MONTH) == instance.get(Calendar.MONTH)) {
            if (currenInstance.get(Calendar.DATE) == instance.get(Calendar.DATE)) {//同年同月同日：HH:mm
                format = new SimpleDateFormat("HH:mm");
                return format.format(messageTime);
            } else if (currenInstance.get(Calendar.DATE) - instance.get(Calendar.DATE) == 1) {  //同年同月相差一天： MM月dd日 HH:mm
                format = new SimpleDateFormat("MM月dd日 HH:mm");
                return format.format(messageTime);
            }
        }
        //其它：yyyy年MM月dd日 HH:mm
        format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        return format.format(messageTime);
    }

    /**
     * 时间转化
     *
     * @param timestamp 要转化时间戳
     * @param current   当前时间
     */
    public static String timeStampFormat(long timestamp, long current) {
        // The gap is computed in whole seconds, and each instant is truncated first.
        String msetime = String.valueOf(timestamp / 1000);
        if (CheckUtil.isEmpty(msetime)) {
            return "未知";
        }
        long times = current / 1000;
        LogUtil.e("现在的时间：" + times + ":开始时间" + msetime);
        long i = times - Long.parseLong(msetime);
        // A gap under 60 s, including a timestamp later than current, shows 刚刚. For example, 7,200
        // s gives "2小时前" and 200,000 s gives "2天前 " plus the HH:mm time.
        if (i < 60) {
            // 小于一分钟
            return "刚刚";
        } else if (i < 60 * 60) {
            //小于一小时 xx分钟前
            return i / 60 + "分钟前";
        } else if (i < 60 * 60 * 24) {
            //小于一天 xx小时前
            return i / 3600 + "小时前";
        } else if (i < 60 * 60 * 24 * 7) {
            //小于一周 xx天前 hh:mm
            return i / (86400) + "天前 " + timeStamp2Date(timestamp, "HH:mm");
        } else {
            //一周及以上 yyyy年MM月dd日 HH:mm
            return timeStamp2Date(timestamp, "yyyy年MM月dd日 HH:mm");
        }

    }

    /**
     * 输出00：00：00
     * 天
     *
     * @param times 总时间 秒 转 xx天
     */
    public static String getHoursByDay(int times) {
        String info;
        // Seconds become whole days, and values under 10 get a leading zero. For example, 90,000 s
        // gives 1, shown as "01".
        int day = times / 60 / 24 / 60;
        if (day < 10) {
            info = String.format("%s%s", "0", day);
        } else {
            info = String.valueOf(day);
        }
        return info;
    }

    /**
     * 输出00：00：00
     * 小时
     *
     * @param times 总时间 秒 转 xx小时
     */
    public static String getHoursBySeconds(int times) {
        String info;
        int day = times / 60 / 24 / 60;
        // This is the hour within the day. For example, 90,000 s gives 25 hours minus 24, shown as
        // "01".
        int hour = times / 3600 - day * 24;
        if (hour < 10) {
            info = String.format("%s%s", "0", hour);
        } else {
            info = String.valueOf(hour);
        }
        return info;
    }

    /**
     * 输出00：00：00
     * 分钟
     *
     * @param times 总时间 秒 转 xx分钟
     */
    public static String getMinBySeconds(int times) {
        String info;
        // This is the minute within the hour. For example, 3,725 s gives 62 % 60 = 2, shown as
        // "02".
        int min = times / 60 % 60;
        if (min < 10) {
            info = String.format("%s%s", "0", min);
        } else {
            info = String.valueOf(min);
        }
        return info;

    }

    /**
     * 输出00：00：00
     * 秒
     *
     * @param times 总时间 秒 转 xx秒
     */
    public static String getSecondBySeconds(int times) {
        String info;
        // This is the second within the minute. For example, 3,725 s gives "05".
        int second = times % 60;
        if (second < 10) {
            info = String.format("%s%s", "0", second);
        } else {
            info = String.valueOf(second);
        }
        return info;

    }

    /**
     * 输出00：00天
     * 天
     *
     * @param times 总时间 毫秒 转 xx天
     */
    public static String getHoursByDayNews(int times) {
        String info;
        // The input is milliseconds as an int, so it cannot exceed Integer.MAX_VALUE ms, about
        // 24.8 days. For example, 90,061,000 ms gives day 1, shown as "01".
        int day = times / (3600 * 1000 * 24);
        if (day < 10) {
            info = String.format("%s%s", "0", day);
        } else {
            info = String.valueOf(day);
        }
        return info;
    }

    /**
     * 输出00：00天
     * 分钟
     *
     * @param times 总时间 毫秒 转 xx分钟
     */
    public static String getMinBySecondsNews(int times) {
        String info;
        int day = times / (3600 * 1000 * 24);
        int hour = times / (3600 * 1000);
        int hour24 = hour - day * 24;
        // Whole days and whole hours are taken out of the total minutes. For example, 90,061,000
        // ms gives 1501 − 1440 − 60 = 1, shown as "01".
        int min = times / (60 * 1000) - day * 24 * 60 - hour24 * 60;
        if (min < 10) {
            info = String.format("%s%s", "0", min);
        } else {
            info = String.valueOf(min);
        }

        return info;
    }

    /**
     * 输出00：00天
     * 小时
     *
     * @param times 总时间 毫秒 转 xx小时
     */
    public static String getHoursBySecondsNews(int times) {
        String info;
        int day = times / (3600 * 1000 * 24);
        // For 90,061,000 ms this gives 25 − 24 = 1, shown as "01".
        int hour = times / (3600 * 1000) - day * 24;
        if (hour < 10) {
            info = String.format("%s%s", "0", hour);
        } else {
            info = String.valueOf(hour);
        }
        return info;
    }

    /**
     * 输出00：00天
     * 秒
     *
     * @param times 总时间 毫秒 转 xx秒
     */
    public static String getSecondBySecondsNews(int times) {

        String info;
        int day = times / (3600 * 1000 * 24);
        int hour = times / (3600 * 1000);
        int hour24 = hour - day * 24;
        int min = times / (60 * 1000);
        int min24 = min - day * 24 * 60 - hour24 * 60;
        // For 90,061,000 ms this gives 90,061 − 86,400 − 3,600 − 60 = 1, shown as "01".
        int second = times / 1000 - day * 24 * 60 * 60 - hour24 * 60 * 60 - min24 * 60;
        if (second < 10) {
            info = String.format("%s%s", "0", second);
        } else {
            info = String.valueOf(second);
        }

        return info;
    }


    /**
     * 根据时间戳获取星期几
     */
    public static String getWeek(long time) {
        Date date = new Date(time);
        String Week = "";
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so exactly one branch appends a
        // label.
        if (calendar.get(Calendar.DAY_OF_WEEK) == 1) {
            Week += "周日";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 2) {
            Week += "周一";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 3) {
            Week += "周二";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 4) {
            Week += "周三";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 5) {
            Week += "周四";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 6) {
            Week += "周五";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 7) {
            Week += "周六";
        }
        return Week;
    }

    /**
     * 根据时间获取星期几
     */
    public static String getWeek(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String Week = "";
        Calendar calendar = Calendar.getInstance();
        try {
            // Lenient parsing also accepts the unpadded month and day that getSevendate2 passes
            // in.
            Date parse = format.parse(time);
            calendar.setTime(parse);
        } catch (ParseException e) {
            // On a parse failure the calendar keeps the current time, so the weekday of today is
            // returned.
            e.printStackTrace();
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 1) {
            Week += "周日";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 2) {
            Week += "周一";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 3) {
            Week += "周二";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 4) {
            Week += "周三";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 5) {
            Week += "周四";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 6) {
            Week += "周五";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 7) {
            Week += "周六";
        }
        return Week;
    }

    /**
     * 当前选中时间 和和系统时间处理
     */
    public static String getDateNum(long time) {
        String nowDay = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long day = 0;
        try {
            // Both instants pass through second-precision strings, so milliseconds are dropped
            // before subtracting.
            Date beginDate = df.parse(timeStamp2Date(time, "yyyy-MM-dd HH:mm:ss"));
            Date endDate = df.parse(nowDay);
            // Dividing by one day truncates toward zero. For example, 36 hours ahead gives "1", 36
            // hours ago gives "-1" and anything under a day either way gives "0". A parse failure
            // also leaves "0".
            day = ((beginDate.getTime() - endDate.getTime()) / (24 * 60 * 60 * 1000));
        } catch (Exception e) {
        }
        return day + "";
    }

    public static String formatTimeS(long second) {
        StringBuffer sb = new StringBuffer();
        // Hours are prefixed from 3600 s up. For example, 3,725 gives "01:02:05" and 125 gives
        // "02:05".
        if (second >= 3600) {
            sb.append(second / 3600 < 10 ? "0" + second / 3600 : (second / 3600)).append(":");
            changeSeconds(second, (int) ((second % 3600) / 60), sb);
        } else {
            changeSeconds(second, (int) ((second % 3600) / 60), sb);
        }
        return sb.toString();
    }

    /**
     * Here i is the minute within the hour, and seconds come from second % 60. Hours of 100 or
     * more are printed in full by the caller.
     */
    private static void changeSeconds(long second, int i, StringBuffer sb) {
        sb.append(i < 10 ? "0" + i : "" + i).append(":");
        int ss = (int) (second % 3600 % 60);
        sb.append(ss < 10 ? "0" + ss : "" + ss);
    }

    /**
     * 是否是今天
     */
    public static boolean isToday(long millis) {
        // Both instants are formatted to yyyy-MM-dd in the default zone and compared as strings.
        String format = "yyyy-MM-dd";
        return isThisTime(millis, format);
    }

    /**
     * 是否是本周
     */
    public static boolean isThisWeek(long millis) {
        Calendar calendar = Calendar.getInstance();
        int currentWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        long now = calendar.getTimeInMillis();
        Date date = new Date(millis);
        calendar.setTime(date);
        // WEEK_OF_YEAR is compared, with both times within two weeks of each other so the same
        // week number of another year does not match. Week boundaries follow the default locale's
        // first day of week.
        int paramWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        if (paramWeek == currentWeek && Math.abs(millis - now) < 14L * 24 * 3600 * 1000) {
            return true;
        }
        return false;
    }

    /**
     * 是否是本月
     */
    public static boolean isThisMonth(long millis) {
        String format = "yyyy-MM";//格式化为年月
        return isThisTime(millis, format);
    }

    /**
     * 按给定格式判断与当前时间是否相同
     */
    private static boolean isThisTime(long millis, String format) {
        // The pattern alone sets how wide the match is: yyyy-MM matches a whole month and
        // yyyy-MM-dd a single day.
        Date date = new Date(millis);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String param = sdf.format(date);//参数时间
        String now = sdf.format(new Date());//当前时间
        if (param.equals(now)) {
            return true;
        }
        return false;
    }


    /**
     * 日期转换成时间戳
     */
    public static String dataOne(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss",
                Locale.CHINA);
        String times = null;
        try {
            // The input needs hyphens between every field. The first ten digits of the millisecond
            // string are kept, which equals seconds for a 13-digit value. A parse failure is
            // logged and the method returns null.
            times = String.valueOf(sdr.parse(time).getTime()).substring(0, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }

    /**
     * 获取7天的日期
     */
    public static List<DayBean> getSevendate2() {
        List<DayBean> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        // Seven entries start from now: today, tomorrow, then month and day labels. Month and day
        // are not padded, so month 3 day 5 gives the label "3月5日" plus a weekday and the value
        // "year-3-5". All fields are read in GMT+8.
        for (int i = 0; i < 7; i++) {
            String year = String.valueOf(calendar.get(Calendar.YEAR));
            String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
            String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            if (i == 0) {
                String time = "今天 " + getWeek(year + "-" + month + "-" + day);

                list.add(new DayBean(time, String.format("%s-%s-%s", year,
                        month, day)));
            } else if (i == 1) {
                String time = "明天 " + getWeek(year + "-" + month + "-" + day);

                list.add(new DayBean(time, String.format("%s-%s-%s", year,
                        month, day)));
            } else {
                String time = month + "月" + day + "日 " + getWeek(year + "-" + month + "-" + day);
                list.add(new DayBean(time, String.format("%s-%s-%s", year,
                        month, day)));
            }
            // the next day, with month and year rolling over
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        return list;
    }

    /**
     * 获取时间的分钟
     */
    public static int getMinute() {
        Calendar calendar = Calendar.getInstance();
        // The minute is read in GMT+8 whatever the device zone is, and getHour below does the
        // same.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return calendar.get(Calendar.MINUTE);
    }

    /**
     * 获取时间的小时
     */
    public static int getHour() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 获取指定月的天数
     *
     * @param year  年
     * @param month 月（1-12）
     */
    public static int MaxDayFromDay_OF_MONTH(int year, int month) {
        Calendar time = Calendar.getInstance();
        // clear() resets every field, so the maximum day depends only on the year and month set
        // next. For example, month 2 of a leap year gives 29.
        time.clear();
        time.set(Calendar.YEAR, year);
        // year 年
        time.set(Calendar.MONTH, month - 1);
        // Calendar对象默认一月为0
        int day = time.getActualMaximum(Calendar.DAY_OF_MONTH);
        // 本月份的天数
        return day;
    }

}
