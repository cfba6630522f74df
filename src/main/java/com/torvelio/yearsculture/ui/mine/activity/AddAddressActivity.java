/*
 * Creates or edits one delivery address. The intent extra type chooses the mode: "1" means add,
 * and any other value means edit with the fields prefilled from extras. Tapping the region label
 * hides the keyboard and opens a three-level province, city and area picker whose lists are built
 * at start from province_data.json, read through JsonFileReader. Confirming runs the field checks,
 * then sends the values and the "0"/"1" default flag to the presenter. Either success callback
 * shows a toast, returns RESULT_OK and closes the screen, while presenter errors arrive through
 * showErrorMsg.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.bean.JsonBean;
import com.torvelio.yearsculture.ui.homepage.bean.JsonFileReader;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.contract.AddAddressConTract;
import com.torvelio.yearsculture.ui.mine.presenter.AddAddressPresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.system.InputUtil;

import java.util.ArrayList;

import org.json.JSONArray;

public class AddAddressActivity extends BaseActivity<AddAddressConTract.Presenter> implements AddAddressConTract.View {

    @BindView(R.id.add_address_et_name)
    EditText et_Name;
    @BindView(R.id.add_address_et_phone)
    EditText et_Phone;
    @BindView(R.id.add_address_et_info)
    EditText et_Info;
    @BindView(R.id.add_aaddress_tv_szdq)
    TextView tv_address;
    @BindView(R.id.add_address_cb_check)
    CheckBox mCheck;
    /**
     * Picker data in three parallel levels: index i in all three lists is the same province, and
     * options3Items.get(i).get(c) holds the areas of city c in that province.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * "1" for add mode and anything else for edit; read in initView and checked again on confirm
     * and on success.
     */
    private String type;
    /**
     * Address id sent with edit requests; only set in edit mode.
     */
    private String id;
    /**
     * Default-address flag as "1" or "0", kept in step with mCheck by its listener and sent with
     * both add and edit requests.
     */
    private String defal = "0";
    /**
     * name, phone, info and address are filled by setJuade from the trimmed inputs and then passed
     * on by the confirm handler.
     */
    private String name;
    private String phone;
    private String info;
    private String address;

    @Override
    public int getLayoutId() {
        return R.layout.act_add_address;
    }

    @Override
    public AddAddressPresenter initPresenter() {
        return new AddAddressPresenter(this);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        // The mode is decided by an exact match on "1", and the title shows the user which mode is
        // active.
        if (type.equals("1")) {
            setTitle("添加收货地址");
        } else {
            id = intent.getStringExtra("id");
            // In edit mode the flag comes from the "defa" extra rather than the starting "0".
            defal = intent.getStringExtra("defa");
            et_Name.setText(intent.getStringExtra("name"));
            //默认光标放在最后
            et_Name.setSelection(et_Name.length());
            et_Phone.setText(intent.getStringExtra("phone"));
            et_Info.setText(intent.getStringExtra("info"));
            tv_address.setText(intent.getStringExtra("address"));
            // setChecked runs before the change listener is attached below, so it does not pass
            // through that listener; defal already holds "1" from the extra.
            if (defal.equals("1")) {
                mCheck.setChecked(true);
            }
            setTitle("编辑收货地址");
        }
        // Builds the picker lists once, before any tap on the address label can open the picker.
        initJsonData();
        tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden for all three inputs so that it does not cover the
                // picker.
                InputUtil.hideKeyboard(et_Name);
                InputUtil.hideKeyboard(et_Phone);
                InputUtil.hideKeyboard(et_Info);
                showPickerView();
            }
        });
        // Keeps defal in sync with the check box; for example, unticking an address loaded with
        // defa "1" makes the next request send "0".
        mCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    defal = "1";
                } else {
                    defal = "0";
                }
            }
        });
    }

    @Override
    public void requestData() {
    }

    @OnClick(R.id.add_address_tv_confrim)
    public void onViewClicked() {
        // Nothing is sent unless every check passes; the checks also refresh the name, info,
        // address and phone values passed here.
        if (setJuade()) {
            if (type.equals("1")) {
                // Add mode calls getMineDeleteAddresstinfo without an id, while edit mode passes
                // the id taken from the intent.
                getPresenter().getMineDeleteAddresstinfo(name, info, address, phone, defal);
            } else {
                getPresenter().getMineBianAddresstinfo(id, name, info, address, phone, defal);
            }
        }
    }

    /**
     * 判断资料是否为空
     */
    private boolean setJuade() {
        // The checks run in order and stop at the first failure with its own toast, so for an
        // empty name and a bad phone only the name message shows.
        name = et_Name.getText().toString().trim();
        address = tv_address.getText().toString().trim();
        phone = et_Phone.getText().toString().trim();
        info = et_Info.getText().toString().trim();
        if (StringUtil.isEmpty(name)) {
            showToast("请填写姓名");
            return false;
        } else if (StringUtil.isEmpty(phone)) {
            showToast("请填写手机号码");
            return false;
        } else if (CheckUtil.isNotMobileNo(phone)) {
            showToast("手机号码格式不正确");
            return false;
        } else if (tv_address.getText().toString().trim().equals("请选择")) {
            showToast("请选择地址");
            return false;
        } else if (StringUtil.isEmpty(address)) {
            showToast("请选择地址");
            return false;
        } else if (StringUtil.isEmpty(info)) {
            showToast("请填写详情地址");
            return false;
        } else {
            return true;
        }
    }

    /*
    条件选择器
     */
    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Joins the chosen province, city and area with no separator; for example, options
                // 0, 1, 2 give province 0's name, then city 1 of that province, then area 2 of
                // that city, and a city with no areas adds an empty string, so only the province
                // and city show.
                String str = options1Items.get(options1).getPickerViewText() +
                        options2Items.get(options1).get(options2)
                        +
                        options3Items.get(options1).get(options2)
                                .get(options3);
                tv_address.setText(str);
            }
        }).setDividerColor(0xFFEB0B0B)
                .setTextColorCenter(0xFF888888) //设置选中项文字颜色
                .setSubmitColor(0xFFffffff)
                .setCancelColor(0xFFffffff)
                .setTitleBgColor(0xFFEB0B0B)
                .setTitleText("请选择省市区")
                .setTitleColor(0xFFffffff)
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .build();
        // The three lists must stay parallel by index as built in initJsonData, or a selection
        // could index past a shorter inner list.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    private void initJsonData() {
        // If parsing fails partway, parseData returns only the provinces read before the failure,
        // possibly none, and the picker offers just those.
        String JsonData = JsonFileReader.getJson(mContext, "province_data.json");//读取省市区json数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;
        // options1Items is replaced, but options2Items and options3Items are appended to, so the
        // three line up only because this runs once, on empty lists.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // A city with a null or empty area list gets a single empty entry, so the
                    // third level always has an index 0 for that city.
                    City_AreaList.add("");
                } else {


                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                // Added per city in the same order as CityList, so city c and its areas share
                // index c.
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

    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            // Any exception, such as malformed text or a non-object element, ends the loop, and
            // the list keeps the entries parsed before it.
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // Each element is turned back into text and mapped onto a JsonBean by Gson, one at
                // a time.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    @Override
    public void showErrorMsg(String msg) {
        // Only this exact message text goes to LoginDownlineUtil.downline; every other message is
        // shown as a toast.
        if ("账号已在其他设备登录".equals(msg)) {
            LoginDownlineUtil.downline(AddAddressActivity.this);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void getMineDeleteAddresstSucc(ResultBean baseBean) {
        // Add and edit successes share setInfo, which picks the toast by type.
        setInfo();
    }

    @Override
    public void getMineBianAddresstSucc(ResultBean baseBean) {
        setInfo();
    }

    /**
     * 添加或编辑地址成功后统一处理
     */
    private void setInfo() {
        if (type.equals("1")) {
            showToast("添加成功");
        } else {
            showToast("编辑成功");
        }
        Intent intent = new Intent();
        // The caller receives RESULT_OK with extra type "1" in both modes.
        intent.putExtra("type", "1");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
