/*
 * Wraps one RecyclerView item view and caches its child lookups by view id, so binding the same
 * item again does not search the view tree again. Each setter finds its target through getView and
 * returns this, so callers can chain several updates on one item. A holder is built either from an
 * item view that already exists or from a layout id inflated against the parent.
 */
package com.yang.base.adapter.rvadapter.base;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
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
 * RecyclerView通用ViewHolder，缓存findViewById的结果
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Filled lazily by getView and never cleared, so it assumes the item's children keep their ids
     * for as long as the holder lives.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final Context mContext;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
    }

    public static ViewHolder createViewHolder(Context context, View itemView) {
        return new ViewHolder(context, itemView);
    }

    public static ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false because RecyclerView adds the item view itself; passing the parent
        // still lets the layout's own layout params apply.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView);
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A stored null looks the same as a miss to this check, so an id that is not found is
        // searched for again on every call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong widget type fails with ClassCastException
        // where the caller assigns the result, not here.
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * true：VISIBLE，false：GONE
     */
    public ViewHolder setVisible(int viewId, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its space.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * @param textColor 颜色值（不是资源id）
     */
    public ViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public ViewHolder setBackgroundResource(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public ViewHolder setChecked(int viewId, boolean checked) {
        Checkable view = getView(viewId);
        view.setChecked(checked);
        return this;
    }

    /**
     * 文字加删除线（原价）
     */
    public ViewHolder setFlags(int viewId) {
        TextView view = getView(viewId);
        // ORs the flags into the current paint flags, so flags already set, such as underline,
        // stay on; invalidate then redraws with the new paint.
        view.getPaint().setFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        view.invalidate();
        return this;
    }

    /**
     * 控件点击，回调时带上条目位置
     */
    public ViewHolder setOnClickListener(int viewId, final int position, final CommonOnClickListener listener) {
        // The position passed back is the one given at bind time. A null listener makes the click
        // do nothing.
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

    public ViewHolder loadImage(Context context, String url, int viewId) {
        ImageView view = getView(viewId);
        // Uses the context passed in here, not the holder's mContext.
        GlideUtil.loadImg(context, url, view);
        return this;
    }
}
