/*
 * Repository behind an order detail screen: getOrdersDetails loads one order, and refund,
 * setDistribution, setconfirm and setCancelOrder each send an action on it. Each method passes the
 * caller's map unchanged to the shared API service singleton, runs the reply through
 * RxResult.handleResult and subscribes the given observer. The actions reuse the service calls of
 * CivilianServicePlaceShopOrderModel and CivilianServicePlaceMyOrderModel. Nothing is stored, so
 * shown details change only when getOrdersDetails is called again.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.model;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.FlowerOrderDetailsBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.FlowerOrderDetailsContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class FlowerOrderDetailsModel implements FlowerOrderDetailsContract.Repository{
    @Override
    public void getOrdersDetails(Map<String, Object> map, RxObserver<FlowerOrderDetailsBean> emitter) {
        ConvenientPeopleApi.getInstance().mApiService.getOrdersDetails(map)
                .compose(RxResult.<FlowerOrderDetailsBean>handleResult())
                .subscribe(emitter);
    }

    @Override
    public void refund(Map<String, Object> map, RxObserver<ResultBean> emitter) {
        // Unlike PersonApplyRefundModel.personApplyRefund, this refund call adds no push_status
        // entry to the map.
        ConvenientPeopleApi.getInstance().mApiService.refund(map)
                .compose(RxResult.<ResultBean>handleResult())
                .subscribe(emitter);
    }

    @Override
    public void setDistribution(Map<String, Object> map, RxObserver<ResultBean> emitter) {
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
    public void setCancelOrder(Map<String, Object> map, RxObserver<ResultBean> emitter) {
        // Same service call as CivilianServicePlaceMyOrderModel.setCancelOrder, replying with the
        // generic ResultBean.
        ConvenientPeopleApi.getInstance().mApiService.setCancelOrder(map)
                .compose(RxResult.<ResultBean>handleResult())
                .subscribe(emitter);
    }
}
