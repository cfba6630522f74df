/*
 * Repository for a user's own orders: getOrders loads the order list and setCancelOrder cancels
 * one, both forwarding the caller's parameter map to the shared API service singleton. Neither
 * method keeps state, so they can be called in any order, and each reports only through the
 * observer passed in.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.model;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.CivilianServicePlaceMyOrderBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.CivilianServicePlaceMyOrderContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class CivilianServicePlaceMyOrderModel implements CivilianServicePlaceMyOrderContract.Repository {
    @Override
    public void getOrders(Map<String, Object> map, RxObserver<CivilianServicePlaceMyOrderBean> emitter) {
        ConvenientPeopleApi.getInstance().mApiService.getOrders(map)
                .compose(RxResult.<CivilianServicePlaceMyOrderBean>handleResult())
                .subscribe(emitter);
    }

    @Override
    public void setCancelOrder(Map<String, Object> map, RxObserver<ResultBean> emitter) {
        // Cancellation replies with the generic ResultBean rather than an order bean, so nothing
        // here updates the list obtained from getOrders.
        ConvenientPeopleApi.getInstance().mApiService.setCancelOrder(map)
                .compose(RxResult.<ResultBean>handleResult())
                .subscribe(emitter);
    }
}
