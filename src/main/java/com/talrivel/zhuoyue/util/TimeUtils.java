/*
 * Formats and parses dates, times and durations with SimpleDateFormat and Calendar, converting
 * between clock strings, millisecond counts and second counts. The three formatter constants are
 * single shared SimpleDateFormat instances, reused by every caller that passes them or falls back
 * to them. date2TimeStamp and getTimeType instead build a fresh formatter on each call. Both catch
 * parsing failures, print them and return an empty string.
 */
package com.talrivel.zhuoyue.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间工具类
 */
public class TimeUtils {

    /**
     * Throwing here means no instance can be produced even through reflection, since every member
     * of the class is static.
     */
    private TimeUtils() {
        /** cannot be instantiated **/
        throw new AssertionError();
    }

    /**
     * Default pattern used by getTime(long) and by getCurrentTimeInString() when called with no
     * argument.
     */
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /** yyyy-MM-dd */
    public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd");

    /** yyyy-M-d */
    public static final SimpleDateFormat DATE_FORMAT_DATE2 = new SimpleDateFormat("yyyy-M-d");

    /**
     * long time to string
     *
     * @param timeInMillis
     * @param dateFormat
     * @return
     */
    public static String getTime(long timeInMillis, SimpleDateFormat dateFormat) {
        return dateFormat.format(new Date(timeInMillis));
    }

    /**
     * 签到时间
     *
     * @param date2
     * @return
     */
    public static String getDataCheckInTime(String date2) {
        // Parses and formats back with the unpadded yyyy-M-d pattern, so zero-padded month and day
        // fields come back without their padding.
        SimpleDateFormat dateFormat = DATE_FORMAT_DATE2;
        Date date = null;

        try {
            date = dateFormat.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateFormat.format(date);
    }

    /**
     * long time to string, format is {@link #DEFAULT_DATE_FORMAT}
     *
     * @param timeInMillis
     * @return
     */
    public static String getTime(long timeInMillis) {
        return getTime(timeInMillis, DEFAULT_DATE_FORMAT);
    }

    /**
     * get current time in milliseconds
     *
     * @return
     */
    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    /**
     * 获取当前时间戳
     *
     * @return
     */
    public static String getCurrentTimeString() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * get current time in milliseconds, format is {@link #DEFAULT_DATE_FORMAT}
     *
     * @return
     */
    public static String getCurrentTimeInString() {
        return getTime(getCurrentTimeInLong());
    }

    /**
     * get current time as string in the given format
     *
     * @return
     */
    public static String getCurrentTimeInString(SimpleDateFormat dateFormat) {
        return getTime(getCurrentTimeInLong(), dateFormat);
    }

    //获取系统时间年
    public static String getSysYear() {
        Calendar calendar = Calendar.getInstance();
        return String.valueOf(calendar.get(Calendar.YEAR));
    }

    /**
     * 将00:00:00的时间格式转换为秒数
     *
     * @param formTime 需要转换的时间字符串
     */
    public static long formatTurnSecond(String formTime) {

        long second;

        // The string is split on its first two colons, so the input must be H:M:S with three
        // integer parts. For "01:02:03" this gives hour 1, minute 2 and second 3, so 3600 + 120 +
        // 3 = 3723.
        int firstIndex = formTime.indexOf(":");
        int endIndex = firstIndex + ":".length();

        String hour = formTime.substring(0, firstIndex);
        String minute = formTime.substring(endIndex, formTime.indexOf(":", endIndex));
        String second_f = formTime.substring(formTime.indexOf(":", endIndex) + ":".length());

        // The sum is computed in int and only then widened to the long result.
        second = Integer.parseInt(hour) * 60 * 60 + Integer.parseInt(minute) * 60 + Integer.parseInt(second_f);

        return second;
    }

    /**
     * 格式化时长
     *
     * @param time 毫秒数，格式化为 时：分：秒
     * @return
     */
    public static String formateDuration(long time) {
        // Integer division drops the leftover milliseconds. For 3723500 ms this gives hour 1,
        // minute 2 and second 3.
        long hour = time / (1000 * 60 * 60);    // 时
        long minute = time % (1000 * 60 * 60) / (1000 * 60);    // 分钟
        long second = time % (1000 * 60 * 60) % (1000 * 60) / 1000;    // 秒

        // The hour field is printed only when it is non-zero. So 65000 ms gives "01:05" and
        // 3723000 ms gives "01:02:03".
        return hour == 0 ? String.format("%02d:%02d", minute, second) : String.format("%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * 将时间转换为时间戳
     *
     * @param s
     * @return
     */
    public static String date2TimeStamp(String s, String format) {
        try {

            // A formatter is built from the caller's pattern on every call, and epoch milliseconds
            // are divided by 1000, so the result is whole seconds as text. Any failure, including
            // an invalid pattern, returns an empty string.
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return String.valueOf(sdf.parse(s).getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Splits the time the same way as formateDuration but adds the parts back into whole seconds.
     * For example, 3723500 ms gives 3723 and the sub-second remainder is dropped.
     */
    public static int formateMills(long time) {
        long hour = time / (1000 * 60 * 60);    // 时
        long minute = time % (1000 * 60 * 60) / (1000 * 60);    // 分钟
        long second = time % (1000 * 60 * 60) % (1000 * 60) / 1000;    // 秒

        return Integer.parseInt(String.valueOf(hour * 60 * 60 + minute * 60 + second));
    }
    /**
     * 获取两个日期之间的关系
     * 时间格式：yyyy-MM-dd HH:mm:ss
     * @param start
     * @param end
     * @return
     */
    public static String getTimeType(String start, String end) {
        // Stays empty when parsing fails, or when the end's day of month is smaller than the
        // start's.
        String tType = "";

        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date stime = format.parse(start.toString());
            Date etime = format.parse(end.toString());

            // Only the day-of-month numbers are compared, so month and year play no part in
            // choosing a branch.
            int s = stime.getDate();
            int e = etime.getDate();
            String startTime, endTime;

            if (s == e) {   // 一天内
                startTime = String.format("%02d:%02d", stime.getHours(), stime.getMinutes());
                endTime = String.format("%02d:%02d", etime.getHours(), etime.getMinutes());
                // For a start at 09:00 and an end at 10:30, both on day 5 of month 3, this yields
                // 3月5日 09:00~10:30.
                tType = (stime.getMonth() + 1) + "月" + stime.getDate() + "日 " + startTime + "~" + endTime;
            } else if (s < e) { // 跨天
                startTime = String.format("%02d:%02d", stime.getHours(), stime.getMinutes());
                endTime = String.format("%02d:%02d", etime.getHours(), etime.getMinutes());
                // For days 5 and 6 of month 3 this yields 3月5~6日09:00~10:30. The month shown
                // always comes from the start.
                tType = stime.getMonth() + 1 + "月" + stime.getDate() + "~" + etime.getDate() + "日" + startTime + "~" + endTime;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return tType;
    }
}
