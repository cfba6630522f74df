/*
 * Row holder for BaseCommonAdapter. It inflates the layout once, stores itself in the row's tag
 * and caches child views by id in a SparseArray, so later lookups skip findViewById. Each setter
 * fetches a child through getView, applies one change and returns the holder for chaining.
 */
package com.yang.base.adapter.baseadapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.glide.GlideUtil;

/**
 * ListView/GridView条目的ViewHolder，缓存findViewById的结果
 */
public class BaseViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    private BaseViewHolder(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get finds this holder again when the row is recycled.
        mConvertView.setTag(this);
    }

    /**
     * 复用convertView中的holder，没有则新建
     */
    public static BaseViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new BaseViewHolder(context, parent, layoutId);
        }
        // No position is stored here; callers pass it to the setters that need it.
        return (BaseViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // A null result is stored, but get returns null for it again, so missing ids are
            // searched on each call.
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, String text) {
        // The cast in getView is unchecked, so a view of the wrong type fails here at the
        // assignment with ClassCastException.
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * true：VISIBLE，false：GONE
     */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        // GONE also removes the view from layout; INVISIBLE is not used.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setChecked(int viewId, boolean checked) {
        // Works for any view that implements Checkable, such as a CheckBox.
        Checkable view = getView(viewId);
        view.setChecked(checked);
        return this;
    }

    /**
     * 控件点击，回调时带上条目位置
     */
    public BaseViewHolder setOnClickListener(int viewId, final int position, final CommonOnClickListener listener) {
        // Each bind replaces the listener, so a recycled row reports the position from its latest
        // bind.
        getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickListener(v, position);
                }
            }
        });
        return this;
    }

    public BaseViewHolder loadImage(Context context, String url, int viewId) {
        ImageView view = getView(viewId);
        GlideUtil.loadImg(context, url, view);
        return this;
    }
}
