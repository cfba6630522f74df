/*
 * A single-layout MultiItemTypeAdapter: it stores one layout id and returns it for every view
 * type, so subclasses only write convert.
 */
package com.yang.base.adapter.rvadapter;

import android.content.Context;

import com.yang.base.adapter.rvadapter.base.ViewHolder;

/**
 * 单一布局的RecyclerView通用适配器：每个条目加载layoutId，由convert绑定数据
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    protected int mLayoutId;

    public CommonAdapter(Context context, int layoutId) {
        super(context);
        mLayoutId = layoutId;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // viewType is ignored, so every row shares mLayoutId.
        return mLayoutId;
    }

    @Override
    protected abstract void convert(ViewHolder holder, T t, int position);
}
