/*
 * Row holder for CommonAdapter, adding chainable setters for text, text color and clicks on top of
 * ViewHolders. Instances come only from get. That method builds a holder for a new row or takes
 * the one stored in a recycled row's tag.
 */
package com.torvelio.yearsculture.ui.huan.address;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvelio.yearsculture.widget.ViewHolders;

/**
 * huan.address.CommonAdapter 的条目 ViewHolder：widget.ViewHolders 加上设置文字、颜色和点击
 */
public class ViewHolder extends ViewHolders {

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        super(context, parent, layoutId, position);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        // A recycled view must carry a ViewHolder of this class as its tag, or the cast throws.
        // The position is updated because the holder now serves another row.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    /**
     * 点击 viewId 时回调 listener，带上条目位置
     */
    public ViewHolder setOnClickListener(int viewId, final int position, final CommonListener listener) {
        // Replaces any listener set on this view for an earlier row and reports the position given
        // at bind time. A null listener makes clicks do nothing.
        getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.commonListener(v, position);
                }
            }
        });
        return this;
    }
}
