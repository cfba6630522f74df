/*
 * Helpers for a RecyclerView placed inside a ScrollView. One turns off the list's own nested
 * scrolling and focus. The other supplies a vertical linear layout manager that refuses to scroll,
 * so the outer view does all the scrolling.
 */
package com.torvelio.yearsculture.widget.utis;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView 嵌套在 ScrollView 中的处理
 */
public class RvUtil {

    /**
     * 解决嵌套滑动冲突：交给外层 ScrollView 滑动，列表完整测量
     */
    public static void solveNestQuestion(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // A non-focusable list can't take focus and pull the outer ScrollView to itself.
        recyclerView.setFocusable(false);
    }

    /**
     * 不自己滚动的竖向 LayoutManager
     */
    public static RecyclerView.LayoutManager getLayoutManager(Context context) {
        return new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                // Returning false blocks vertical scroll gestures on the list and leaves them to
                // the outer scroller.
                return false;
            }
        };
    }
}
