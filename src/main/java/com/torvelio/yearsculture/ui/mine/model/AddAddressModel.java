/*
 * Sends address form data to the server, either to create an address through GetMineAddressAdd or
 * to edit one through GetMineAddressBian. Both methods build the same field map, add the value of
 * SPConfig.isKey() under "key" and subscribe the caller's observer to the result after
 * RxResult.handleResult().
 */
package com.torvelio.yearsculture.ui.mine.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.contract.AddAddressConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class AddAddressModel implements AddAddressConTract.Repository {
    /**
     * Posts the five address fields plus the key to GetMineAddressAdd, so this creates a new
     * address. The method returns nothing, and the outcome reaches rxObserver as a ResultBean.
     */
    @Override
    public void getMineDeleteAddresstinfo(String true_name, String area_info, String address, String mob_phone, String is_default, RxObserver<ResultBean> rxObserver) {
        // The capacity of 1 is only a starting size, and ArrayMap grows as the six entries are
        // put.
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("true_name", true_name);
        params.put("area_info", area_info);
        params.put("address", address);
        params.put("mob_phone", mob_phone);
        params.put("is_default", is_default);
        // SPConfig.isKey() is read each time the request is built, not cached in this class.
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetMineAddressAdd(params)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

    /**
     * Takes the same fields as the add call plus address_id, which picks the existing address that
     * GetMineAddressBian edits.
     */
    @Override
    public void getMineBianAddresstinfo(String address_id,String true_name, String area_info, String address, String mob_phone, String is_default, RxObserver<ResultBean> rxObserver) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("address_id", address_id);
        params.put("true_name", true_name);
        params.put("area_info", area_info);
        params.put("address", address);
        params.put("mob_phone", mob_phone);
        params.put("is_default", is_default);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetMineAddressBian(params)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }
}
