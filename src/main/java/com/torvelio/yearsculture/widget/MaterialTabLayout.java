/*
 * Extends TabLayout with two optional extras: a one-pixel line along the bottom edge, drawn once
 * setBottomLineColor is called, and equal left and right margins on tab views. The margin is
 * stored in pixels. It is applied to the tabs present when setTabMargin runs and to each tab added
 * later through addTab.
 */
package com.torvelio.yearsculture.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * TabLayout，可设置底部分割线颜色和 tab 左右间距
 */
public class MaterialTabLayout extends TabLayout {
    private final Paint linePaint = new Paint();
    private boolean drawBottomLine = false;
    /**
     * -1 means no margin is set, and addTab leaves margins alone until setTabMargin stores a value
     * of 0 or more.
     */
    private int tabMargin = -1;

    public MaterialTabLayout(Context context) {
        this(context, null);
    }

    public MaterialTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default, and without this the bottom line would never be
        // drawn.
        setWillNotDraw(false);
        linePaint.setStrokeWidth(1);
    }

    /**
     * 底部分割线颜色
     */
    public void setBottomLineColor(int color) {
        linePaint.setColor(color);
        drawBottomLine = true;
        invalidate();
    }

    /**
     * 每个 tab 左右的间距 (dp)
     */
    public void setTabMargin(int marginDp) {
        // Converts dp to px with truncation: 5 dp at density 1.5 gives 7 px. With no children yet,
        // the value is only stored for later addTab calls.
        tabMargin = (int) (marginDp * getResources().getDisplayMetrics().density);
        if (getChildCount() > 0) {
            // The first child is treated as the strip that holds one view per tab.
            ViewGroup strip = (ViewGroup) getChildAt(0);
            for (int i = 0; i < strip.getChildCount(); i++) {
                applyMargin(strip.getChildAt(i));
            }
        }
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        if (tabMargin >= 0 && getChildCount() > 0) {
            applyMargin(((ViewGroup) getChildAt(0)).getChildAt(position));
        }
    }

    private void applyMargin(View tabView) {
        if (tabView != null && tabView.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams lp = (MarginLayoutParams) tabView.getLayoutParams();
            lp.leftMargin = tabMargin;
            lp.rightMargin = tabMargin;
            tabView.setLayoutParams(lp);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawBottomLine) {
            // With a 1 px stroke centred on y, height - 0.5 keeps the line inside the last pixel
            // row. Adding getScrollX keeps it under the visible part when the tabs scroll
            // sideways.
            float y = getHeight() - 0.5f;
            canvas.drawLine(getScrollX(), y, getScrollX() + getWidth(), y, linePaint);
        }
    }
}
