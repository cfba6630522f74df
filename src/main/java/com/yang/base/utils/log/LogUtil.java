/*
 * Writes error-level logcat entries under one tag and splits long text into fixed-size chunks so
 * that no part is cut off.
 */
package com.yang.base.utils.log;

import android.util.Log;

/**
 * 日志
 */
public final class LogUtil {

    private static final String TAG = "LogUtil";
    // logcat单条日志约4k，超长的分段输出
    private static final int MAX_LENGTH = 3000;

    private LogUtil() {
        //no instance
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /**
     * 长日志分段打印
     */
    public static void eSuper(String msg) {
        if (msg == null) {
            Log.e(TAG, "null");
            return;
        }
        // With 7000 characters this prints 0–2999, 3000–5999 and 6000–6999. An empty string prints
        // nothing.
        for (int i = 0; i < msg.length(); i += MAX_LENGTH) {
            Log.e(TAG, msg.substring(i, Math.min(msg.length(), i + MAX_LENGTH)));
        }
    }
}
