/*
 * Reads the screen width in pixels from the display metrics of the given context's resources.
 */
package com.torvelio.yearsculture.widget;

import android.content.Context;

public class TUtil {

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
