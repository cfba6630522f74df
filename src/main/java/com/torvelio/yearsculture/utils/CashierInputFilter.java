/*
 * Restricts typed text to a money amount: digits and one decimal point, at most two decimals, no
 * digit after a lone leading zero, and a value no greater than Integer.MAX_VALUE. filter returns
 * "" to drop the typed text, the source to accept it, or the replaced part of dest to leave the
 * field as it was.
 */
package com.torvelio.yearsculture.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {


    Pattern mPattern;

    private static final String POINTER = ".";
    private static final String ZERO = "0";
    private static final int POINTER_LENGTH = 2;

    private static final int MAX_VALUE = Integer.MAX_VALUE;

    public CashierInputFilter() {
        mPattern = Pattern.compile("([0-9]|\\.)*");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // An empty source is a deletion; returning an empty string lets it go through.
            return "";
        }

        Matcher matcher = mPattern.matcher(source);
        //已经存在小数点的情况下，只能输入数字
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (sourceText.contains(POINTER)) {
                    return "";
                }

                //验证小数位精度是否正确
                if (dend - destText.indexOf(".") > POINTER_LENGTH) {
                    // Trace: dest "12.3" has its dot at index 2, so the cursor at 4 gives 4 - 2 =
                    // 2 and a digit is accepted; in "12.34" the cursor at 5 gives 3, which exceeds
                    // POINTER_LENGTH and is refused.
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if (sourceText.indexOf(POINTER) != sourceText.lastIndexOf(POINTER)) {
                    return "";
                }
                if ((POINTER.equals(source.toString())) && TextUtils.isEmpty(destText)) {
                    return "";
                }
                //首位不能为0
                if (!POINTER.equals(source.toString()) && ZERO.equals(destText)) {
                    return "";
                }

            }
        }


        // Appends the input to the end of the text whatever the cursor position, then refuses any
        // value above MAX_VALUE.
        Double d = Double.parseDouble(destText + sourceText);

        if (d > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }


        return sourceText;
    }
}
