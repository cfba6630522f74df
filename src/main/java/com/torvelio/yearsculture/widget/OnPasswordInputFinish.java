/*
 * Callback PasswordView fires when the sixth digit is entered, passing the last box and all six
 * boxes.
 */
package com.torvelio.yearsculture.widget;

import android.widget.TextView;

/**
 * 支付密码输满6位时回调
 */
public interface OnPasswordInputFinish {
    void inputFinish(TextView tv, TextView[] tvList);
}
