/*
 * Screen for applying as a city-level agent. On load it asks the presenter for the applicant's
 * status and shows either the form or a status panel. The province text view drives a two-step
 * remote pick: a province list from getArea("0"), then that province's cities. The flag
 * isslecetprovice decides which picker each area response opens. Confirm checks the picked place,
 * name, phone and agreement box, then sends the ids chosen in the pickers. The success and status
 * callbacks swap the apply_data and apply_statu panels and fill the status texts.
 */
package com.torvelio.yearsculture.ui.homepage.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.bean.ApplayAgentStatusBean;
import com.torvelio.yearsculture.ui.homepage.bean.AreaBean;
import com.torvelio.yearsculture.ui.homepage.bean.CooperationProvincialAgentBean;
import com.torvelio.yearsculture.ui.homepage.bean.JsonBean;
import com.torvelio.yearsculture.ui.homepage.bean.JsonFileReader;
import com.torvelio.yearsculture.ui.homepage.contract.CooperationProvincialAgentConTract;
import com.torvelio.yearsculture.ui.homepage.presenter.CooperationProvincialAgentPresenter;
import com.torvelio.yearsculture.ui.loginandregister.activity.UserAgreementActivity;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.base.BaseFragment;
import com.yang.base.base.SafeClickListener;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.utils.system.InputUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 文件描述：加盟市代理
 */

