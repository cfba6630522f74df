/*
 * Hides or shows the soft keyboard through the InputMethodManager taken from the view's context.
 */
package com.yang.base.utils.system;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘
 */
public final class InputUtil {

    private InputUtil() {
        //no instance
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token tells the manager which window's keyboard to hide. A view that is
            // not yet attached to a window has no token.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 输入框获取焦点并弹出软键盘
     */
    public static void showKeyboard(EditText editText) {
        // The focusable flags are set first so that requestFocus can succeed even if the layout
        // made the field unfocusable. showSoftInput needs the field to already hold focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
