package com.yang.base.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.yang.base.R;

/**
 * LoadingDialogInter的默认实现
 * <p>
 * A null context (after the screen is destroyed) or a finishing activity shows nothing. Dismissing
 * drops the dialog, so it holds no context afterwards.
 */
public class LoadingDialogInterImpl implements LoadingDialogInter {
    private static final String DEFAULT_MSG = "加载中...";
    private Dialog mDialog;
    // the context mDialog was made for
    private Context mDialogContext;

    @Override
    public void showLoadingDialog(Context context) {
        showLoadingDialog(context, DEFAULT_MSG);
    }

    @Override
    public void showLoadingDialog(Context context, String msg) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        if (mDialog == null || mDialogContext != context) {
            dismissLoadingDialog();
            mDialogContext = context;
            mDialog = new Dialog(context, R.style.base_core_loading_dialog);
            mDialog.setContentView(R.layout.base_core_loading_dialog);
            mDialog.setCanceledOnTouchOutside(false);
        }
        TextView textView = mDialog.findViewById(R.id.base_core_loading_text);
        textView.setText(msg == null || msg.isEmpty() ? DEFAULT_MSG : msg);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
            mDialogContext = null;
        }
    }
}
