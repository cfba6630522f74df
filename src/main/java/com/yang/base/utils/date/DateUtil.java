/*
 * Turns server timestamps and second counts into display strings, and reads the current hour and
 * minute from the device clock. Timestamp conversion first turns seconds into milliseconds and
 * then hands the value to the pattern formatter, which uses the default locale.
 */
package com.yang.base.utils.date;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public final class DateUtil {

    private DateUtil() {
        //no instance
    }

    /**
     * 时间戳（秒，服务器返回）转时间字符串
     *
     * @param time     时间戳
     * @param showTime true：yyyy-MM-dd HH:mm:ss，false：yyyy-MM-dd
     * @return 为空返回""，不是数字原样返回
     */
    public static String timeStampStrtimeType(String time, boolean showTime) {
        if (time == null || time.trim().length() == 0) {
            return "";
        }
        long stamp;
        try {
            // The text is trimmed before parsing, so surrounding spaces are allowed. Anything else
            // that is not a whole number, such as "12.5", is returned unchanged.
            stamp = Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            return time;
        }
        // 13位是毫秒
        if (time.trim().length() < 13) {
            stamp = stamp * 1000;
        }
        return date2Strtime(new Date(stamp), showTime ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
    }

    /**
     * 日期按格式转字符串
     */
    public static String date2Strtime(Date date, String pattern) {
        // A new formatter is made on each call because SimpleDateFormat instances are not
        // thread-safe and must not be shared.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 秒数转倒计时文字，如 3725 -> 01:02:05，125 -> 02:05
     */
    public static String secondsFormat(int seconds) {
        // Negative input is clamped to zero, so -5 gives "00:00".
        if (seconds < 0) {
            seconds = 0;
        }
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        // Hours appear only when they are non-zero: 59 gives "00:59" and 3600 gives "01:00:00".
        if (h > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", m, s);
    }

    /**
     * 当前小时（24小时制）
     */
    public static String getStringH() {
        // The hour is not zero-padded, so 9 a.m. gives "9".
        return String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
    }

    /**
     * 当前分钟
     */
    public static String getStringM() {
        return String.valueOf(Calendar.getInstance().get(Calendar.MINUTE));
    }
}
