/*
 * Base class for dialogs built from a layout. The constructor applies a shared style and inflates
 * the subclass's layout, so subclass constructors can look up views right away. Helpers set the
 * window's gravity, animation and width, and dismissing with the back key can be turned off.
 */
package com.yang.base.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.yang.base.R;

/**
 * 布局弹窗基类：创建时即加载getLayoutResId()，之后可直接getView
 */
public abstract class BaseDialog extends Dialog {

    // 返回键能否关闭
    private boolean mCanCancelBack = true;

    public BaseDialog(Context context) {
        super(context, R.style.BaseUiDialog);
        // getLayoutResId is called from the base constructor, before subclass fields are
        // initialised. Implementations must therefore return a constant and must not read instance
        // state.
        setContentView(getLayoutResId());
    }

    /**
     * 弹窗布局
     */
    public abstract int getLayoutResId();

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // The cast is unchecked. Asking for the wrong view type fails with ClassCastException at
        // the caller's assignment.
        return (T) findViewById(viewId);
    }

    /**
     * 弹窗位置，如Gravity.BOTTOM、Gravity.CENTER
     */
    public void setGravity(int gravity) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
    }

    /**
     * 进出动画
     */
    public void setAnimation(int styleRes) {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(styleRes);
        }
    }

    /**
     * 返回键能否关闭弹窗
     */
    public void setCanCancelBack(boolean canCancelBack) {
        mCanCancelBack = canCancelBack;
    }

    /**
     * 点击弹窗外部能否关闭
     */
    public void setCanCancel(boolean canCancel) {
        setCanceledOnTouchOutside(canCancel);
    }

    /**
     * 弹窗宽度占屏幕宽度的比例
     */
    public void setWidthPercent(float percent) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is a fraction of the display width in pixels: 0.8 on a 1080-pixel-wide
            // screen gives 864.
            lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * percent);
            window.setAttributes(lp);
        }
    }

    @Override
    public void onBackPressed() {
        // When disabled, the back press is swallowed and the dialog stays open. Cancelling by
        // touching outside is controlled separately through setCanCancel.
        if (mCanCancelBack) {
            super.onBackPressed();
        }
    }
}
