/*
 * A full-width dialog at the bottom of the screen that lists string options. Tapping an option
 * dismisses the dialog and reports that option's index. The cancel button only dismisses. Views
 * are found through BaseDialog, whose constructor has already inflated the layout.
 */
package com.yang.base.widgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.yang.base.R;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;

import java.util.Arrays;

/**
 * 底部选项列表弹窗，点击选项回调其下标
 */
public class CommonDialog extends BaseDialog {

    private OnClickListener mListener;

    public CommonDialog(Context context, String[] items) {
        super(context);
        setGravity(Gravity.BOTTOM);
        setWidthPercent(1f);
        // The layout was inflated by the BaseDialog constructor through super, so the list can
        // already be looked up here.
        ListView listView = getView(R.id.base_ui_common_list);
        // Arrays.asList wraps the array without copying it, so the adapter shows the items array
        // itself. A null array throws here.
        listView.setAdapter(new BaseCommonAdapter<String>(context, R.layout.base_ui_dialog_common_item, Arrays.asList(items)) {
            @Override
            protected void convert(BaseViewHolder holder, String item, int position) {
                holder.setText(R.id.base_ui_common_item_tv, item);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is the row index, which is also the index in items. With no
                // listener set, a tap only dismisses the dialog.
                dismiss();
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
        getView(R.id.base_ui_common_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.base_ui_dialog_common;
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    public interface OnClickListener {
        void onItemClick(int which);
    }
}
