/*
 * Shows a payment countdown in one TextView inflated from view_countdowntimer2. setTimer replaces
 * any running CountDownTimer with one that ticks every second, writes the remaining minutes and
 * seconds into the text and forwards each tick and the finish to an optional listener. cancelTimer
 * stops it; owners should call it when the view goes away, so ticks stop touching the text and the
 * listener.
 */
package com.torvelio.yearsculture.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvelio.yearsculture.R;

import java.text.DecimalFormat;

public class CountDownTimerView extends LinearLayout {
    private TextView timer_hour;

    private CountDownTimer timer;


    /**
     * Each constructor inflates the layout into this view and finds the text field, so the setters
     * below work whichever constructor ran.
     */
    public CountDownTimerView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_countdowntimer2, this);
        timer_hour = (TextView) findViewById(R.id.timer_time);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_countdowntimer2, this);
        timer_hour = (TextView) findViewById(R.id.timer_time);
    }

    public CountDownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_countdowntimer2, this);
        timer_hour = (TextView) findViewById(R.id.timer_time);
    }

    public void setBackgrounp(@DrawableRes int res) {
        timer_hour.setBackgroundResource(res);
    }

    public void setTextColor(@ColorInt int color) {
        timer_hour.setTextColor(color);
    }


    /**
     * Cancelling the previous timer first keeps two countdowns from writing into the same text.
     */
    public void setTimer(long time_second, CountDownTimerListener listener) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }


        // Runs for time_second seconds with a one-second interval; for zero seconds CountDownTimer
        // calls onFinish at start without any tick.
        timer = new CountDownTimer(time_second * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the partial second: 89,500 ms gives 89.
                millisUntilFinished = millisUntilFinished / 1000;   //时间转秒    millisUntilFinished 剩余秒速


                if (listener != null)
                    listener.onTick(millisUntilFinished);

                long dayTime = millisUntilFinished % (60 * 60 * 24);
                long longHour = dayTime / (60 * 60);//当天剩余的整小时数
                // Only minutes within the hour and seconds are shown: 3,725 seconds gives 3725 %
                // 3600 / 60 = 2 and 3725 % 60 = 5, displayed as 02 and 05, so whole hours are left
                // out.
                long longMin = millisUntilFinished % 3600 / 60;
                long longSen = millisUntilFinished % 60;
                String stringMin = toTwoNum(longMin);
                String stringSen = toTwoNum(longSen);

                timer_hour.setText("剩" + stringMin + "分" + stringSen + "秒自动关闭");
            }

            @Override
            public void onFinish() {
                timer_hour.setText("支付时间已过");
                if (listener != null)
                    listener.onFinish();
                timer.cancel();
            }
        };
        timer.cancel();
        timer.start();
    }

    /**
     * Pads to at least two digits: 5 becomes "05", while 123 stays "123".
     */
    public String toTwoNum(long num) {
        DecimalFormat decimalFormat = new DecimalFormat("00");
        return decimalFormat.format(num);
    }


    /**
     * 销毁定时器
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
