/*
 * Opens demo dialogs from buttons, with the activity itself as the one click listener, telling
 * buttons apart by view id in onClick. The prompt button shows two prompt dialogs in a row, the
 * second with a longer message and a visible title. The list button shows a three-item options
 * dialog that toasts the reported index.
 */
package com.torvelio.yearsculture.ui.templateUse;

import android.view.View;

import com.torvelio.yearsculture.R;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.utils.toast.ToastUitl;
import com.yang.base.widgets.dialog.CommonDialog;
import com.yang.base.widgets.dialog.PromptDialog;

/**
 * 功能：公共的弹窗
 */
public class DialogActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void initView() {
        setTitleBar("公共弹窗框");

        // One listener serves every button, so each id registered here needs a matching case in
        // onClick.
        findViewById(R.id.act_dialog_prompt).setOnClickListener(this);
        findViewById(R.id.act_dialog_common).setOnClickListener(this);
        findViewById(R.id.act_dialog_basepopupwindow).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 提示用户的弹窗
            case R.id.act_dialog_prompt:
                PromptDialog promptDialog = new PromptDialog(mContext, "是否确定删除该商品？");
                // hiddenCancel is applied only to the first prompt; the second keeps its default
                // buttons but shows its title.
                promptDialog.hiddenCancel();
                promptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {

                    }
                });
                // show does not block, so the second prompt is created and shown right after and
                // appears over the first.
                promptDialog.show();

                PromptDialog promptDialog2 = new PromptDialog(mContext, "是否确定删除该商品，删除后将不能恢复，删除后将不能恢复？？？");
                promptDialog2.setTitleVisible(View.VISIBLE);
                promptDialog2.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {

                    }
                });
                promptDialog2.show();
                break;

            // 选项列表弹窗
            case R.id.act_dialog_common:
                String[] items = {"添加", "编辑", "删除"};
                // The options dialog receives the three labels in array order.
                CommonDialog commonDialog = new CommonDialog(this, items);
                commonDialog.setOnClickListener(new CommonDialog.OnClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        // Appending an empty string turns the reported index into text for the
                        // short toast.
                        ToastUitl.showShort(DialogActivity.this, which + "");
                    }
                });
                commonDialog.show();

                break;

            // BasePopupWindow 弹窗
            case R.id.act_dialog_basepopupwindow:

                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_dialog;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void requestData() {

    }

}
