/*
 * Backs address management with three requests that share one shape: build a map, add the key from
 * SPConfig.isKey(), call the matching mApiService method, compose with RxResult.handleResult() and
 * subscribe the caller's observer. The list call sends only the key; delete and set-default both
 * send the caller's address_id and differ only in the endpoint they reach.
 */
package com.torvelio.yearsculture.ui.mine.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.AddressInfoBean;
import com.torvelio.yearsculture.ui.mine.contract.MineManageAddressConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class MineManageAddressModel implements MineManageAddressConTract.Repository {


    @Override
    public void getManageAddressinfo(RxObserver<AddressInfoBean> subscribe) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.
                GetMineAddress(params)
                .compose(RxResult.handleResult())
                .subscribe(subscribe);
    }


    /**
     * Delete and set-default take identical arguments and build identical maps, so only the method
     * chosen decides whether the address is removed or made default.
     */
    @Override
    public void getMineDeleteAddresstinfo(String address_id, RxObserver<ResultBean> subscribe) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("address_id", address_id);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.
                GetMineAddressDel(params)
                .compose(RxResult.handleResult())
                .subscribe(subscribe);
    }


    @Override
    public void getMineDefaultAddresstinfo(String address_id, RxObserver<ResultBean> subscribe) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("address_id", address_id);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.
                GetMineAddressDefault(params)
                .compose(RxResult.handleResult())
                .subscribe(subscribe);
    }
}
