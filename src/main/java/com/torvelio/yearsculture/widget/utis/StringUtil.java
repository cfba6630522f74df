/*
 * Static helpers for emptiness checks on strings, lists and org.json values, HTML entity
 * unescaping, reading text from assets or streams, decimal arithmetic through BigDecimal, and
 * number formatting. isEmpty also treats the literal text "null" in any letter case as empty, and
 * getInteger and getDouble rely on it to return 0 for such input. getWebview runs content through
 * htmlEscapeCharsToString and wraps it in an HTML page with fixed CSS before loading it into a
 * WebView.
 */
package com.torvelio.yearsculture.widget.utis;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isNotEmpty(String obj) {
        // "NULL" or "Null" count as empty too; a whitespace-only string is not empty here, unlike
        // in isEmptys.
        return obj != null && !"null".equals(obj.toLowerCase()) && obj.length() != 0;
    }

    public static boolean isEmpty(String obj) {
        return obj == null || "null".equals(obj.toLowerCase()) || obj.length() == 0 || "".equals(obj);
    }

    public static boolean isListNotEmpty(List<?> obj) {
        return obj != null && obj.size() > 0;
    }

    public static boolean isListEmpty(List<?> obj) {
        return obj == null || obj.size() == 0;
    }

    public static boolean isJSONArrayNotEmpty(JSONArray o) {
        return o != null && o.length() > 0;
    }

    public static boolean isJSONArrayEmpty(JSONArray o) {
        return o == null || o.length() == 0;
    }

    public static boolean isJSONObjectNotEmpty(JSONObject o) {
        return o != null && o.length() > 0;
    }

    public static boolean isEmptyObject(Object str) {
        // Only null or a String equal to "" count as empty; "  " and an empty list do not.
        return str == null || "".equals(str);
    }

    public static boolean isNotEmptyOb(Object str) {
        return !(isEmptys(str));
    }

    public static boolean isEmptys(Object obj) {
        // Strings are trimmed, so "  " is empty; an empty List is empty, and any other type, such
        // as a JSONArray, is never empty.
        if (obj == null)
            return true;
        if (obj instanceof List)
            return ((List) obj).size() == 0;
        if (obj instanceof String)
            return ((String) obj).trim().equals("");
        return false;
    }


    public static boolean isJSONObjectEmpty(JSONObject o) {
        return o == null || o.length() == 0;
    }

    public static String removeAllSpace(String data) {
        // Removes only the ASCII space character; tabs and newlines remain, and null input throws
        // NullPointerException.
        return data.replace(" ", "");
    }

    public static String htmlEscapeCharsToString(String source) {
        // Unescapes one level only: in "&amp;lt;" no "&lt;" matches first, then "&amp;" becomes
        // "&", giving "&lt;" rather than "<". Empty, null or "null" input is returned unchanged.
        return StringUtil.isEmpty(source) ? source : source.replaceAll("&lt;", "<").replaceAll("&gt;", ">").replaceAll("&amp;", "&").replaceAll("&quot;", "\"").replaceAll("&copy;", "\u00A9").replaceAll("&yen;", "\u00A5").replaceAll("&divide;", "\u00F7").replaceAll("&times;", "\u00D7").replaceAll("&reg;", "\u00AE").replaceAll("&sect;", "\u00A7").replaceAll("&pound;", "\u00A3").replaceAll("&cent;", "\uFFE0");
    }

    public static String getFromAssets(Context context, String assetsFile) {
        String fileContent = "";
        BufferedReader bufReader = null;
        try {
            // Any failure, such as a missing asset, is swallowed, and whatever was read so far is
            // returned, or "" if nothing was read.
            InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(assetsFile));
            bufReader = new BufferedReader(inputReader);
            String line = "";
            // readLine strips line breaks and lines are joined directly, so "a\nb" becomes "ab".
            while ((line = bufReader.readLine()) != null)
                fileContent += line;
        } catch (Throwable e) {
        } finally {
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException e) {
                }
            }
        }

        return fileContent;
    }

    public static int getInteger(String str) {
        // Only empty or "null" input yields 0; text such as "1.5" or "abc" throws
        // NumberFormatException.
        return isEmpty(str) ? 0 : Integer.parseInt(str);
    }

    public static double getDouble(String str) {
        return isEmpty(str) ? 0D : Double.parseDouble(str);
    }

    public static double addDouble(double a, double b) {
        // Going through Double.toString builds each BigDecimal from the short decimal text, so 0.1
        // + 0.2 returns 0.3 instead of 0.30000000000000004.
        BigDecimal aData = new BigDecimal(Double.toString(a));
        BigDecimal bData = new BigDecimal(Double.toString(b));
        return aData.add(bData).doubleValue();
    }

    public static double subDouble(double a, double b) {
        BigDecimal aData = new BigDecimal(Double.toString(a));
        BigDecimal bData = new BigDecimal(Double.toString(b));
        return aData.subtract(bData).doubleValue();
    }

    public static double mulDouble(double a, double b) {
        BigDecimal aData = new BigDecimal(Double.toString(a));
        BigDecimal bData = new BigDecimal(Double.toString(b));
        return aData.multiply(bData).doubleValue();
    }

    public static String getDoublePrecision(String data, String format) {
        // data must be numeric text and format a DecimalFormat pattern; for example "3.14159" with
        // "0.00" gives "3.14".
        BigDecimal bigDecimal = new BigDecimal(data);
        double m = bigDecimal.doubleValue();
        DecimalFormat df = new DecimalFormat(format);
        data = df.format(m);
        return data;
    }

    public static boolean isNotMobileNo(String phoneNo) {
        // Empty input counts as not a mobile number; otherwise exactly 11 digits starting with 1
        // are required, so "12345678901" passes and returns false.
        if (StringUtil.isEmpty(phoneNo)) return true;
        Pattern pattern = Pattern.compile("^1[0-9]{10}$");
        Matcher m = pattern.matcher(phoneNo);
        return !(m.find());
    }

    /**
     * 将InputStream解析为String
     *
     * @return 字符串
     */
    public static String inputStream2String(InputStream is) {
        StringBuffer buffer = new StringBuffer();

        // Uses the platform default charset, drops line breaks, and closes the caller's stream
        // when done.
        InputStreamReader isr = new InputStreamReader(is);
        BufferedReader bufr = new BufferedReader(isr);
        String str = null;
        try {
            while ((str = bufr.readLine()) != null) {
                buffer.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bufr.close();
                isr.close();
                if (null != is) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return buffer.toString();
    }

    public static String getWebview(String content, WebView webView) {
        // API 19 and up get text autosizing with a wide viewport fitted to the screen; older
        // versions get the normal layout.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
        } else {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        // The CSS forces images and tables to full width with auto height so wide content fits the
        // screen.
        String context = "<html><head><style type='text/css'>img,table{width: 100% !important;height: auto !important;}body,div,td,th{font-size: 1em;line-height: 1.3em;}</style><meta name='viewport' content='width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no'> </head><body style='padding:10px;margin:0px;'>" + htmlEscapeCharsToString(content) + "</body></html>";
        // Relative links and image paths in content resolve against this base URL.
        webView.loadDataWithBaseURL("http://www.shop.example/mobile/", context, "text/html", "utf-8", null);
        // Always returns null; the method is used only for its effect on the WebView.
        return null;
    }

    public static String getDTwoDouble(double data) {
        String value = String.valueOf(data);
        if (isEmpty(value))
            return "0.00";
        // Formats to exactly two decimals, for example 2.5 becomes "2.50"; DecimalFormat uses the
        // default locale's decimal separator.
        BigDecimal bigDecimal = new BigDecimal(data);
        double m = bigDecimal.doubleValue();
        DecimalFormat df = new DecimalFormat("0.00");
        value = df.format(m);
        return value;
    }

    public static String getTwoDouble(String data) {
        // Null or non-numeric text throws, unlike getDouble, which maps empty input to 0.
        BigDecimal bigDecimal = new BigDecimal(data);
        double m = bigDecimal.doubleValue();
        DecimalFormat df = new DecimalFormat("0.00");
        data = df.format(m);
        return data;
    }

}
