/*
 * Formats millisecond timestamps and parses date strings with SimpleDateFormat in the device's
 * default time zone. Each call builds its own formatter, so no formatter is shared between
 * threads.
 */
package com.privoria.shipper.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Description :时间的格式转换
 */
public class DateUtils {

    // 日期时间 例如 2020-01-02 08:05:09
    public static String formatDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    // 日期 例如 2020-01-02
    public static String formatDate2(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    // 日期和分钟 例如 2020-01-02 08:05
    public static String formatDate3(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    // 日历选择的日期(如 2020-1-2)转成 2020-01-02，无法解析时原样返回
    public static String getDate(String date) {
        try {
            // The parser is lenient by default and ignores trailing text. For example, "2020-1-2
            // 08:00" gives "2020-01-02", and "2020-13-1" rolls over to "2021-01-01".
            Date d = new SimpleDateFormat("yyyy-M-d", Locale.CHINA).parse(date);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(d);
        } catch (ParseException e) {
            return date;
        }
    }

    // 当前日期 例如 2020-01-02
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    // 当前年份 例如 2020
    public static String getCurrentYear() {
        return new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());
    }

    // 2020-01-02 转成日期，无法解析时返回null
    public static Date stringToDate(String date) {
        try {
            // Parsing is just as lenient here, so "2020-1-2" is also accepted; text such as "abc"
            // gives null.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
