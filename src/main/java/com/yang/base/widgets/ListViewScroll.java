/*
 * A ListView that measures to the full height of all its items. It is meant to be placed inside a
 * scrolling parent instead of scrolling itself.
 */
package com.yang.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 嵌在ScrollView中的ListView：高度展开显示全部条目
 */
public class ListViewScroll extends ListView {

    public ListViewScroll(Context context) {
        super(context);
    }

    public ListViewScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces the parent's height constraint with a huge AT_MOST bound. The two-bit shift
        // keeps the size clear of the bits that MeasureSpec uses for the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
