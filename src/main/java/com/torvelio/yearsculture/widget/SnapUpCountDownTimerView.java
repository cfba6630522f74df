/*
 * Shows a countdown as hours, minutes and seconds in three dark rounded boxes separated by colons.
 * setTime stores the total in seconds and redraws without running. start posts a tick on the view
 * that lowers the count by one each second and stops posting at zero. Any pending tick is removed
 * on setTime, on start and when the view leaves the window.
 */
package com.torvelio.yearsculture.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * 限时秒杀倒计时 时:分:秒，start() 后每秒减一，到 0 停止
 */
public class SnapUpCountDownTimerView extends LinearLayout {
    private final TextView tvHour;
    private final TextView tvMinute;
    private final TextView tvSecond;
    /**
     * Seconds left, which setTime keeps at 0 or more.
     */
    private long remainSeconds;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The decrement and the reschedule are checked separately, so a tick arriving at 0
            // changes nothing and posts no further tick.
            if (remainSeconds > 0) {
                remainSeconds--;
                showTime();
            }
            if (remainSeconds > 0) {
                postDelayed(this, 1000);
            }
        }
    };

    public SnapUpCountDownTimerView(Context context) {
        this(context, null);
    }

    public SnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvHour = addBox(context);
        addColon(context);
        tvMinute = addBox(context);
        addColon(context);
        tvSecond = addBox(context);
        showTime();
    }

    private TextView addBox(Context context) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setTextColor(0xFFFFFFFF);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (3 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, 0, pad, 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFF333333);
        bg.setCornerRadius(pad);
        tv.setBackground(bg);
        addView(tv);
        return tv;
    }

    private void addColon(Context context) {
        TextView tv = new TextView(context);
        tv.setText(":");
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setTextColor(0xFF333333);
        int pad = (int) (2 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, 0, pad, 0);
        addView(tv);
    }

    /**
     * 设置剩余时间（不开始计时）
     */
    public void setTime(int hour, int minute, int second) {
        removeCallbacks(tick);
        // The math is done in long. For example, 1 h 2 min 5 s gives 3725 seconds, and a negative
        // total becomes 0.
        remainSeconds = Math.max(0, hour * 3600L + minute * 60L + second);
        showTime();
    }

    /**
     * 开始倒计时
     */
    public void start() {
        removeCallbacks(tick);
        if (remainSeconds > 0) {
            // The first decrement comes one second after start, not immediately.
            postDelayed(tick, 1000);
        }
    }

    private void showTime() {
        // 3725 s shows as 01, 02, 05. Hours are not capped, so 100 h shows three digits.
        tvHour.setText(String.format(Locale.CHINA, "%02d", remainSeconds / 3600));
        tvMinute.setText(String.format(Locale.CHINA, "%02d", remainSeconds % 3600 / 60));
        tvSecond.setText(String.format(Locale.CHINA, "%02d", remainSeconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching drops the pending tick, and the count stays where it was until start is called
        // again.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
