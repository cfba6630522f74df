/*
 * Static null-safe checks for empty strings and lists, and for the mainland mobile number format.
 */
package com.yang.base.utils.check;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 常用校验
 */
public final class CheckUtil {

    // 大陆手机号：1开头，第二位3-9，共11位数字
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private CheckUtil() {
        //no instance
    }

    /**
     * null或""
     */
    public static boolean isEmpty(String str) {
        // A string of spaces such as " " has length 1, so it does not count as empty here.
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 集合为null或没有元素
     */
    public static boolean isEmptys(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isListNotEmpty(List<?> list) {
        return !isEmptys(list);
    }

    /**
     * true：不是手机号
     */
    public static boolean isNotMobileNo(String mobile) {
        // Surrounding spaces are trimmed before matching, so a valid number with padding still
        // passes; null or empty input is never a mobile number.
        return isEmpty(mobile) || !MOBILE.matcher(mobile.trim()).matches();
    }
}
