/*
 * Hides the soft keyboard attached to the EditText's window through the input method service, and
 * does nothing if that service is unavailable.
 */
package com.torvelio.yearsculture.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 弹出选择器前收起输入框的软键盘
 */
public class PopupWindowUtil {

    public static void popupInputWindow(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
