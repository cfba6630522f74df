/*
 * Inflates a list row once and caches its child views by id, so a reused row skips repeated
 * lookups. get either inflates a new row or recovers the holder stored in a recycled row's tag and
 * refreshes its position. getView then serves children from the cache.
 */
package com.torvelio.yearsculture.widget;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * CommonAdapters 的条目 ViewHolder，缓存 findViewById
 */
public class ViewHolders {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    protected int mPosition;

    protected ViewHolders(Context context, ViewGroup parent, int layoutId, int position) {
        mPosition = position;
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get finds this holder again, because get casts a recycled row's tag
        // straight back to ViewHolders.
        mConvertView.setTag(this);
    }

    public static ViewHolders get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolders(context, parent, layoutId, position);
        }
        ViewHolders holder = (ViewHolders) convertView.getTag();
        // One holder serves many positions over its life, so the position is overwritten on each
        // reuse.
        holder.mPosition = position;
        return holder;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // A missing id is stored as null, and get returns null for it again, so the lookup
            // repeats on later calls.
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }
}
