/*
 * Callback that receives the four wheel positions and the picker's root view when returnData runs.
 */
package com.torvelio.yearsculture.utils.picker;

import android.view.View;

/**
 * 四级选择器的选中回调，参数为四个滚轮的位置
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, int options4, View v);
}
