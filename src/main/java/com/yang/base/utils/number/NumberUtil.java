/*
 * Formats a double with grouping commas and exactly two decimals, so 0.5 gives "0.50" and 1234.567
 * gives "1,234.57".
 */
package com.yang.base.utils.number;

import java.text.DecimalFormat;

/**
 * 数字格式化
 */
public final class NumberUtil {

    private NumberUtil() {
        //no instance
    }

    /**
     * 千分位分隔并保留两位小数，如 2343234.0 -> 2,343,234.00
     */
    public static String formatTosepara(double data) {
        DecimalFormat df = new DecimalFormat("#,##0.00");
        return df.format(data);
    }
}
