/*
 * Shows a loading dialog on a given context, optionally with text, and dismisses it.
 */
package com.yang.base.base;

import android.content.Context;

/**
 * loading弹窗
 */
public interface LoadingDialogInter {

    void showLoadingDialog(Context context);

    void showLoadingDialog(Context context, String msg);

    void dismissLoadingDialog();
}
