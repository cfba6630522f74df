/*
 * A placeholder view whose height always matches the system status bar. Its width follows the
 * parent's measure spec.
 */
package com.yang.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 状态栏占位View，高度等于状态栏高度
 */
public class StatusBarView extends View {

    public StatusBarView(Context context) {
        this(context, null);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int getStatusBarHeight() {
        // Looks up the platform dimen by name. getIdentifier returns 0 when the name is absent,
        // which makes the view zero height.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height ignores heightMeasureSpec entirely, so layout_height in XML has no effect.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getStatusBarHeight());
    }
}
