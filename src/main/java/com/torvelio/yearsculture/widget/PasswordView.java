/*
 * Builds a six-digit payment password pad in code: a bordered row of six boxes, a forget-password
 * link and a three-column keypad. Key taps go to append and delete, which keep the digits in a
 * StringBuilder and mirror them as dots in the boxes. Reaching six digits saves the password and
 * fires OnPasswordInputFinish. qing() clears the boxes and the input for another try, while
 * getStrPassword keeps returning the last completed entry.
 */
package com.torvelio.yearsculture.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 6位支付密码输入：密码框 + 忘记密码 + 数字键盘
 */
public class PasswordView extends LinearLayout {
    private static final int LENGTH = 6;
    /**
     * Box i shows a dot once at least i + 1 digits have been typed.
     */
    private final TextView[] tvList = new TextView[LENGTH];
    /**
     * Digits typed so far, never more than LENGTH. Its length is also the index of the next empty
     * box.
     */
    private final StringBuilder input = new StringBuilder();
    /**
     * 最近一次输满6位的密码，qing() 后仍可读取
     */
    private String strPassword = "";
    private OnPasswordInputFinish onPasswordInputFinish;
    private OnWangjilListener onWangjilListener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);

        LinearLayout boxes = new LinearLayout(context);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(dp(1), 0xFFCCCCCC);
        boxes.setBackground(border);
        for (int i = 0; i < LENGTH; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tv.setTextColor(0xFF333333);
            // A 1 dp divider goes before every box except the first, giving five dividers between
            // six boxes.
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(0xFFCCCCCC);
                boxes.addView(line, new LayoutParams(dp(1), LayoutParams.MATCH_PARENT));
            }
            boxes.addView(tv, new LayoutParams(0, dp(46), 1));
            tvList[i] = tv;
        }
        LayoutParams boxesLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        boxesLp.setMargins(dp(20), dp(16), dp(20), 0);
        addView(boxes, boxesLp);

        TextView forget = new TextView(context);
        forget.setText("忘记密码?");
        forget.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        forget.setTextColor(0xFF4A90E2);
        forget.setGravity(Gravity.END);
        forget.setPadding(dp(20), dp(10), dp(20), dp(10));
        // A tap on the forget-password label is passed to onCancel of the registered
        // OnWangjilListener, if one is set.
        forget.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onWangjilListener != null) {
                    onWangjilListener.onCancel(v);
                }
            }
        });
        addView(forget, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Twelve keys fill four rows of three. The blank key at index 9 does nothing, and both it
        // and the delete key get a grey background because their text is not exactly one
        // character.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, dp(50)));
            }
            final String key = keys[i];
            TextView keyView = new TextView(context);
            keyView.setText(key);
            keyView.setGravity(Gravity.CENTER);
            keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            keyView.setTextColor(0xFF333333);
            keyView.setBackgroundColor(key.length() == 1 ? 0xFFFFFFFF : 0xFFE0E0E0);
            keyView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("删除".equals(key)) {
                        delete();
                    } else if (!key.isEmpty()) {
                        append(key);
                    }
                }
            });
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(1, 1, 1, 1);
            row.addView(keyView, lp);
        }
    }

    private void append(String digit) {
        // Taps after the sixth digit are ignored until delete or qing() shortens the input.
        if (input.length() >= LENGTH) {
            return;
        }
        input.append(digit);
        // After appending, the new digit's box is at length - 1, so the third digit marks box 2.
        tvList[input.length() - 1].setText("●");
        if (input.length() == LENGTH) {
            // Saved before the callback, so the listener can already read it through
            // getStrPassword.
            strPassword = input.toString();
            if (onPasswordInputFinish != null) {
                onPasswordInputFinish.inputFinish(tvList[LENGTH - 1], tvList);
            }
        }
    }

    private void delete() {
        // Does nothing with no input. Otherwise it clears the box at the new length, so going from
        // 3 digits to 2 clears box 2.
        if (input.length() > 0) {
            input.deleteCharAt(input.length() - 1);
            tvList[input.length()].setText("");
        }
    }

    /**
     * 清空已输入的密码框
     */
    public void qing() {
        // strPassword is not reset here, so the last finished password is still readable after the
        // clear.
        input.setLength(0);
        for (TextView tv : tvList) {
            tv.setText("");
        }
    }

    /**
     * 输入完成的密码
     */
    public String getStrPassword() {
        return strPassword;
    }

    public void setOnFinishInput(OnPasswordInputFinish onPasswordInputFinish) {
        this.onPasswordInputFinish = onPasswordInputFinish;
    }

    /**
     * 忘记密码
     */
    public void OnWangjilListener(OnWangjilListener onWangjilListener) {
        this.onWangjilListener = onWangjilListener;
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel, so 1 dp at density 1.5 becomes 2 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnWangjilListener {
        void onCancel(View v);
    }
}
