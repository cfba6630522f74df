/*
 * Debounces clicks using a single process-wide timestamp of the last call.
 */
package com.yang.base.utils.system;

/**
 * 防止重复点击
 */
public final class ClickUtil {

    private static final int MIN_CLICK_DELAY_TIME = 300;
    private static long lastClickTime;

    private ClickUtil() {
        //no instance
    }

    /**
     * true：距上次点击不足300毫秒，本次不处理
     */
    public static boolean isNoCanClick() {
        long curClickTime = System.currentTimeMillis();
        // Every call updates the timestamp, even a rejected one, so taps spaced 200 ms apart keep
        // being rejected.
        boolean noCan = (curClickTime - lastClickTime) < MIN_CLICK_DELAY_TIME;
        lastClickTime = curClickTime;
        return noCan;
    }
}
