/*
 * Repository for a shop's orders: getBusinessOrders loads the list, while setDistribution,
 * setconfirm and refund each post one action. Every method forwards the caller's map unchanged to
 * the shared API service singleton and delivers the reply only through the observer it is given.
 * All three actions reply with the generic ResultBean, and the class keeps no state.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.model;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.CivilianServicePlaceShopOrderBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.CivilianServicePlaceShopOrderContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class CivilianServicePlaceShopOrderModel implements CivilianServicePlaceShopOrderContract.Repository {
    @Override
    public void getBusinessOrders(Map<String, Object> map, RxObserver<CivilianServicePlaceShopOrderBean> emitter) {
        ConvenientPeopleApi.getInstance().mApiService.getBusinessOrders(map)
                .compose(RxResult.<CivilianServicePlaceShopOrderBean>handleResult())
                .subscribe(emitter);
    }

    @Override
    public void setDistribution(Map<String, Object> map, RxObserver<ResultBean> emitter) {
        // Same service method as FlowerOrderDetailsModel.setDistribution, so the shop order list
        // and the detail screen trigger one server action.
        ConvenientPeopleApi.getInstance().mApiService.setDistribution(map)
                .compose(RxResult.<ResultBean>handleResult())
                .subscribe(emitter);
    }

    @Override
    public void setconfirm(Map<String, Object> map, RxObserver<ResultBean> emitter) {
        ConvenientPeopleApi.getInstance().mApiService.setconfirm(map)
                .compose(RxResult.<ResultBean>handleResult())
                .subscribe(emitter);
    }

    @Override
    public void refund(Map<String, Object> map, RxObserver<ResultBean> emitter) {
        // refund, setDistribution and setconfirm call the same service methods as
        // FlowerOrderDetailsModel, so a change to their parameters affects both classes.
        ConvenientPeopleApi.getInstance().mApiService.refund(map)
                .compose(RxResult.<ResultBean>handleResult())
                .subscribe(emitter);
    }
}
