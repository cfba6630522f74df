/*
 * A focusable, wrap-content PopupWindow that closes on an outside touch or the back key. It is
 * built through a Builder that supplies the content view and an optional animation style.
 */
package com.yang.base.widgets.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow：点击外部或返回键关闭，用Builder创建
 */
public class BasePopupWindow extends PopupWindow {

    private BasePopupWindow(View contentView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set, even though it is transparent, so that outside touches and
        // the back key can dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public static class Builder {

        private View mContentView;
        /**
         * -1 means no animation style was given. In that case create leaves the popup's default
         * animation in place.
         */
        private int mAnimationStyle = -1;

        public Builder() {
        }

        public Builder setContentView(View contentView) {
            mContentView = contentView;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            mAnimationStyle = animationStyle;
            return this;
        }

        public BasePopupWindow create() {
            // The content view is passed as it was set. Calling create before setContentView gives
            // a popup with no content.
            BasePopupWindow popupWindow = new BasePopupWindow(mContentView);
            if (mAnimationStyle != -1) {
                popupWindow.setAnimationStyle(mAnimationStyle);
            }
            return popupWindow;
        }
    }
}
