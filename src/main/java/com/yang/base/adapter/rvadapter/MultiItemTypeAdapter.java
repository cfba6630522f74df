/*
 * A RecyclerView adapter that keeps its own item list and item click listener. Subclasses supply
 * the layout for each view type and the binding in convert. onCreateViewHolder inflates through
 * ViewHolder.createViewHolder. onBindViewHolder attaches the click handler, then calls convert
 * with the item at that position. Each mutator changes mDatas, then calls notifyDataSetChanged.
 */
package com.yang.base.adapter.rvadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.yang.base.adapter.rvadapter.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView适配器基类：持有数据和条目点击监听，条目布局与绑定由子类提供
 */
public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    /**
     * Starts empty. getAllData and getDatas return this same list, so edits through them skip the
     * refresh.
     */
    protected List<T> mDatas = new ArrayList<>();
    protected OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context) {
        mContext = context;
    }

    /**
     * 该类型条目的布局
     */
    protected abstract int getItemLayoutId(int viewType);

    protected abstract void convert(ViewHolder holder, T t, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType isn't overridden here, so viewType stays 0 unless a subclass overrides
        // it.
        return ViewHolder.createViewHolder(mContext, parent, getItemLayoutId(viewType));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // 点击回调的是数据位置（包装了头部时也不含头部）
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so setting it after binding still
                // takes effect.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder, position);
                }
            }
        });
        // convert gets the item at the same position the click reports.
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 追加数据并刷新
     */
    public void addAllData(List<T> data) {
        if (data != null) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(T item) {
        mDatas.add(item);
        notifyDataSetChanged();
    }

    /**
     * 插入到指定位置
     */
    public void addData(T item, int position) {
        // Later items shift up. A position equal to the size appends; a larger one throws
        // IndexOutOfBoundsException.
        mDatas.add(position, item);
        // A full refresh is used, not a per-item insert notice, so no insert animation runs.
        notifyDataSetChanged();
    }

    public void clearData() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 适配器持有的数据集合本身
     */
    public List<T> getAllData() {
        return mDatas;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public T getDataByPosition(int position) {
        return mDatas.get(position);
    }

    public interface OnItemClickListener {
        /**
         * holder is typed as the base RecyclerView.ViewHolder, so listeners must cast it to use
         * this package's ViewHolder.
         */
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
