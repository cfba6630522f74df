/*
 * Collects an address: the user picks three region levels in a picker and types a detail line,
 * while requestData fills longitude and latitude from the newest last-known device fix. submit
 * validates the input, returns everything as result extras with RESULT_OK and finishes.
 * Coordinates are read once when data is requested and no new fix is asked for, so the result
 * carries whatever was cached then.
 */
package com.torvelio.yearsculture.ui.huan.address;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.utils.PickerViewUtil;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.SafeClickListener;
import com.yang.base.mvp.BasePresenter;

/**
 * 选择地址：省市区 + 详细地址，经纬度取设备最近一次定位。
 * 结果 extras: sheng, shi, qu, address, lng, lat
 */
public class GaodeMap_SelectAddressActivity extends BaseActivity {
    private TextView mRegion;
    private EditText mAddress;
    private TextView mLocation;
    private OptionsPickerView pvOptions;
    /**
     * Null until a picker selection is made; onOptionsSelect sets all three together.
     */
    private String sheng, shi, qu;
    /**
     * Start empty and stay so when no location is found; submit passes them on as they are.
     */
    private String lng = "", lat = "";

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_gaode_select_address;
    }

    @Override
    public void initView() {
        setTitleBar("选择地址");
        mRegion = findViewById(R.id.select_address_region);
        mAddress = findViewById(R.id.select_address_detail);
        mLocation = findViewById(R.id.select_address_location);
        mRegion.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                showRegionPicker();
            }
        });
        findViewById(R.id.select_address_submit).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                submit();
            }
        });
    }

    @Override
    public void requestData() {
        Location location = getLastLocation();
        if (location != null) {
            lng = String.valueOf(location.getLongitude());
            lat = String.valueOf(location.getLatitude());
            mLocation.setText("当前位置：" + lng + "，" + lat);
        } else {
            mLocation.setText("未获取到定位");
        }
    }

    private Location getLastLocation() {
        // The permission is only checked, never requested. Without it, no location is read and the
        // screen says so.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        // Looks only at enabled providers and keeps the newest fix by timestamp, so a fix at time
        // 1000 loses to one at 2000. On equal times the first fix seen is kept.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    private void showRegionPicker() {
        // Until the region data is loaded the picker cannot be built, so the user gets a toast
        // instead.
        if (!PickerViewUtil.isIsLoaded()) {
            showToast("地区数据加载失败");
            return;
        }
        // Built on first use and reused on later taps.
        if (pvOptions == null) {
            pvOptions = PickerViewUtil.initPickerView(mContext, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // The lists are nested by index: level two is indexed by the level-one choice,
                    // and level three by both. Picking (2, 0, 3) reads options1Items[2],
                    // options2Items[2][0] and options3Items[2][0][3].
                    sheng = PickerViewUtil.options1Items.get(options1).getPickerViewText();
                    shi = PickerViewUtil.options2Items.get(options1).get(options2);
                    qu = PickerViewUtil.options3Items.get(options1).get(options2).get(options3);
                    mRegion.setText(sheng + " " + shi + " " + qu);
                }
            });
        }
        pvOptions.show();
    }

    private void submit() {
        String address = mAddress.getText().toString().trim();
        // Only sheng is checked because the picker callback sets shi and qu together with it.
        if (StringUtil.isEmpty(sheng)) {
            showToast("请选择所在地区");
            return;
        }
        if (StringUtil.isEmpty(address)) {
            showToast("请输入详细地址");
            return;
        }
        Intent data = new Intent();
        data.putExtra("sheng", sheng);
        data.putExtra("shi", shi);
        data.putExtra("qu", qu);
        data.putExtra("address", address);
        // Coordinates are optional, so submission goes ahead without a location fix.
        data.putExtra("lng", lng);
        data.putExtra("lat", lat);
        setResult(RESULT_OK, data);
        finish();
    }
}
