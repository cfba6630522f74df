/*
 * Reports the screen width in pixels from the system resources' display metrics, so no activity or
 * context is needed.
 */
package com.yang.base.utils.system;

import android.content.res.Resources;

/**
 * 屏幕尺寸
 */
public final class ScreenUtil {

    private ScreenUtil() {
        //no instance
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
