/*
 * Wraps another adapter and puts added header views before its items, shifting every inner
 * position by the header count. Headers are stored in a sparse array keyed by view type from
 * 100000 upward, so positions 0 to count-1 map to those types in the order the headers were added.
 * Header holders wrap the stored view and are never bound. Every other position is handed to the
 * inner adapter with the header count subtracted.
 */
package com.yang.base.adapter.rvadapter.wrapper;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.yang.base.adapter.rvadapter.base.ViewHolder;

/**
 * 给适配器加头部View的包装：头部在前，内层适配器的数据不变
 */
public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int BASE_ITEM_TYPE_HEADER = 100000;

    private final SparseArray<View> mHeaderViews = new SparseArray<>();
    private final RecyclerView.Adapter mInnerAdapter;

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
        WrapperUtils.forwardChanges(adapter, this);
    }

    /**
     * 按添加顺序排在列表最前
     */
    public void addHeaderView(View view) {
        // The key is 100000 plus the header count before adding: the first header gets 100000 and
        // the second 100001, so ascending key order matches the order of adding.
        mHeaderViews.put(mHeaderViews.size() + BASE_ITEM_TYPE_HEADER, view);
        notifyDataSetChanged();
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    private boolean isHeaderViewPos(int position) {
        return position < getHeadersCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderViewPos(position)) {
            // keyAt returns keys in ascending order, so keyAt(position) is the type of the header
            // at that position.
            return mHeaderViews.keyAt(position);
        }
        return mInnerAdapter.getItemViewType(position - getHeadersCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type found among the header keys is treated as a header, so the inner adapter's view
        // types must not equal one of them.
        View header = mHeaderViews.get(viewType);
        if (header != null) {
            return ViewHolder.createViewHolder(parent.getContext(), header);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderViewPos(position)) {
            return;
        }
        // Example: with 2 headers, wrapper position 5 binds inner position 3.
        mInnerAdapter.onBindViewHolder(holder, position - getHeadersCount());
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + mInnerAdapter.getItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        WrapperUtils.onAttachedToRecyclerView(mInnerAdapter, recyclerView, new WrapperUtils.FullSpan() {
            @Override
            public boolean isFullSpan(int position) {
                // In a grid, header rows span the full width.
                return isHeaderViewPos(position);
            }
        });
    }
}
