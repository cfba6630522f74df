/*
 * A ScrollView that passes each scroll position change to one registered ScrollViewChange
 * listener. Setting a new listener replaces the old one, and null stops the reports.
 */
package com.torvelio.yearsculture.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滑动距离的 ScrollView（标题栏渐变用）
 */
public class GradationScrollView extends ScrollView {
    private ScrollViewChange scrollViewChange;

    public GradationScrollView(Context context) {
        super(context);
    }

    public GradationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollViewChange(ScrollViewChange scrollViewChange) {
        this.scrollViewChange = scrollViewChange;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // Runs after the base class has updated its scroll state, so the listener gets the new x
        // and y along with the previous ones.
        if (scrollViewChange != null) {
            scrollViewChange.onScrollViewChange(x, y, oldx, oldy);
        }
    }

    public interface ScrollViewChange {
        void onScrollViewChange(int x, int y, int oldx, int oldy);
    }
}