public class HomeCooperationTwoFragment extends BaseFragment<CooperationProvincialAgentConTract.Presenter>
    implements CooperationProvincialAgentConTract.View {
    /**
     * province_txt is the name of the picked province, used to build the label and the confirm
     * check. city_id stays null until a city is picked.
     */
    String province_txt, city_id;
    /**
     * Set true after a province is picked and false after a city is picked. It decides which
     * picker the next area response opens and which id the province view requests.
     */
    boolean isslecetprovice = false;
    /**
     * "0" is the id sent for the top level, so the first request returns provinces.
     */
    String province_id = "0";
    @BindView(R.id.home_cooper_two_province)
    TextView tv_Province;//市
    @BindView(R.id.home_cooper_two_name)
    EditText et_Name;//名
    @BindView(R.id.home_cooper_two_phone)
    EditText et_Phone;//电话
    @BindView(R.id.home_cooper_two_remarks)
    EditText et_Remarks;//备注
    @BindView(R.id.home_cooper_two_confirm)
    Button tv_Confirm;//确认
    @BindView(R.id.home_cooper_one_checkbox)
    CheckBox tv_Checkbox;//CheckBox
    @BindView(R.id.home_cooper_one_agreement)
    TextView tv_Agreement;//协议

    @BindView(R.id.liner_apply_data)
    LinearLayout apply_data;
    @BindView(R.id.liner_apply_statu)
    LinearLayout apply_statu;

    @BindView(R.id.home_type_image)
    ImageView iv_Image;
    @BindView(R.id.home_type_name)
    TextView tv_Name;
    @BindView(R.id.home_type_content)
    TextView tv_Content;
    @BindView(R.id.home_type_confirm)
    Button bt_confirm;

    /**
     * Parallel lists built from the bundled json: provinces, then cities per province, then areas
     * per city, all indexed the same way.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.frg_homecooperationtwo;
    }

    @Override
    public CooperationProvincialAgentPresenter initPresenter() {
        return new CooperationProvincialAgentPresenter(this);
    }

    @Override
    public void initView() {
        // The local lists are filled before any listener is set, so the no-argument picker never
        // sees them half built.
        initJsonData();
        tv_Province.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // If the user picked a province but cancelled the city picker, the flag is still
                // true, so a new tap asks for that province's cities again instead of restarting
                // at provinces.
                if (isslecetprovice){

                    getPresenter().getArea(province_id);
                }else {
                    //拉取地址
                    getPresenter().getArea("0");
                }

                // The keyboard is hidden so it does not cover the picker that opens when the area
                // response arrives.
                InputUtil.hideKeyboard(et_Name);
                InputUtil.hideKeyboard(et_Phone);
                InputUtil.hideKeyboard(et_Remarks);

            }
        });
        tv_Confirm.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                String province = tv_Province.getText().toString().trim();
                String name = et_Name.getText().toString().trim();
                String phone = et_Phone.getText().toString().trim();
                String remarks = et_Remarks.getText().toString().trim();
                // Both the untouched placeholder and the half-filled label are rejected. For
                // example, after picking a province P the label reads "P-请选择市区", which matches the
                // second string. Only after a city C is picked does it read "P-C" and pass.
                if (!province.equals("请选择您要代理的市区") && !province.equals(province_txt+"-请选择市区")) {

                    // The checks run in order and stop at the first failure: name, then phone
                    // present, then phone format, then the agreement box.
                    if (StringUtil.isEmpty(name)) {
                        showToast("请填写您的姓名");
                        return;
                    }
                    if (StringUtil.isEmpty(phone)) {
                        showToast("请填写您的手机号码");
                        return;
                    }
                    if (CheckUtil.isNotMobileNo(phone)) {
                        showToast("手机号不合法");
                        return;
                    }
                    if (tv_Checkbox.isChecked()) {

                        // "2" is the same type code that requestData sends. province_id and
                        // city_id come only from the remote pickers, not from the typed fields.
                        getPresenter().getHomeProvincialAgent("2", "null", name, phone, province_id, city_id, remarks);

                    } else {
                        showToast("请确定是否同意年味文化协议");
                    }
                } else {
                    showToast("请选择您要代理的市区");
                }

            }
        });

        // This is the way back from the status panel to the form. getApplayAgentStatus keeps the
        // button visible only for state "30", where it is relabelled as a retry.
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apply_data.setVisibility(View.VISIBLE);
                apply_statu.setVisibility(View.GONE);
            }
        });

        // The agreement screen is opened with type "2", the same code used for this screen's
        // requests.
        tv_Agreement.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                gotoActivity(UserAgreementActivity.class, bundle);
            }
        });
    }

    @Override
    public void requestData() {
        // Asks for the status of type "2". The answer arrives in getApplayAgentStatus and decides
        // which panel is shown.
        getPresenter().getApplayAgentStatus("2");
    }

    @Override
    public void showErrorMsg(String msg) {
        // Only this exact message triggers LoginDownlineUtil.downline on the hosting activity. It
        // returns before the toast, so the message is not also shown.
        if ("账号已在其他设备登录".equals(msg)) {

            LoginDownlineUtil.downline(getActivity());

            return;
        }
        showToast(msg);
    }

    @Override
    public void getApplayAgentStatus(ApplayAgentStatusBean bean) {
        // With no state recorded, the form is shown and the status panel hidden.
        if (StringUtil.isEmpty(bean.getJoinin_state())) {
            apply_statu.setVisibility(View.GONE);
            apply_data.setVisibility(View.VISIBLE);
            return;
        }
        LogUtil.e(bean.getJoinin_state() + "状态");
        // States "10" (pending), "20" (approved) and "30" (rejected) each show the status panel.
        // Any other value leaves both panels as they were.
        if (bean.getJoinin_state().equals("10")) {//审核中
            apply_statu.setVisibility(View.VISIBLE);
            apply_data.setVisibility(View.GONE);
            tv_Name.setText("提交审核中，请等待管理员审核");
            tv_Content.setText("预计1-3个工作日内审核完毕\n请随时关注本页面");
            bt_confirm.setVisibility(View.GONE);
            iv_Image.setImageResource(R.mipmap.audit_middle);

        } else if (bean.getJoinin_state().equals("20")) {//审核通过
            apply_statu.setVisibility(View.VISIBLE);
            apply_data.setVisibility(View.GONE);
            tv_Name.setText("恭喜你，资料审核成功！");
            tv_Content.setText("恭喜您，已成为市代理");
            bt_confirm.setVisibility(View.GONE);

        } else if (bean.getJoinin_state().equals("30")) {//未通过
            // For a rejection the button stays visible and is relabelled, so the user can return
            // to the form through bt_confirm.
            apply_statu.setVisibility(View.VISIBLE);
            apply_data.setVisibility(View.GONE);
            tv_Name.setText("很抱歉，您的审核未通过");
            tv_Content.setText("抱歉，您的资料信息存在不符\n请重新核实后再申请");
            bt_confirm.setText("重新申请");
            iv_Image.setImageResource(R.mipmap.audit_failure);

        }
    }

    @Override
    public void getArea(AreaBean bean) {
        // The branch uses the flag as it stands when the response arrives. The province picker's
        // select handler sets the flag before it requests cities, so that reply opens the city
        // picker.
        if (isslecetprovice){
            showPickerCityView(bean.getArea_list());
        }else {
            showPickerView(bean.getArea_list());
        }

    }

    @Override
    public void getHomeProvincialAgentSucc(CooperationProvincialAgentBean bean) {
        // After a successful submit the same pending panel as state "10" is shown, without asking
        // the server again.
        apply_statu.setVisibility(View.VISIBLE);
        apply_data.setVisibility(View.GONE);
        tv_Name.setText("提交审核中，请等待管理员审核");
        tv_Content.setText("预计1-3个工作日内审核完毕\n请随时关注本页面");
        bt_confirm.setVisibility(View.GONE);
        iv_Image.setImageResource(R.mipmap.audit_middle);
    }

    /**
     * Two-level picker over the local json lists. The selection writes only the province and city
     * names into the label. It sets no ids or flag, and the three-level string tx is built but not
     * used.
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                    + options2Items.get(options1).get(options2)
                    + options3Items.get(options1).get(options2).get(options3);

                tv_Province.setText(options1Items.get(options1).getPickerViewText()
                    + options2Items.get(options1).get(options2));
            }
        })

            .setDividerColor(0xffeb0b0b)
            .setTextColorCenter(0xff888888) //设置选中项文字颜色
            .setSubmitColor(0xffffffff)
            .setCancelColor(0xffffffff)
            .setTitleBgColor(0xffeb0b0b)
            .setTitleText("请选择您要代理的省份")
            .setTitleColor(0xffffffff)
            .setContentTextSize(18)
            .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
            .build();

        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();

    }

    /**
     * Builds the three parallel lists from province_data.json through parseData. An empty parse
     * leaves all three lists empty.
     */
    private void initJsonData() {//解析数据

        String JsonData = JsonFileReader.getJson(mContext,"province_data.json");
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // For example, a province with cities A (areas a1, a2) and B (no areas) adds ["A","B"] to
        // options2Items and [["a1","a2"],[""]] to options3Items, keeping one inner list per city.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                    || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {

                    City_AreaList.add("");

                }else {

                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }

                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

    }

    /**
     * Turns a JSON array into JsonBean objects one element at a time with Gson. Any exception ends
     * the loop and is only printed, so the result holds the elements parsed before the failure,
     * and is empty if the text is not an array.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }

    /**
     * One-level picker over the server's province list, opened when the flag is false.
     */
    private void showPickerView(List<AreaBean.AreaListBean> areaListBean) {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tv_Province.setText(areaListBean.get(options1).getPickerViewText() + "-请选择市区");
                // The picked province's id and name are kept for the city request, the confirm
                // check and the later label "province-city".
                province_id = areaListBean.get(options1).getArea_id();
                province_txt = areaListBean.get(options1).getPickerViewText();
                isslecetprovice=true;

             // The city list is requested straight away, and its response opens the city picker
             // because the flag is already true.
             getPresenter().getArea(province_id);

            }
        })

            .setDividerColor(0xffeb0b0b)
            .setTextColorCenter(0xff888888) //设置选中项文字颜色
            .setSubmitColor(0xffffffff)
            .setCancelColor(0xffffffff)
            .setTitleBgColor(0xffeb0b0b)
            .setTitleText("请选择市区所属省份")
            .setTitleColor(0xffffffff)
            .setContentTextSize(18)
            .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
            .build();

        pvOptions.setPicker(areaListBean);//一级选择器
        pvOptions.show();

    }

    /**
     * One-level picker over the cities of province_id, opened when the flag is true.
     */
    private void showPickerCityView(List<AreaBean.AreaListBean> areaListBean) {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tv_Province.setText(province_txt+"-"+areaListBean.get(options1).getPickerViewText());
                // Only city_id is stored here. province_id keeps the value set by the province
                // picker, and both are sent together on confirm.
                city_id  = areaListBean.get(options1).getArea_id();
                // Resetting the flag makes the next tap on the province view start again from the
                // province list.
                isslecetprovice=false;

                Log.e("onOptionsSelect","-province_id:"+province_id+"-city_id:"+city_id);
            }
        })

            .setDividerColor(0xffeb0b0b)
            .setTextColorCenter(0xff888888) //设置选中项文字颜色
            .setSubmitColor(0xffffffff)
            .setCancelColor(0xffffffff)
            .setTitleBgColor(0xffeb0b0b)
            .setTitleText("请选择您要代理的市区")
            .setTitleColor(0xffffffff)
            .setContentTextSize(18)
            .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
            .build();

        pvOptions.setPicker(areaListBean);//一级选择器
        pvOptions.show();

    }

}
