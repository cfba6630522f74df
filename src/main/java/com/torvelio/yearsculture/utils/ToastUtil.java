/*
 * Shows msg for the short duration using BaseApp's application context.
 */
package com.torvelio.yearsculture.utils;

import android.widget.Toast;

import com.yang.base.base.BaseApp;

/**
 * 不需要 Context 的 Toast
 */
public class ToastUtil {

    public static void TextToast(String msg) {
        Toast.makeText(BaseApp.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
