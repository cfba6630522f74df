package com.torvelio.yearsculture.widget.suspensionfab;

import android.widget.ImageView;

/**
 * 子按钮点击，tag 为 FabAttributes 设置的 tag
 */
public interface OnFabClickListener {
    void onFabClick(ImageView fab, Object tag);
}
