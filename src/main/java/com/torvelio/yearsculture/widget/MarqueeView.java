/*
 * Shows a list of one-line notices in a ViewFlipper, sliding the current one up and out while the
 * next slides in from below every three seconds. startWithList rebuilds one TextView per notice
 * and starts flipping only when there is more than one. Each TextView reports its own index to the
 * optional click listener.
 */
package com.torvelio.yearsculture.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚动的文字公告，每条一行，3 秒翻一条
 */
public class MarqueeView extends ViewFlipper {
    /**
     * Separate list holding the items last passed to startWithList, so later changes to the
     * caller's list don't alter what is shown.
     */
    private final List<CharSequence> notices = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Flips every 3000 ms, and each slide animation lasts 500 ms.
        setFlipInterval(3000);
        // The incoming notice moves from one full own height below (1f) into place (0f), and the
        // outgoing one moves up to -1f.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    /**
     * 设置并开始滚动；新列表替换旧内容（列表会被复制）
     */
    public void startWithList(List<CharSequence> list) {
        // Stops flipping and drops the old views first, so a null or empty list leaves the flipper
        // blank and stopped.
        stopFlipping();
        removeAllViews();
        notices.clear();
        if (list != null) {
            notices.addAll(list);
        }
        for (int i = 0; i < notices.size(); i++) {
            addView(createTextView(notices.get(i), i));
        }
        // A single notice is shown still, with no flipping.
        if (notices.size() > 1) {
            startFlipping();
        }
    }

    private TextView createTextView(CharSequence text, final int position) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(0xFF333333);
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // position is captured for each view, so the listener gets the notice's index in the list
        // given to startWithList.
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, (TextView) v);
                }
            }
        });
        return textView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
