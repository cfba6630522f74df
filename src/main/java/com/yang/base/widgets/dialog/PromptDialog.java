/*
 * A dialog at 80% of the screen width that shows a message with cancel and confirm buttons. Either
 * button dismisses the dialog first and then notifies the listener, if one is set.
 */
package com.yang.base.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.yang.base.R;

/**
 * 提示弹窗：提示内容加取消、确定按钮
 */
public class PromptDialog extends BaseDialog {

    /**
     * Optional. While it is null, both buttons still dismiss the dialog.
     */
    private OnDialogClickListener mListener;

    public PromptDialog(Context context, String message) {
        super(context);
        setWidthPercent(0.8f);
        TextView tvMessage = getView(R.id.base_ui_prompt_message);
        tvMessage.setText(message);
        getView(R.id.base_ui_prompt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel();
                }
            }
        });
        getView(R.id.base_ui_prompt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onConfirm();
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.base_ui_dialog_prompt;
    }

    /**
     * 隐藏取消按钮，只留确定
     */
    public void hiddenCancel() {
        // Both views become GONE, so they take up no space and only the confirm button remains.
        getView(R.id.base_ui_prompt_cancel).setVisibility(View.GONE);
        getView(R.id.base_ui_prompt_divider).setVisibility(View.GONE);
    }

    /**
     * 标题栏显示与否（默认GONE）
     */
    public void setTitleVisible(int visibility) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE, not a boolean.
        getView(R.id.base_ui_prompt_title).setVisibility(visibility);
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        mListener = listener;
    }

    public interface OnDialogClickListener {
        void onCancel();

        void onConfirm();
    }
}
