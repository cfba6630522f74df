package com.torvelio.yearsculture.ui.homepage.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * One province of the region data (province -> cities -> areas) that the address pickers parse
 * with Gson; the picker shows getPickerViewText().
 */
public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> cityList;

    public List<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
