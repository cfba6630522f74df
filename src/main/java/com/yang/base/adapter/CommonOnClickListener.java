/*
 * Callback for a click on a view inside a list row that also passes the row's position.
 */
package com.yang.base.adapter;

import android.view.View;

/**
 * 适配器条目内控件的点击回调，带条目位置
 */
public interface CommonOnClickListener {

    void clickListener(View view, int position);
}
