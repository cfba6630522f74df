/*
 * Wraps another adapter and, when an empty view has been set and the inner adapter has no items,
 * shows exactly one item built from that view. Every adapter callback checks isEmpty first and
 * otherwise passes straight through to the inner adapter with the same position. Changes in the
 * inner adapter's data reach this wrapper as full refreshes.
 */
package com.yang.base.adapter.rvadapter.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.yang.base.adapter.rvadapter.base.ViewHolder;

/**
 * 空布局包装：内层适配器没有数据时显示设置的空布局
 */
public class EmptyWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_TYPE_EMPTY = Integer.MAX_VALUE - 1;

    private final RecyclerView.Adapter mInnerAdapter;
    private View mEmptyView;

    public EmptyWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
        WrapperUtils.forwardChanges(adapter, this);
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        // A full refresh is needed because the item count may switch between 1 and the inner
        // adapter's count.
        notifyDataSetChanged();
    }

    private boolean isEmpty() {
        return mEmptyView != null && mInnerAdapter.getItemCount() == 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmpty()) {
            return ITEM_TYPE_EMPTY;
        }
        return mInnerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isEmpty()) {
            // Wraps the same mEmptyView instance each time rather than inflating a new view.
            return ViewHolder.createViewHolder(parent.getContext(), mEmptyView);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isEmpty()) {
            // There is nothing to bind; the empty view is shown as it was set.
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        if (isEmpty()) {
            // A single row for the empty view.
            return 1;
        }
        return mInnerAdapter.getItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Empty-type holders are kept out of the recycled pool, since each one wraps the single
        // mEmptyView instance.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(ITEM_TYPE_EMPTY, 0);
        WrapperUtils.onAttachedToRecyclerView(mInnerAdapter, recyclerView, new WrapperUtils.FullSpan() {
            @Override
            public boolean isFullSpan(int position) {
                // In a grid, the empty item fills the whole row.
                return isEmpty();
            }
        });
    }
}
