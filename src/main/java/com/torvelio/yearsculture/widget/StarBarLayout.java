/*
 * Wraps a StarBar that ignores touch and rounds up to whole stars, placed in a horizontal layout
 * and centred vertically.
 */
package com.torvelio.yearsculture.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * 只读的一排五星，点亮 n 颗
 */
public class StarBarLayout extends LinearLayout {
    private final StarBar starBar;

    public StarBarLayout(Context context) {
        this(context, null);
    }

    public StarBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        starBar = new StarBar(context);
        starBar.setClick(false);
        starBar.setIntegerMark(true);
        addView(starBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setStarCount(int count) {
        // Sets the number of lit stars as the mark, not the number of stars, clamped to the bar's
        // default of five.
        starBar.setStarMark(count);
    }
}
