/*
 * Shows four independent NumberPicker wheels in a dialog at the bottom of the screen, under an
 * optional inflated header. The builder supplies the layout, listener and initial positions.
 * setNPicker fills the wheels, show and dismiss control the dialog, and returnData reports the
 * current positions to the listener.
 */
package com.torvelio.yearsculture.utils.picker;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 四个互不联动的滚轮，从屏幕底部弹出
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private final Dialog dialog;
    private final LinearLayout rootView;
    private final NumberPicker[] wheels = new NumberPicker[4];

    OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        rootView = new LinearLayout(builder.context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(0xFFFFFFFF);
        if (builder.layoutRes != 0) {
            // Inflated with rootView as parent but not attached, so the layout's own params are
            // kept when it is added.
            View custom = LayoutInflater.from(builder.context).inflate(builder.layoutRes, rootView, false);
            rootView.addView(custom);
            if (builder.customListener != null) {
                // Gives the caller the header view so its buttons can be wired, for example to
                // returnData and dismiss.
                builder.customListener.customLayout(custom);
            }
        }
        LinearLayout wheelLayout = new LinearLayout(builder.context);
        wheelLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker picker = new NumberPicker(builder.context);
            // Blocks focus on the picker's inner text field so values can't be typed in.
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setWrapSelectorWheel(false);
            wheels[i] = picker;
            // Zero width with weight 1 splits the row equally among the visible wheels.
            wheelLayout.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        rootView.addView(wheelLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // A transparent window background removes the dialog frame, so the white rootView
            // fills the bottom edge.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 设置四个滚轮的数据（不联动）
     */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items, List<T> options4Items) {
        setWheel(wheels[0], options1Items, builder.option1);
        setWheel(wheels[1], options2Items, builder.option2);
        setWheel(wheels[2], options3Items, builder.option3);
        setWheel(wheels[3], options4Items, builder.option4);
    }

    private void setWheel(NumberPicker picker, List<T> items, int selected) {
        // A null or empty list hides the wheel, but its position still goes to returnData: 0
        // unless an earlier list set it.
        if (items == null || items.isEmpty()) {
            picker.setVisibility(View.GONE);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            // Labels come from String.valueOf, so each item shows its toString and a null item
            // shows "null".
            labels[i] = String.valueOf(items.get(i));
        }
        // Clearing the old labels first keeps NumberPicker from indexing a shorter old array while
        // the range changes, for example when going from 3 labels to 10.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        // Clamps the position into range: 7 with 5 labels gives 4, and -2 gives 0.
        picker.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
        picker.setVisibility(View.VISIBLE);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * 把当前四个滚轮的位置回调给 OnOptionsSelectListener（自定义布局的确定按钮调用）
     */
    public void returnData() {
        // Does nothing when there is no listener, and never closes the dialog.
        if (builder.optionsSelectListener != null) {
            builder.optionsSelectListener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(),
                    wheels[2].getValue(), wheels[3].getValue(), rootView);
        }
    }
}
