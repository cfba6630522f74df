/*
 * Adds a single-colour divider after list items: below them in a vertical list and to their right
 * in a horizontal one. getItemOffsets reserves the divider's thickness after each item that should
 * have one, and onDraw paints a rectangle in that same place across the list's padded width or
 * height. Both rely on hasDivider, so they agree on which items get a divider. The last item is
 * skipped unless the constructor asked for it.
 */
package com.yang.base.adapter.rvadapter.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：条目之间画一条指定高度和颜色的线
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {

    private static final float DEFAULT_HEIGHT_DP = 1f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mDividerHeight;
    // 最后一个条目后面是否也画分割线
    private final boolean mShowLast;

    public ListItemDecoration(Context context, int colorRes) {
        this(context, DEFAULT_HEIGHT_DP, colorRes, false);
    }

    public ListItemDecoration(Context context, float heightDp, int colorRes) {
        this(context, heightDp, colorRes, false);
    }

    /**
     * @param heightDp 分割线高度（dp）
     * @param colorRes 颜色资源id
     * @param showLast true：最后一个条目下面也画分割线
     */
    public ListItemDecoration(Context context, float heightDp, int colorRes, boolean showLast) {
        // Rounded dp-to-pixel conversion with a floor of 1 px, so even a very small height still
        // shows.
        mDividerHeight = Math.max(1, Math.round(heightDp * context.getResources().getDisplayMetrics().density));
        mPaint.setColor(ContextCompat.getColor(context, colorRes));
        mPaint.setStyle(Paint.Style.FILL);
        mShowLast = showLast;
    }

    private boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Anything that is not a LinearLayoutManager counts as vertical; GridLayoutManager extends
        // LinearLayoutManager, so its orientation is read as well.
        return !(lm instanceof LinearLayoutManager) || ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.VERTICAL;
    }

    private boolean hasDivider(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Compares against the item count held in state: with 5 items and mShowLast false,
        // positions 0 to 3 get a divider and position 4 does not. A view with no adapter position
        // never gets one.
        return position != RecyclerView.NO_POSITION && (mShowLast || position < state.getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (isVertical(parent)) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean vertical = isVertical(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical) {
                // Starts just past the child's bottom margin, follows its vertical translation,
                // and runs across the list's width inside its padding.
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDividerHeight, mPaint);
            } else {
                // The horizontal case mirrors the vertical one, using the right margin and
                // translationX, and runs down the list's height inside its padding.
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop(), left + mDividerHeight, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
