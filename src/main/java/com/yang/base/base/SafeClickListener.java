package com.yang.base.base;

import android.view.View;

/**
 * 防止快速重复点击的点击监听
 * <p>
 * A click within 300 ms of the previous one on the same listener is dropped, the same interval
 * SuperActivity.isFastClick uses.
 */
public abstract class SafeClickListener implements View.OnClickListener {
    private static final int MIN_CLICK_DELAY_TIME = 300;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            safeClick(v);
        }
    }

    public abstract void safeClick(View v);
}
