/*
 * Shared helpers for the wrapping adapters. onAttachedToRecyclerView first tells the inner adapter
 * it was attached. For a grid, it then replaces the span size lookup with one that gives a full
 * row to positions the wrapper names and asks the previous lookup about all other positions.
 * forwardChanges subscribes the wrapper to the inner adapter, so every kind of change there
 * becomes a full notifyDataSetChanged on the wrapper.
 */
package com.yang.base.adapter.rvadapter.wrapper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 包装适配器共用：网格布局中让包装的条目（头部、空布局）占满一行，并把内层适配器的数据变化转给包装者
 */
class WrapperUtils {

    /**
     * A callback the wrapper supplies to say which of its positions take a whole grid row.
     */
    interface FullSpan {
        boolean isFullSpan(int position);
    }

    static void onAttachedToRecyclerView(RecyclerView.Adapter innerAdapter, RecyclerView recyclerView, final FullSpan fullSpan) {
        innerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The lookup already set on the manager is kept so that other positions keep their
            // sizes; it receives the wrapper's position unchanged.
            final GridLayoutManager.SpanSizeLookup old = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (fullSpan.isFullSpan(position)) {
                        return gridLayoutManager.getSpanCount();
                    }
                    // Falls back to a width of 1 when the manager had no lookup.
                    return old == null ? 1 : old.getSpanSize(position);
                }
            });
        }
    }

    static void forwardChanges(RecyclerView.Adapter innerAdapter, final RecyclerView.Adapter wrapper) {
        // Every range event becomes a full refresh because the wrapper's positions differ from the
        // inner ones by the header count or the empty row, so ranges cannot be passed on as they
        // are.
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                wrapper.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                wrapper.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                wrapper.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                wrapper.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                wrapper.notifyDataSetChanged();
            }
        });
    }
}
