/*
 * Passes item clicks to safeClick but drops any that arrive within 1000 ms of the last click it
 * accepted.
 */
package com.torvelio.yearsculture.widget.click;

import android.view.View;
import android.widget.AdapterView;

/**
 * 防止快速重复点击的条目点击监听
 */
public abstract class OnItemSafeClickListener implements AdapterView.OnItemClickListener {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            // Dropped clicks don't reset the window. With taps every 600 ms, the ones at 0 and
            // 1200 pass and the one at 600 is dropped.
            lastClickTime = now;
            safeClick(parent, view, position, id);
        }
    }

    public abstract void safeClick(AdapterView<?> parent, View view, int position, long id);
}
