/*
 * Collects settings that OptionsPickerView reads straight from its package-private fields. The
 * custom layout is read in the view's constructor, so setLayoutRes must come before build. The
 * selected positions are read later, when setNPicker runs.
 */
package com.torvelio.yearsculture.utils.picker;

import android.content.Context;
import android.support.annotation.LayoutRes;

import com.bigkoo.pickerview.listener.CustomListener;

/**
 * 四级选择器 OptionsPickerView 的构建器
 */
public class OptionsPickerBuilder {
    Context context;
    OnOptionsSelectListener optionsSelectListener;
    /**
     * The default 0 selects the first row of each wheel.
     */
    int option1, option2, option3, option4;
    /**
     * 0 means no custom header.
     */
    int layoutRes;
    CustomListener customListener;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.optionsSelectListener = listener;
    }

    /**
     * 默认选中的四个位置
     */
    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3, int option4) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        return this;
    }

    /**
     * 自定义顶部布局（确定/取消按钮由 customListener 设置），滚轮放在其下方
     */
    public OptionsPickerBuilder setLayoutRes(@LayoutRes int res, CustomListener listener) {
        this.layoutRes = res;
        this.customListener = listener;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
