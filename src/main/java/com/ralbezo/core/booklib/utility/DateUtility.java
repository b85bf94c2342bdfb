/*
 * Parses date strings by trying a fixed list of patterns in turn and formats dates with a given
 * pattern. It also measures the time from a date until now, in seconds or in whole days. All the
 * formatting helpers go through getDateString, which turns a null date into "". Second2Time turns
 * a count of seconds into a clock-style string.
 */
package com.ralbezo.core.booklib.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具
 */
public class DateUtility {

    /** DateStringToDate 依次尝试的格式 */
    private static final String[] DATE_PATTERNS = new String[]{
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm",
            "yyyy-MM-dd", "yyyy/MM/dd"};

    /**
     * 把日期字符串转成 Date，支持 "yyyy-MM-dd HH:mm:ss"、"yyyy-MM-dd HH:mm"、"yyyy-MM-dd"
     * 以及用 "/" 分隔的同样格式；无法解析（含 null、空串）时返回 null
     */
    public static Date DateStringToDate(String datestr) {
        if (datestr == null) {
            return null;
        }
        String s = datestr.trim();
        if (s.length() == 0) {
            return null;
        }
        // Patterns with a time must come first. DateFormat.parse accepts a match on just the start
        // of the text, so trying "yyyy-MM-dd" first would succeed on "2020-01-02 10:30" and drop
        // the time.
        for (String pattern : DATE_PATTERNS) {
            // A new formatter is built for each pattern and each call, because SimpleDateFormat
            // keeps mutable parse state.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // Strict mode rejects out-of-range fields such as month 13 instead of rolling them
            // over into the next year.
            format.setLenient(false);
            try {
                return format.parse(s);
            } catch (ParseException e) {
                // 换下一种格式
            }
        }
        return null;
    }

    /**
     * 当前时间是否在 [begin, end] 之间（含两端）；任一为 null 时为 false
     */
    public static boolean isbetween(Date begin, Date end) {
        if (begin == null || end == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        // Both ends are included, and the comparison uses epoch milliseconds.
        return now >= begin.getTime() && now <= end.getTime();
    }

    /**
     * 按格式输出日期；date 为 null 时返回 ""
     */
    public static String getDateString(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 今天的日期，格式 "yyyy-MM-dd"
     */
    public static String getCurrentDate() {
        return getDateString(new Date(), "yyyy-MM-dd");
    }

    /**
     * 当前时间，格式 "yyyyMMddHHmm"
     */
    public static String getCurrentDateTimeyyyyMMddHHmm() {
        return getDateString(new Date(), "yyyyMMddHHmm");
    }

    /**
     * 从 date 到现在经过的秒数；date 为 null 时返回 Long.MAX_VALUE
     */
    public static long calLastedTime(Date date) {
        if (date == null) {
            return Long.MAX_VALUE;
        }
        // Integer division truncates, so 90,500 ms gives 90. A date in the future gives a negative
        // count.
        return (System.currentTimeMillis() - date.getTime()) / 1000;
    }

    /**
     * 从 date 到现在相隔的天数（整天数，字符串形式）；date 为 null 时为 "0"
     */
    public static String getTimeDifference(Date date) {
        if (date == null) {
            return "0";
        }
        // A day is 86,400,000 ms, and the result truncates, so 47 hours gives "1"; a future date
        // gives a negative number.
        long days = (System.currentTimeMillis() - date.getTime()) / (24L * 60 * 60 * 1000);
        return String.valueOf(days);
    }

    /**
     * 秒数转成 "mm:ss"，满一小时为 "HH:mm:ss"；负数按 0 计
     */
    public static String Second2Time(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // e.g. 3725 seconds gives hour 1, minute 125 / 60 = 2 and second 5, so "01:02:05". 125
        // seconds has no hour part, so it gives "02:05".
        long hour = seconds / 3600;
        long minute = (seconds % 3600) / 60;
        long second = seconds % 60;
        if (hour > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }
}
