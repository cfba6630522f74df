/*
 * Logs to Logcat under the fixed tag "LogUtil" through a single instance made in the static
 * initializer; isShow gates every message, so setting it false silences all three levels.
 */
package com.torvelio.yearsculture.utils;

import android.util.Log;

public class LogUtil {

    //是否显示
    private static final boolean isShow = true;
    //标签
    private static final String TAG = "LogUtil";

    private static LogUtil logUtil;

    static {
        if (logUtil == null) logUtil = new LogUtil();
    }

    public static final LogUtil getInstance() {
        return logUtil;
    }

    private LogUtil() {
    }

    public void e(String e) {
        if (isShow) Log.e(TAG, e);
    }

    public void i(String s) {
        if (isShow) Log.i(TAG, s);
    }

    public void d(String s) {
        if (isShow) Log.d(TAG, s);
    }
}
