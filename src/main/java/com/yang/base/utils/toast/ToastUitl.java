/*
 * Shows a short toast through the application context, so the toast does not hold on to the
 * caller's activity.
 */
package com.yang.base.utils.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast提示
 */
public final class ToastUitl {

    private ToastUitl() {
        //no instance
    }

    /**
     * 短时间显示Toast，context为null（页面已销毁）时不显示
     */
    public static void showShort(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
