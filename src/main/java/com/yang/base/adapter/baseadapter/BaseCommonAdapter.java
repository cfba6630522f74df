/*
 * A ListView or GridView adapter over one row layout. getView reuses or inflates a row through
 * BaseViewHolder and hands it, with the item, to the subclass's convert. The data list is shared
 * state: each mutator changes it, then calls notifyDataSetChanged so the list redraws.
 */
package com.yang.base.adapter.baseadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView通用适配器：每个条目加载layoutId，由convert绑定数据
 */
public abstract class BaseCommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;

    public BaseCommonAdapter(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    /**
     * @param data 初始数据，直接作为适配器的数据集合（null则新建）
     */
    public BaseCommonAdapter(Context context, int layoutId, List<T> data) {
        mContext = context;
        mLayoutId = layoutId;
        // The caller's list is kept as is, so changes made to it elsewhere appear here after the
        // next refresh.
        mDatas = data == null ? new ArrayList<T>() : data;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every row uses the same layoutId, so any recycled convertView holds a matching
        // BaseViewHolder.
        BaseViewHolder holder = BaseViewHolder.get(mContext, convertView, parent, mLayoutId);
        // convert runs for new and reused rows alike, so it must set every view it uses or old
        // values stay visible.
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    protected abstract void convert(BaseViewHolder holder, T item, int position);

    /**
     * 追加数据并刷新
     */
    public void addAllData(List<T> data) {
        if (data != null) {
            mDatas.addAll(data);
        }
        // The list refreshes even when data is null.
        notifyDataSetChanged();
    }

    public void addData(T item) {
        mDatas.add(item);
        notifyDataSetChanged();
    }

    public void clearData() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        // An int argument picks the remove-by-index overload. An index out of range throws
        // IndexOutOfBoundsException.
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 适配器持有的数据集合本身（修改后需notifyDataSetChanged）
     */
    public List<T> getAllData() {
        // Edits made through this list skip notifyDataSetChanged.
        return mDatas;
    }

    public T getDataByPosition(int position) {
        return mDatas.get(position);
    }
}
