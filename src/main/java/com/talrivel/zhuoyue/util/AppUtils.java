/*
 * Checks whether a timestamp string falls inside an inclusive range, accepting either a full
 * date-time or a date-only form.
 */
package com.talrivel.zhuoyue.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期判断
 */
public class AppUtils {

    /**
     * 时间 date 是否在 [begin, end] 之内 (格式 yyyy-MM-dd HH:mm:ss 或 yyyy-MM-dd)；无法解析时为 false
     */
    public static boolean isInDate(String date, String begin, String end) {
        try {
            Date now = parse(date);
            // Both bounds are inclusive; a date-only bound parses as midnight, so a date-only end
            // excludes any later time on that day.
            return !now.before(parse(begin)) && !now.after(parse(end));
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    private static Date parse(String text) throws ParseException {
        try {
            // A date-only string lacks the time part, so this first parse fails and the shorter
            // pattern is tried.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(text);
        }
    }
}
