/*
 * Draws grid dividers by reserving space around each item and then painting that space in one
 * colour. getItemOffsets splits the divider width inside each row so that every column gives up
 * the same total width, and gives every item a bottom gap of one divider. onDraw then fills the
 * band between each child's decorated bounds and its own translated edges. The column index comes
 * from grid or staggered layout params when there are any, and otherwise from the adapter
 * position.
 */
package com.yang.base.adapter.rvadapter.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 网格分割线：列之间和行之间画指定宽度和颜色的线
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private static final float DEFAULT_DIVIDER_DP = 1f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mDivider;

    public GridItemDecoration(Context context) {
        this(context, DEFAULT_DIVIDER_DP, android.R.color.darker_gray);
    }

    /**
     * @param dividerDp 分割线宽度（dp）
     * @param colorRes  颜色资源id
     */
    public GridItemDecoration(Context context, float dividerDp, int colorRes) {
        // Rounds the dp-to-pixel value but never goes below 1 px: 0.3dp at density 1.5 gives 0.45,
        // which rounds to 0 and becomes 1.
        mDivider = Math.max(1, Math.round(dividerDp * context.getResources().getDisplayMetrics().density));
        mPaint.setColor(ContextCompat.getColor(context, colorRes));
        mPaint.setStyle(Paint.Style.FILL);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            return ((GridLayoutManager) lm).getSpanCount();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) lm).getSpanCount();
        }
        // Any other layout manager, a plain linear one included, counts as a single column.
        return 1;
    }

    private int getSpanIndex(View view, RecyclerView parent, int position, int spanCount) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            // A full-row item is put in column 0, so with mDivider 3 and spanCount 3 it gets left
            // 0 and right 2.
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            // 占满一行的条目（如头部）按第0列处理
            return lp.getSpanSize() == spanCount ? 0 : lp.getSpanIndex();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        // This is only reached for non-grid managers, where getSpanCount returned 1, so the result
        // is always 0.
        return position % spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view that is being removed has no adapter position, so it gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = getSpanCount(parent);
        int column = getSpanIndex(view, parent, position, spanCount);
        // 每列左右偏移之和相同，保证各列等宽
        int left = column * mDivider / spanCount;
        int right = mDivider - (column + 1) * mDivider / spanCount;
        // Every item gets a bottom gap, the last row included, and no item gets a top gap.
        outRect.set(left, 0, right, mDivider);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // One Rect is reused for all children, so no allocation happens per child on each draw.
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // bounds include the decoration offsets and margins, while left to bottom below are
            // the child's own edges shifted by its translation.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            int left = child.getLeft() + Math.round(child.getTranslationX());
            int top = child.getTop() + Math.round(child.getTranslationY());
            int right = child.getRight() + Math.round(child.getTranslationX());
            int bottom = child.getBottom() + Math.round(child.getTranslationY());
            // 填充条目四周的偏移区域
            c.drawRect(bounds.left, bounds.top, left, bounds.bottom, mPaint);
            c.drawRect(right, bounds.top, bounds.right, bounds.bottom, mPaint);
            // The left and right bands cover the full height, while the bottom and top bands run
            // only between the child's left and right edges, so the corners are not painted twice.
            c.drawRect(left, bottom, right, bounds.bottom, mPaint);
            c.drawRect(left, bounds.top, right, top, mPaint);
        }
    }
}
