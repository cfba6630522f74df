/*
 * Adds, subtracts, multiplies and divides doubles through BigDecimal, and formats amounts with two
 * decimals.
 */
package com.torvelio.yearsculture.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 说明:进行 双精度运算的 工具类
 */
public class DoubleUtil {

    public static double sum_pus(double d1, double d2) {

        // Double.toString yields the shortest decimal form, so 0.1 + 0.2 sums to exactly 0.3
        // rather than 0.30000000000000004.
        BigDecimal bigDecimal0 = new BigDecimal(Double.toString(d1));
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(d2));

        return bigDecimal0.add(bigDecimal1).doubleValue();
    }


    public static double sub_reduce(double d1, double d2) {


        BigDecimal bigDecimal0 = new BigDecimal(Double.toString(d1));
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(d2));


        return bigDecimal0.subtract(bigDecimal1).doubleValue();
    }


    public static double mul(double d1, double d2) {

        BigDecimal bigDecimal0 = new BigDecimal(Double.toString(d1));
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(d2));


        return bigDecimal0.multiply(bigDecimal1).doubleValue();
    }


    public static double div(double d1, double d2, int scale) {


        BigDecimal bigDecimal0 = new BigDecimal(Double.toString(d1));
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(d2));


        // Rounds the quotient half up to scale places: 2 / 3 with scale 2 gives 0.67; a zero
        // divisor throws ArithmeticException.
        return bigDecimal0.divide(bigDecimal1, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /***
     * 将float型数据进行格式化，不足两位则自动填充0
     */
    public static String formatFloatNumber(double data) {

        // Keeps at least one integer digit and exactly two decimals, so 3.5 gives "3.50"; negative
        // zero also compares equal to 0.00 and so prints "0.00".
        if (data != 0.00) {
            DecimalFormat decimalFormat = new DecimalFormat("#######0.00");
            return decimalFormat.format(data);
        } else {
            return "0.00";
        }
    }
}
