/*
 * Area list model whose entries plug straight into a pickerview picker.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Data of ApiService.getArea (index.php?act=area&op=area_list).
 */
public class AreaBean {

    private List<AreaListBean> area_list;

    public List<AreaListBean> getArea_list() {
        return area_list;
    }

    /**
     * Implementing IPickerViewData lets the picker label each option with getPickerViewText, while
     * area_id identifies the chosen one.
     */
    public static class AreaListBean implements IPickerViewData {

        private String area_id;
        private String pickerViewText;

        public String getArea_id() {
            return area_id;
        }

        @Override
        public String getPickerViewText() {
            return pickerViewText;
        }
    }
}
