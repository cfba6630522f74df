package com.torvelio.yearsculture.ui.homepage.bean;

import java.util.List;

/**
 * One province of the region data (province -> cities -> areas) that the address pickers parse
 * with Gson; the picker shows getPickerViewText().
 */
public class JsonBean {

    private String name;
    private List<CityBean> cityList;

    public List<CityBean> getCityList() {
        return cityList;
    }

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
