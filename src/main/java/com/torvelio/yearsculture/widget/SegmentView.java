/*
 * A two-part toggle with two text segments side by side. The selected one is filled gold with
 * white text, the other is white with gold text, and both have a gold border. A tap selects its
 * segment and then tells the listener 0 for left or 1 for right. The left segment starts selected,
 * and rightClick selects the right one without a callback.
 */
package com.torvelio.yearsculture.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 左右两段的切换按钮，position 0 = 左，1 = 右
 */
public class SegmentView extends LinearLayout {
    /**
     * One gold shade used for the border, the selected fill and the unselected text.
     */
    private static final int COLOR = 0xFFD4A550;
    private final TextView leftTextView;
    private final TextView rightTextView;
    private OnSegmentViewClickListener listener;

    public SegmentView(Context context) {
        this(context, null);
    }

    public SegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        leftTextView = createText(context);
        rightTextView = createText(context);
        // Each segment is as wide as its text plus 12 dp padding on each side, so the two may
        // differ in width.
        addView(leftTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(rightTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        leftTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restyles before notifying, so the listener runs with the new selection already
                // shown.
                select(0);
                if (listener != null) {
                    listener.onSegmentViewClick(v, 0);
                }
            }
        });
        rightTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(1);
                if (listener != null) {
                    listener.onSegmentViewClick(v, 1);
                }
            }
        });
        select(0);
    }

    private TextView createText(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, 0, pad, 0);
        return tv;
    }

    private void select(int position) {
        style(leftTextView, position == 0, true);
        // Both segments are restyled on each call, so position 0 or 1 leaves exactly one looking
        // selected, and any other value leaves neither selected.
        style(rightTextView, position == 1, false);
    }

    private void style(TextView tv, boolean selected, boolean left) {
        // Builds a new drawable on every call, so the two segments never share a background
        // object.
        float r = 4 * getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        // The stroke is 1 dp in pixels but never less than 1 px.
        bg.setStroke(Math.max(1, (int) (getResources().getDisplayMetrics().density)), COLOR);
        bg.setColor(selected ? COLOR : 0xFFFFFFFF);
        // Radii run top-left, top-right, bottom-right, bottom-left as x, y pairs. The left segment
        // rounds its outer left corners, and the right segment rounds its outer right corners.
        bg.setCornerRadii(left ? new float[]{r, r, 0, 0, 0, 0, r, r} : new float[]{0, 0, r, r, r, r, 0, 0});
        tv.setBackground(bg);
        tv.setTextColor(selected ? 0xFFFFFFFF : COLOR);
    }

    /**
     * 设置文字
     *
     * @param position 0 左，1 右
     */
    public void setSegmentText(String text, int position) {
        (position == 0 ? leftTextView : rightTextView).setText(text);
    }

    /**
     * 选中右边（不回调监听）
     */
    public void rightClick() {
        select(1);
    }

    public void setOnSegmentViewClickListener(OnSegmentViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnSegmentViewClickListener {
        void onSegmentViewClick(View v, int position);
    }
}
