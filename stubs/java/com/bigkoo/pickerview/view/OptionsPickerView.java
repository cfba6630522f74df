// Stand-in for the com.bigkoo.pickerview library: up to three option wheels, linked (each level lists the children of the one before) or independent.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    /**
     * The wheels are platform NumberPicker views in this stub, unlike the library, which uses its
     * own WheelView.
     */
    private final NumberPicker mWheel1, mWheel2, mWheel3;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;
    private boolean mLinked;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mWheel1 = addWheel();
        mWheel2 = addWheel();
        mWheel3 = addWheel();
        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mLinked) {
                    fillLevel2();
                }
            }
        });
        mWheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mLinked) {
                    fillLevel3();
                }
            }
        });
        setItems(mWheel1, null, 0);
        setItems(mWheel2, null, 0);
        setItems(mWheel3, null, 0);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mLinked = true;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        setItems(mWheel1, texts(options1Items), 0);
        fillLevel2();
    }

    /** Independent wheels; a null list leaves its wheel out. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        mLinked = false;
        setItems(mWheel1, texts(options1Items), 0);
        setItems(mWheel2, texts(options2Items), 0);
        setItems(mWheel3, texts(options3Items), 0);
    }

    private void fillLevel2() {
        int i1 = mWheel1.getValue();
        List<T> level2 = mOptions2Items != null && i1 < mOptions2Items.size() ? mOptions2Items.get(i1) : null;
        setItems(mWheel2, texts(level2), mWheel2.getValue());
        fillLevel3();
    }

    private void fillLevel3() {
        int i1 = mWheel1.getValue();
        int i2 = mWheel2.getValue();
        List<T> level3 = null;
        if (mOptions3Items != null && i1 < mOptions3Items.size() && mOptions3Items.get(i1) != null
                && i2 < mOptions3Items.get(i1).size()) {
            level3 = mOptions3Items.get(i1).get(i2);
        }
        setItems(mWheel3, texts(level3), mWheel3.getValue());
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        return texts;
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(mWheel1.getValue(), mWheel2.getValue(), mWheel3.getValue(), mRootView);
        }
    }
}
