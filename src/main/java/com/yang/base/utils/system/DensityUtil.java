/*
 * Converts dp to pixels using the system display density.
 */
package com.yang.base.utils.system;

import android.content.res.Resources;

/**
 * 尺寸转换（按系统屏幕密度）
 */
public final class DensityUtil {

    private DensityUtil() {
        //no instance
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which gives 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
