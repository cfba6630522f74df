/*
 * Loads province, city and area names once from a bundled JSON file into three static,
 * index-aligned lists, and builds a three-level picker over them. It also builds date-time pickers
 * limited to a one-year window. isIsLoaded triggers the load and initPickerView only reads the
 * lists, so the load has to happen first.
 */
package com.torvelio.yearsculture.utils;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.torvelio.yearsculture.ui.homepage.bean.JsonBean;
import com.torvelio.yearsculture.ui.homepage.bean.JsonFileReader;
import com.yang.base.base.BaseApp;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 省市区三级联动选择器（数据取自 assets/province_data.json）和日期时间选择器
 */
public class PickerViewUtil {
    /**
     * options1Items[i] is a province, options2Items[i] holds its city names, and
     * options3Items[i][c] holds the areas of city c. All three share the province index, and the
     * last two share the city index.
     */
    public static ArrayList<JsonBean> options1Items = new ArrayList<>();
    public static ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    public static ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Set true only after a parse that yields at least one province.
     */
    private static boolean isLoaded = false;

    /**
     * 省市区数据是否已解析；第一次调用时解析
     */
    public static synchronized boolean isIsLoaded() {
        if (!isLoaded) {
            initJsonData(BaseApp.getAppContext());
        }
        return isLoaded;
    }

    private static void initJsonData(Context context) {
        ArrayList<JsonBean> jsonBean = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(JsonFileReader.getJson(context, "province_data.json"));
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                jsonBean.add(gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Clearing first keeps a repeated load from doubling the entries.
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        options1Items.addAll(jsonBean);
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> provinceAreaList = new ArrayList<>();
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                cityList.add(jsonBean.get(i).getCityList().get(c).getName());
                ArrayList<String> cityAreaList = new ArrayList<>();
                // A city with a null or empty area list gets a single "" entry, so the third wheel
                // still has one row and options3Items stays aligned with the city index.
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    cityAreaList.add("");
                } else {
                    cityAreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                provinceAreaList.add(cityAreaList);
            }
            options2Items.add(cityList);
            options3Items.add(provinceAreaList);
        }
        isLoaded = !options1Items.isEmpty();
    }

    /**
     * 省市区三级联动选择器
     */
    public static OptionsPickerView initPickerView(Context context, OnOptionsSelectListener listener) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, listener)
                .setTitleText("请选择省市区")
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        return pvOptions;
    }

    /**
     * 年月日时分选择器，从现在起可选
     */
    public static TimePickerView initDateTimePicker(Context context, OnTimeSelectListener listener) {
        return buildDateTimePicker(context, listener, 0);
    }

    /**
     * 年月日时分选择器，从一小时后起可选
     */
    public static TimePickerView initDateTimePickerAddHours(Context context, OnTimeSelectListener listener) {
        return buildDateTimePicker(context, listener, 1);
    }

    /**
     * The range runs from now plus addHours to one year after that, and the wheel opens on the
     * start. With addHours 1 at 14:20 the earliest choice is 15:20. Year through minute are shown
     * and seconds are hidden.
     */
    private static TimePickerView buildDateTimePicker(Context context, OnTimeSelectListener listener, int addHours) {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.HOUR_OF_DAY, addHours);
        Calendar end = Calendar.getInstance();
        end.setTime(start.getTime());
        end.add(Calendar.YEAR, 1);
        return new TimePickerBuilder(context, listener)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .setRangDate(start, end)
                .setDate(start)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("请选择时间")
                .setOutSideCancelable(true)
                .build();
    }
}
