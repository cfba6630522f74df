/*
 * Drives the shopping cart with three requests that share one pattern: fill a map, add the key
 * from SPConfig.isKey(), call a cart endpoint, compose with RxResult.handleResult() and subscribe
 * the caller's observer. Going by the endpoints they call, the address-style method names load the
 * cart, delete a cart entry by cart_id and send a cart entry's quantity.
 */
package com.torvelio.yearsculture.ui.mine.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.ShoppingCartBean;
import com.torvelio.yearsculture.ui.mine.contract.ShoppingCartConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class ShoppingCartModel implements ShoppingCartConTract.Repository {


    @Override
    public void getManageAddressinfo(RxObserver<ShoppingCartBean> subscribe) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.
                GetMineShopCar(params)
                .compose(RxResult.handleResult())
                .subscribe(subscribe);
    }


    @Override
    public void getMineDeleteAddresstinfo(String cart_id, RxObserver<ResultBean> subscribe) {
        Map<String, Object> params = new ArrayMap<>(1);
        // Only one cart_id string is sent per call, so removing several entries takes one request
        // each unless the caller packs them into this string.
        params.put("cart_id", cart_id);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.
                GetMineShopCarDel(params)
                .compose(RxResult.handleResult())
                .subscribe(subscribe);
    }


    @Override
    public void getMineNumberAddresstinfo(String cart_id, String quantity, RxObserver<ResultBean> subscribe) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("cart_id", cart_id);
        // quantity is sent as given with no arithmetic or range check here, so a value of "0" or a
        // negative string reaches the endpoint unchanged.
        params.put("quantity", quantity);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.
                GetMineShopCarNum(params)
                .compose(RxResult.handleResult())
                .subscribe(subscribe);
    }

}
