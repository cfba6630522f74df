/*
 * Backs order placement with two independent requests: getOrderSubmission loads the data for the
 * submission page and CreateOrder creates the order. Each sends the caller's map to the shared API
 * service and returns the typed reply through the supplied observer, and no state is held between
 * the two calls.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.model;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.CivilianServicePlaceOrderBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.CreateOrderBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.CivilianServicePlaceOrderContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class CivilianServicePlaceOrderModel implements CivilianServicePlaceOrderContract.Repository {
    @Override
    public void getOrderSubmission(Map<String, Object> map, RxObserver<CivilianServicePlaceOrderBean> emitter) {
        ConvenientPeopleApi.getInstance().mApiService.getOrderSubmission(map)
                .compose(RxResult.<CivilianServicePlaceOrderBean>handleResult())
                .subscribe(emitter);
    }

    @Override
    public void CreateOrder(Map<String, Object> map, RxObserver<CreateOrderBean> emitter) {
        // The reply type is CreateOrderBean, not the bean returned by getOrderSubmission, so the
        // caller reads the two results separately.
        ConvenientPeopleApi.getInstance().mApiService.CreateOrder(map)
                .compose(RxResult.<CreateOrderBean>handleResult())
                .subscribe(emitter);
    }
}
